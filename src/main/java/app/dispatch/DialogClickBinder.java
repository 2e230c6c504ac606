/*
 * Builds a DialogItemClickListener from the dialog queue, the dialog and index i, and sets it as
 * the text view's click handler, replacing any handler set earlier.
 */
package app.dispatch;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatTextView;

import cn.calvomex.www.aodwatch.main.MainActivity;
import dialog.DialogItemClickListener;

public final class DialogClickBinder {
    public static void bindClickListener(MainActivity.DialogQueue dialogQueue, Dialog dialog, int i, AppCompatTextView appCompatTextView) {
        appCompatTextView.setOnClickListener(new DialogItemClickListener(dialogQueue, dialog, i));
    }
}
