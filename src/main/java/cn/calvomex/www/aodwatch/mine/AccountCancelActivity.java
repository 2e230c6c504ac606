/*
 * First step of account cancellation. It keeps the action bar title it is given, sets the main
 * background, and hands clicks on the next button to an AddressAddClickListener.
 */
package cn.calvomex.www.aodwatch.mine;

import android.os.Bundle;

import cn.calvomex.www.aodwatch.databinding.ActivityAccountCancelBinding;
import cn.calvomex.www.aodwatch.test.R;

import address.AddressAddClickListener;

import app.screens.DeviceActivity;

public class AccountCancelActivity extends DeviceActivity<ActivityAccountCancelBinding> {
    @Override
    public void setActionBarTitle(String ignore, int vaId) {
        // Keeps the caller's title but always uses the main action bar background.
        super.setActionBarTitle(ignore, R.drawable.action_bar_bk_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        vb.next.setOnClickListener(new AddressAddClickListener(this));
    }
}
