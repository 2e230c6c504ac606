/*
 * Keeps the banner's page counter in step with the page the user lands on. Only the image list's
 * size is read, and the scroll callbacks do nothing.
 */
package app.goods.ui;

import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;

import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerPageListener implements OnPageChangeListener
{
    public final List images;
    public final GoodsInfoActivity activity;

    public BannerPageListener(GoodsInfoActivity activity, List images)
    {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Positions are zero-based, so with five images the second page shows "2/5".
        activity.vb.bannerItem.setText(String.format("%s/%s",
                position + 1, images.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
