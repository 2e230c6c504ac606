/*
 * Handles the confirm click of two dialogs, with the constructor used deciding which one. On the
 * goods screen it opens the store listing of a fixed package. On the account-cancel screen it
 * swaps in a loading dialog and sends a cancellation request through the activity's
 * cancelViewModel. That request is built from the form fields and from the logged-in user held in
 * App.userViewModel.
 */
package app.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.callback2.LoadingDialog2;

import cn.calvomex.watchmvm.account.mobile.cancel.CancelRequestData;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;
import cn.calvomex.www.aodwatch.test.R;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Only the constructors set it: 0 for a GoodsInfoActivity target and 1 for an
     * AccountCancelSureActivity target, so the casts in onClick always match.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(GoodsInfoActivity activity)
    {
        kind = 0;
        target = activity;
    }

    public DialogClickListener(AccountCancelSureActivity activity)
    {
        kind = 1;
        target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {

        switch (kind)
        {
            case 0:
                GoodsInfoActivity a0 = (GoodsInfoActivity) target;
                try {
                    // The market: scheme hands the request to an installed store app. If no app
                    // can handle it, startActivity throws and the fail_2_go_appshop message is
                    // shown instead.
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    a0.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    a0.showMessage(R.string.fail_2_go_appshop);
                }
                break;
            default:
            {
                AccountCancelSureActivity a1 = (AccountCancelSureActivity) target;
                dialogInterface.cancel();
                LoadingDialog2 loadingDialog = new LoadingDialog2(a1, R.string.registering);
                // The activity's previous dialog is dismissed before the loading dialog is stored
                // in a1.dialog, so the activity tracks only one open dialog.
                a1.dismissDialog();
                a1.dialog = loadingDialog;
                loadingDialog.show();

                CancelRequestData requestData = new CancelRequestData();
                // The region code is fixed. The mobile number, password and SMS code are taken
                // straight from the edit fields, with no checks here.
                requestData.mobileRegion = "86";
                requestData.mobile = a1.vb.phoneEdit.getText().toString();
                requestData.pwd = a1.vb.pwdEdit.getText().toString();
                requestData.smsCaptcha = a1.vb.captchaEdit.getText().toString();
                requestData.receipt = a1.captchaCode;
                // userId is held as a string and must parse as a long; otherwise parseLong throws
                // NumberFormatException and logoff is never called.
                requestData.userId = Long.parseLong(App.userViewModel.userId);
                a1.cancelViewModel.logoff(App.userViewModel.userToken, requestData);
                break;
            }
        }
    }
}
