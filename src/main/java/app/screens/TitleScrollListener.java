/*
 * Scroll listener that copies a page title into a header once scrolling has covered all but 10
 * pixels of the title view's height, and clears it again on the way back.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.databinding.LayoutTitleBinding;

public final class TitleScrollListener implements View.OnScrollChangeListener {
    public final TitleFragment fragment;
    public final TextView titleTextView;
    public final LayoutTitleBinding binding;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = titleTextView.getHeight() - scrollY;
        // Example: a 60 px title at scrollY 50 leaves 10, so the header shows it; at scrollY 49 it
        // leaves 11 and the header stays blank.
        boolean visible = height - TitleFragment.BASE_OFFSET <= 10;
        TitleFragment titleFragment = fragment;
        // The header text changes only when the state flips, not on every scroll event.
        if (titleFragment.titleVisible != visible) {
            titleFragment.titleVisible = visible;
            if (visible) {
                binding.titleTitle.setText(titleTextView.getText().toString());
            } else {
                binding.titleTitle.setText("");
            }
        }
    }

    public TitleScrollListener(TitleFragment titleFragment, TextView textView, LayoutTitleBinding layoutTitleBinding) {
        this.fragment = titleFragment;
        this.titleTextView = textView;
        this.binding = layoutTitleBinding;
    }
}
