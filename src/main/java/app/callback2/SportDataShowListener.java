/*
 * When a dialog is shown, requests the current user's data for one sport mode from the first day
 * of the current year up to today, with both dates written as yyyy-MM-dd text. The reply goes to a
 * CallbackDispatcher built with the calendar page.
 */
package app.callback2;

import android.content.DialogInterface;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportDateReq;
import cn.calvomex.www.aodwatch.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SportDataShowListener implements DialogInterface.OnShowListener {
    private final CalendarPage calendarPage;
    public SportDataShowListener(CalendarPage calendarPage) {
        this.calendarPage = calendarPage;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        CalendarPage calendarPage = this.calendarPage;
        SportDateReq sportDateReq = new SportDateReq();
        YFUserViewModel yfUserViewModel = App.userViewModel;
        sportDateReq.userId = Long.parseLong(yfUserViewModel.userId);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sportDateReq.endTime = simpleDateFormat.format(calendar.getTime());
        // Setting day 1 and then month 0 moves today's date to January 1 of the same year; the
        // year field is left unchanged.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, 0);

        sportDateReq.startTime = simpleDateFormat.format(calendar.getTime());
        sportDateReq.sportMode = calendarPage.sportMode;
        SportDataHelper.getInstance().querySportDate(App.userViewModel.userToken, sportDateReq, new CallbackDispatcher(calendarPage));
    }

}
