/*
 * Picker callback for the screen-time sheet: turns the picker's float position into a list index,
 * stores the matching number on the dialog, and switches the unit label between seconds and
 * minutes.
 */
package app.callback2;

import picker.ItemSelectListener;
import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogScreenTimeBinding;
import cn.calvomex.www.aodwatch.test.R;

import java.util.ArrayList;

// picker item select callback
public final class ScreenTimeSelectedListener implements ItemSelectListener {
   public final ScreenTimeDialog dialog;
   public final ArrayList        values;
   public final
   LayoutBottomDialogScreenTimeBinding binding;

   @Override
   public final Object apply(Object value) {
       ScreenTimeDialog screenTimeDialog = this.dialog;
       ArrayList list = this.values;
       LayoutBottomDialogScreenTimeBinding dialogBinding = this.binding;
       Float curVal = (Float)value;
       // The position is truncated, so 2.7 becomes index 2, the "30" entry. A position out of
       // range leaves selectedSeconds unchanged but still updates the label.
       final int index = (int)curVal.floatValue();
       if (index >= 0 && index < list.size()) {
           screenTimeDialog.selectedSeconds = Integer.parseInt((String) list.get(index));
       }
       dialogBinding.screenLabel.setText(index <= 2 ? R.string.second : R.string.min_only);
       return null;
   }

   public ScreenTimeSelectedListener(ScreenTimeDialog dialog, ArrayList list, LayoutBottomDialogScreenTimeBinding binding) {
       this.dialog = dialog;
       this.values = list;
       this.binding = binding;
   }
}
