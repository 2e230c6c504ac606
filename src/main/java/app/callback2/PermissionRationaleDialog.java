package app.callback2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.Arrays;
import java.util.List;

import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The reason shown before permissions are asked for again (or the settings are opened); the
 * permission request wires its two buttons and asks for the permissions given here.
 */
public class PermissionRationaleDialog extends RationaleDialog {
    public final DialogTwoBtnAlertBinding vb;
    public final String[] permissions;

    public PermissionRationaleDialog(Context context, String message, String[] permissions) {
        super(context);
        this.permissions = permissions;
        vb = DialogTwoBtnAlertBinding.inflate(LayoutInflater.from(context));
        vb.titleView.setText(R.string.permission_request);
        vb.msgView.setText(message);
        vb.sureBtn.setText(R.string.grant_permission);
        vb.cancelBtn.setText(R.string.cancel);
        // Content is set in the constructor, so both buttons exist before the permission request
        // asks for them.
        setContentView(vb.getRoot());
    }

    @Override
    public View getPositiveButton() {
        return vb.sureBtn;
    }

    @Override
    public View getNegativeButton() {
        return vb.cancelBtn;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // Fixed-size list backed by the array; a null array throws here.
        return Arrays.asList(permissions);
    }
}
