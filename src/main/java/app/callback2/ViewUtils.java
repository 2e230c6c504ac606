/*
 * Bottom sheet for choosing weekdays to repeat on, plus two static helpers. onCreateDialog
 * collects seven day rows from the layout and marks each one from the ConfigFlags day fields. It
 * then gives every row the shared click listener and mirrors its selection into the row's switch.
 * The confirm listener gets this fragment and the row array, and the cancel listener gets the
 * dialog. formatRepeatDays turns the same day flags into display text. context, settings and
 * callback are null when the no-argument constructor builds the sheet.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.callback2.ValueCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import model.ConfigFlags;
import app.dial.DialCellClickListener;
import dialog.RepeatSureListener;
import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogRepeatBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SwitchView;

public class ViewUtils extends BottomSheetDialogFragment {
    public final Context context;
    public final ConfigFlags settings;
    public final ValueCallback<ConfigFlags> callback;

    public static final int DEFAULT_INDEX = 0;

    public ViewUtils(Context ctx, ConfigFlags config, ValueCallback<ConfigFlags> callback) {
        this.context = ctx;
        this.settings = config;
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public ViewUtils() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, context == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutBottomDialogRepeatBinding dialogBinding =
                LayoutBottomDialogRepeatBinding.inflate(LayoutInflater.from(this.context));
        final BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(dialogBinding.getRoot());
        // 跳过第一个子视图，收集周一至周日的7个FrameLayout
        final FrameLayout[] items = new FrameLayout[7];
        // The container's first child is skipped, and the FrameLayouts after it fill slots 0 to 6
        // in order, Monday first. The layout must supply exactly seven: a missing row leaves a
        // null slot, and an extra one runs past the end of the array.
        int childCount = dialogBinding.dialogContainer.getChildCount();
        int idx = 0;
        for (int i = 0; i < childCount; i++) {
            if (i == 0) continue;
            final View child = dialogBinding.dialogContainer.getChildAt(i);
            if (child instanceof FrameLayout) {
                items[idx] = (FrameLayout) child;
                idx++;
            }
        }
        items[0].setSelected(settings.monday);
        items[1].setSelected(settings.tuesday);
        items[2].setSelected(settings.wednesday);
        items[3].setSelected(settings.thursday);
        items[4].setSelected(settings.friday);
        items[5].setSelected(settings.saturday);
        items[6].setSelected(settings.sunday);
        for (FrameLayout itemView : items) {
            itemView.setOnClickListener(DialCellClickListener.TOGGLE_SELECTED);
            // Each row's switch starts out matching the selected state just copied from settings.
            syncCheckedState(itemView);
        }
        // cancel
        dialogBinding.dialogCancel.setOnClickListener(new DialogCancelListener(dialog, 6));
        // 确定
        dialogBinding.dialogSure.setOnClickListener(new RepeatSureListener(this, items, dialog));
        return dialog;
    }

    /**
     * Copies the row's selected state onto the first SwitchView among its direct children and
     * stops there. A row with no SwitchView child is left unchanged.
     */
    public static void syncCheckedState(FrameLayout item) {
        for (int i = 0; i < item.getChildCount(); i++) {
            final View child = item.getChildAt(i);
            if (child instanceof SwitchView) {
                ((SwitchView) child).setChecked(item.isSelected());
                break;
            }
        }
    }

    /**
     * Builds the week prefix followed by each selected day's name and a "、" separator, from Monday
     * to Sunday. No day selected gives the only-once text and all seven give the every-day text,
     * both without the prefix. Otherwise the trailing separator is cut, so Monday and Wednesday
     * give the prefix, one, "、", three.
     */
    public static String formatRepeatDays(Context context, ConfigFlags config) {
        StringBuilder days = new StringBuilder(context.getString(R.string.week));
        int count = 0;
        if (config.monday) {
            count++;
            days.append(context.getString(R.string.one)).append("、");
        }
        if (config.tuesday) {
            count++;
            days.append(context.getString(R.string.two)).append("、");
        }
        if (config.wednesday) {
            count++;
            days.append(context.getString(R.string.three)).append("、");
        }
        if (config.thursday) {
            count++;
            days.append(context.getString(R.string.four)).append("、");
        }
        if (config.friday) {
            count++;
            days.append(context.getString(R.string.five)).append("、");
        }
        if (config.saturday) {
            count++;
            days.append(context.getString(R.string.six)).append("、");
        }
        if (config.sunday) {
            count++;
            days.append(context.getString(R.string.seven)).append("、");
        }
        if (count == 0) {
            return context.getString(R.string.only_once);
        }
        if (count == 7) {
            return context.getString(R.string.every_day);
        }
        String result = days.toString();
        if (result.endsWith("、")) return result.substring(0, result.length() - 1);
        return result;
    }
}
