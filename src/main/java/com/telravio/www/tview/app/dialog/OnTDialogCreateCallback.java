/*
 * Callback that receives the dialog and its binding after the dialog's content view and subclass
 * setup are done.
 */
package com.telravio.www.tview.app.dialog;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

public interface OnTDialogCreateCallback<VB extends ViewBinding> {
	void onTDialogCreate(Dialog dialog, VB vb);
}
