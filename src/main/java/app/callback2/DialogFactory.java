package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.calvomex.www.aodwatch.databinding.DialogAccountCancelFailBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Builds the app's small dialogs: the date picker, the pay-type chooser and the account-cancel
 * failure notice.
 */
public final class DialogFactory {

    /** Receives the value a dialog picked. */
    public interface ValueCallback<T> extends app.callback2.ValueCallback<T> {
    }

    /** Receives the index of the option a dialog picked. */
    public interface IndexCallback {
        void OnIndexChanged(int index);
    }

    private DialogFactory() {
    }

    /**
     * Closes a sheet that the framework restored after its screen was recreated: made by its
     * no-argument constructor, it lacks what it was shown with, so it shows nothing and leaves.
     */
    public static void closeIfRestored(DialogFragment sheet, boolean restored) {
        if (restored) {
            sheet.setShowsDialog(false);
            sheet.dismissAllowingStateLoss();
        }
    }

    /**
     * A bottom-sheet date picker opened on {@code date} ("yyyy-MM-dd"; today when null or
     * unreadable); its callback gets the picked date in the same format. In month mode the day is
     * not offered.
     */
    public static DialogFragment createDatePicker(Context context, String date, boolean isMonth,
                                                  ValueCallback<String> callback) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new DateSelectDialog(context, calendar, isMonth,
                picked -> callback.accept(format.format(picked)));
    }

    /** Pay type chooser: index 0 Alipay, 1 WeChat Pay. */
    public static Dialog createPayChooser(Context context, IndexCallback callback) {
        String[] types = {context.getString(R.string.alipay), context.getString(R.string.wx)};
        return new AlertDialog.Builder(context)
                .setTitle(R.string.pay_type)
                .setItems(types, (dialog, which) -> {
                    dialog.dismiss();
                    callback.OnIndexChanged(which);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /** Tells that the account could not be cancelled, with the server's reason when there is one. */
    public static Dialog createCancelFailDialog(Context context, String msg) {
        DialogAccountCancelFailBinding binding =
                DialogAccountCancelFailBinding.inflate(LayoutInflater.from(context));
        binding.noticeTitle.setText(R.string.account_cancel_fail);
        if (msg != null) {
            binding.noticeMessage.setText(msg);
        } else {
            binding.noticeMessage.setText(R.string.op_fail_str);
        }
        return new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.sure, null)
                .create();
    }
}
