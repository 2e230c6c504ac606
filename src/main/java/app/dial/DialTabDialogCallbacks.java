/*
 * Serves the dial activity in two roles. As a tab strategy, it inflates tab_view2 into each tab
 * and sets the activity's title for that position. As a dialog callback, it fills a one-button
 * alert about the device disconnect, and the button runs an ActionClickListener built from the
 * activity and the dialog. The kind argument is not stored.
 */
package app.dial;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.screens.ActionClickListener;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.dial.DialActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

public final class DialTabDialogCallbacks implements TabLayoutMediator.TabConfigurationStrategy, OnTDialogCreateCallback {
    public final DialActivity activity;

    public DialTabDialogCallbacks(final DialActivity activity, final int kind) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setCustomView(R.layout.tab_view2);
        final View customView = tab.getCustomView();
        // The title is set only when the custom view's root is a TextView.
        if (customView instanceof TextView) {
            ((TextView) customView).setText(activity.tabTitles[position]);
        }
    }

    @Override
    public void onTDialogCreate(final Dialog dialog, final ViewBinding vb0) {
        // The binding must be a DialogOneBtnAlertBinding, or this cast throws.
        final DialogOneBtnAlertBinding vb = (DialogOneBtnAlertBinding) vb0;
        vb.titleView.setText(R.string.device_connect_had_disconnected);
        vb.msgView.setText(R.string.reconnect_dial_need_finish_activity);
        vb.sureBtn.setText(R.string.sure);
        vb.sureBtn.setOnClickListener(new ActionClickListener(activity, dialog));
    }
}
