/*
 * Binds each goods image to one banner slide. BannerImageAdapter holds the list, and each bind
 * sets the scale type and then loads the image URL with CodecUtils.loadPlain.
 */
package app.goods.ui;

import android.widget.ImageView;

import app.util3.CodecUtils;

import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class GoodsBannerAdapter extends BannerImageAdapter<GoodsInfo.Image>
{
    public GoodsBannerAdapter(GoodsInfoActivity activity, List<GoodsInfo.Image> mList)
    {
        super(mList);
    }

    @Override
    public void onBindView(BannerImageHolder holder, GoodsInfo.Image data,
                           int position, int size)
    {
        // The scale type is set on every bind because banner holders are reused across slides.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_END);
        CodecUtils.loadPlain(holder.imageView, data.getUrl());
    }
}
