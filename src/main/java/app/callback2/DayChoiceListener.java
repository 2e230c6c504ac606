package app.callback2;

import java.util.Date;

import app.callback.DispatchRunnable;
import cn.calvomex.www.aodwatch.weight.calendar.CalendarHeaderView;

/**
 * A day chosen in a CalendarPage: goes to the page's callback, then the page closes.
 */
public final class DayChoiceListener implements CalendarHeaderView.OnDayChoseListener {
    public final CalendarPage page;

    public DayChoiceListener(CalendarPage page) {
        this.page = page;
    }

    @Override
    public void onDayChose(Date date) {
        // With no callback the page still closes.
        if (page.callback != null) {
            page.callback.accept(date);
        }
        // Runs after the callback, so the callback sees the page still open.
        new DispatchRunnable(this).run();
    }
}
