package dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback2.ViewUtils;
import model.ConfigFlags;

/**
 * Sure of the weekday-repeat sheet: the selected day cells (Monday first) become the repeat days
 * handed to the sheet's callback, then the sheet closes.
 */
public final class RepeatSureListener implements View.OnClickListener {
    public final ViewUtils sheet;
    /**
     * Needs seven cells, index 0 Monday to 6 Sunday; fewer throws ArrayIndexOutOfBoundsException.
     */
    public final FrameLayout[] items;
    public final BottomSheetDialog dialog;

    public RepeatSureListener(ViewUtils sheet, FrameLayout[] items, BottomSheetDialog dialog) {
        this.sheet = sheet;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new object on each click; only the weekday fields are set here.
        ConfigFlags flags = new ConfigFlags();
        flags.monday = items[0].isSelected();
        flags.tuesday = items[1].isSelected();
        flags.wednesday = items[2].isSelected();
        flags.thursday = items[3].isSelected();
        flags.friday = items[4].isSelected();
        flags.saturday = items[5].isSelected();
        flags.sunday = items[6].isSelected();
        // With no callback the sheet still closes and nothing is reported.
        if (sheet.callback != null) {
            sheet.callback.accept(flags);
        }
        // cancel() also fires any cancel listener of the sheet before it closes.
        dialog.cancel();
    }
}
