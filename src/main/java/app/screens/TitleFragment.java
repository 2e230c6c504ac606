/*
 * Base fragment whose large page title is copied into a fixed header once that title has nearly
 * scrolled away. It uses TitleScrollListener and the shared titleVisible flag.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.calvomex.www.aodwatch.databinding.LayoutTitleBinding;

import com.telravio.www.tview.app.TFragment;

import androidx.viewbinding.ViewBinding;

public class TitleFragment<VB extends ViewBinding> extends TFragment<VB> {
    /**
     * Written by TitleScrollListener; it starts false, so the first threshold crossing sets the
     * header text.
     */
    public boolean titleVisible = false;
    public static final int BASE_OFFSET = 0;

    public void setupScrollTitle(LayoutTitleBinding title, NestedScrollView scroll,
                                 TextView titleTv) {
        // The header's back button is hidden on scroll-title pages.
        title.titleBack.setVisibility(View.GONE);
        scroll.setOnScrollChangeListener(new TitleScrollListener(this, titleTv, title));
    }

    public void showMessage(String message) {
        // Outside a DeviceActivity the message is dropped.
        if (getActivity() instanceof DeviceActivity) {
            DeviceActivity deviceActivity = (DeviceActivity) getActivity();
            deviceActivity.runOnUiThread(new MessageRunnable(message, 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Reuses the root of an already set vb instead of inflating again.
        if (vb != null) {
            return vb.getRoot();
        }
        return super.onCreateView(inflater, parent, savedInstanceState);
    }
}
