/*
 * Forwards a number picker's selection to the time picker it was built with. Id 0 goes to the hour
 * handler and any other id to the minute handler.
 */
package app.ui.picker;

import com.telravio.www.tview.picker.TViewNumberPicker;
import com.telravio.www.tview.picker.TViewTimePicker;

public final class TimePickerCallback implements TViewNumberPicker.Callback {
    
    public final int id;
    public final TViewTimePicker picker;

    public TimePickerCallback(TViewTimePicker picker, int id) {
        this.id = id;
        this.picker = picker;
    }

    @Override
    public final void onTViewNumberPicked(int newValue) {
        switch (id) {
            case 0:
                picker.onHourPicked(newValue);
                break;
            // Every id except 0, not only 1, is treated as the minute column.
            default:
                picker.onMinutePicked(newValue);
                break;
        }
    }
}
