/*
 * Shows a web page whose title and address arrive as intent extras; openServiceAgreement fills
 * them for the service agreement. onCreate reads both extras before the base class is created,
 * replaces missing ones with empty strings, and loads the page only when the address is non-empty.
 * The action bar always shows the stored title instead of the one passed in.
 */
package cn.calvomex.www.aodwatch.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.screens.DeviceActivity;

import cn.calvomex.www.aodwatch.databinding.ActivityWebBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * 展示协议的web网页
 */
public class WebActivity extends DeviceActivity<ActivityWebBinding> {
    public String title = "";
    public String url = "";

    public static void openServiceAgreement(final Activity activity) {
        final String title = activity.getString(R.string.service_agement);
        final Intent starter = new Intent(activity, WebActivity.class);
        starter.putExtra("key_title", title);
        // The agreement page is loaded over HTTPS.
        starter.putExtra("key_url", "https://www.watchmaker.example/user_privacy.html");
        activity.startActivity(starter);
    }

    @Override
    public void setActionBarTitle(String title, int icon) {
        // Both arguments are ignored; the title comes from the intent extra and the icon is fixed.
        super.setActionBarTitle(this.title, R.drawable.action_bar_bk_splash);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent argument = this.getIntent();
        if (argument != null) {
            this.title = argument.getStringExtra("key_title");
            this.url = argument.getStringExtra("key_url");
            // getStringExtra returns null for a missing extra, so both fields fall back to empty
            // strings. This keeps the isEmpty check and the title override from seeing null.
            if (this.title == null) {
                this.title = "";
            }
            if (this.url == null) {
                this.url = "";
            }
        }
        super.onCreate(savedInstanceState);
        this.setStatusBar(false, getColor(R.color.splash_screen_bk));
        if (!this.url.isEmpty()) {
            this.vb.webView.loadUrl(this.url);
        }
    }
}
