/*
 * Shows the about-us text with the app name filled in. The title is always the about-us string on
 * the main action bar background.
 */
package cn.calvomex.www.aodwatch.mine;

import android.os.Bundle;

import cn.calvomex.www.aodwatch.databinding.ActivityAboutUsBinding;
import cn.calvomex.www.aodwatch.test.R;

import app.screens.DeviceActivity;

public class AboutUsActivity extends DeviceActivity<ActivityAboutUsBinding> {
    @Override
    public void setActionBarTitle(String ignore, int vaId) {
        // The title passed in is ignored and replaced with the about_us string.
        super.setActionBarTitle(getString(R.string.about_us), R.drawable.action_bar_bk_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        // Fills the format placeholders in about_us_str with the app_name string.
        vb.aboutUsFmt.setText(String.format(getString(R.string.about_us_str), getString(cn.calvomex.watchmvm.R.string.app_name)));

    }
}
