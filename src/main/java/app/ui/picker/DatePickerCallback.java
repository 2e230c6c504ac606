/*
 * Routes a number picker's selection to the date picker it was built with. The id fixed at
 * construction picks the field: 0 for year, 1 for month, anything else for day. Each is handled by
 * a static method on the date picker.
 */
package app.ui.picker;

import com.telravio.www.tview.picker.TViewDatePicker;
import com.telravio.www.tview.picker.TViewNumberPicker;

public final class DatePickerCallback implements TViewNumberPicker.Callback {
    
    public final int id;
    public final TViewDatePicker picker;

    public DatePickerCallback(TViewDatePicker picker, int id) {
        this.id = id;
        this.picker = picker;
    }

    @Override
    public final void onTViewNumberPicked(int newValue) {
        switch (id) {
            case 0:
                TViewDatePicker.onYearPicked(picker, newValue);
                break;
            case 1:
                TViewDatePicker.onMonthPicked(picker, newValue);
                break;
            // Any id other than 0 or 1, negatives included, is treated as the day column.
            default:
                TViewDatePicker.onDayPicked(picker, newValue);
                break;
        }
    }
    
}
