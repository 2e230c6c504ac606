/*
 * Passes an action sheet's result view binding on to the callback given at construction and drops
 * it when that callback is null; the builder argument is not kept.
 */
package app.callback2;

import androidx.viewbinding.ViewBinding;

public class DelegatingCallback implements ActionSheetDialog.ActionSheetCallback<ViewBinding> {
    public final ActionSheetDialog.ActionSheetCallback delegate;


    public DelegatingCallback(ActionSheetDialog.ActionSheetBuilder actionSheetBuilder, ActionSheetDialog.ActionSheetCallback actionSheetCallback) {
        this.delegate = actionSheetCallback;
    }

    @Override
    public void onResult(ViewBinding dialogViewBinding) {
        ActionSheetDialog.ActionSheetCallback callback = this.delegate;
        if (callback != null) {
            callback.onResult(dialogViewBinding);
        }
    }
}
