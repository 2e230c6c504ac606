/*
 * Writes each value a number picker reports into one field of the sleep-time dialog's record. The
 * index fixed at construction picks the field, so the record holds the latest pick for each field.
 */
package app.callback2;

import com.telravio.www.tview.picker.TViewNumberPicker;

public final class SleepTimePickerCallback implements TViewNumberPicker.Callback {
    public final int index;
    public final SleepTimeDialog dialog;

    public SleepTimePickerCallback(SleepTimeDialog sleepTimeDialog, int index) {
        this.index = index;
        this.dialog = sleepTimeDialog;
    }

    @Override
    public final void onTViewNumberPicked(int value) {
        switch (index) {
            case 0: {
                dialog.record.startHour = value;
                break;
            }
            case 1: {
                dialog.record.startMinute = value;
                break;
            }
            case 2: {
                dialog.record.endHour = value;
                break;
            }
            // Index 3 and any other value not listed set endMinute.
            default: {
                dialog.record.endMinute = value;
                break;
            }
        }
    }
}
