/*
 * Switches the content screen's top bar between two looks as the page scrolls, and fades in its
 * white background. The container height is measured on the first scroll and cached in
 * activity.index. The liked flag records which look is active, so setFullscreen runs only when the
 * look changes.
 */
package app.goods.ui;

import android.graphics.Color;
import android.view.View;

import cn.calvomex.www.aodwatch.information.InformationContentActivity;

public final class InfoScrollListener implements View.OnScrollChangeListener
{
    public final InformationContentActivity activity;

    public InfoScrollListener(InformationContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // -1 means the height is not measured yet. The switch point is half the height, for
        // example 200 for a 400-pixel container.
        if(activity.index == -1)
        {
            activity.index = activity.vb.contentBackContainer.getHeight();
            activity.scrollOffset = activity.index / 2;
        }
        if(scrollY >= activity.scrollOffset)
        {
            activity.vb.contentBack1.setVisibility(View.GONE);
            activity.vb.contentBack2.setVisibility(View.VISIBLE);
            activity.vb.titleTitle.setVisibility(View.VISIBLE);
            if(!activity.liked)
            {
                activity.liked = true;
                activity.setFullscreen(true);
            }
        } else {
            activity.vb.contentBack1.setVisibility(View.VISIBLE);
            activity.vb.contentBack2.setVisibility(View.GONE);
            activity.vb.titleTitle.setVisibility(View.GONE);
            if(activity.liked)
            {
                activity.liked = false;
                activity.setFullscreen(false);
            }
        }
        // Alpha rises linearly over the container height. With index 400, scrollY 100 gives 0.25 ×
        // 255 = 63. At 400 or beyond, or when the height is 0, the background stays fully opaque
        // at 255.
        int alpha = 255;
        if(activity.index > 0 && scrollY < activity.index)
        {
            alpha = (int) (((float) scrollY / (float) activity.index) * 255);
        }
        activity.vb.contentBackContainer.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
