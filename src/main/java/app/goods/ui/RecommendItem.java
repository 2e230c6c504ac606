/*
 * Flattens a GoodsInfo into the few fields one recommendation row needs, as a Serializable value.
 */
package app.goods.ui;

import cn.calvomex.watchmvm.goods.data.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class RecommendItem implements Serializable
{
    public long id;
    public Object imageUrl;
    public String name;
    public float price;
    public String priceUnit;

    public static RecommendItem fromGoodsInfo(GoodsInfo info)
    {
        // Null goods give a null item, and RecommendAdapter skips null items when binding.
        if (info == null)
            return null;

        RecommendItem item = new RecommendItem();
        List<GoodsInfo.Image> images = info.getmImg();
        // Only the first image is used, and with no images imageUrl stays null. The list itself
        // must not be null, or size() throws.
        if (images.size() >= 1)
            item.imageUrl = images.get(0).getUrl();
        item.priceUnit = info.getPriceUnit();
        item.name = info.getName();
        item.id = info.getmId();
        item.price = info.getPrice();

        return item;
    }
}
