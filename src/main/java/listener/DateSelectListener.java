package listener;

import java.util.Calendar;

import cn.calvomex.www.aodwatch.weight.DayChoseView;
import picker.ItemSelectListener;

/**
 * Told where one wheel of a DayChoseView settled (wheel 0 year, 1 month, 2 day); writes it into the
 * view's selected date and lays the wheels out again for that date.
 */
public final class DateSelectListener implements ItemSelectListener {
    public final DayChoseView view;
    public final int wheel;

    public DateSelectListener(DayChoseView view, int wheel) {
        this.view = view;
        this.wheel = wheel;
    }

    @Override
    public Object apply(Object value) {
        // The wheel reports its position as a Float; the cast drops any fraction.
        int picked = (int) ((Float) value).floatValue();
        Calendar selected = view.selectedCal;
        // Read before any change so the day can be restored once the year or month moves.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        switch (wheel) {
            case 0:
            case 1:
                // The day is kept where the new month has it, else moved to the month's last day,
                // so 31 March becomes 30 April rather than 1 May.
                selected.set(Calendar.DAY_OF_MONTH, 1);
                if (wheel == 0) {
                    selected.set(Calendar.YEAR, picked);
                } else {
                    selected.set(Calendar.MONTH, picked - 1);
                }
                // Worked example: 29 February 2024 with year 2023 picked gives 28 February 2023.
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                break;
            default:
                // The day wheel writes the day directly within the current month.
                selected.set(Calendar.DAY_OF_MONTH, picked);
                break;
        }
        // The view never offers a day after today.
        if (selected.after(view.today)) {
            selected.setTime(view.today.getTime());
        }
        // Relays out the wheels for the possibly clamped date.
        view.updatePickers(selected);
        return null;
    }
}
