package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.ViewFinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import cn.calvomex.www.aodwatch.test.R;

public class GlideImageLoader implements fd.a_2 {
    public static GlideImageLoader instance;
    public void a(Context context, String url, ImageView view) {
        //判断参数
        if (!ViewFinder.isValidContext(context)) {
            return;
        }
        // Thumbnails are requested at 200 x 200 and show the placeholder while loading.
        RequestBuilder request = (RequestBuilder) Glide.with(context).asDrawable().load(url).override(200, 200);
        RequestBuilder requestOptions = (RequestBuilder) request.centerCrop();
        ((RequestBuilder) requestOptions.placeholder(R.drawable.ps_image_placeholder)).into(view);
    }

    @Override
    public void b(Context context, String url, int width, int height, id.b_2<Bitmap> callback) {
        //判断参数
        if (!ViewFinder.isValidContext(context)) {
            return;
        }
        RequestBuilder request = ((RequestBuilder) Glide.with(context).asBitmap().override(width, height)).load(url);
        // The callback may be null; a cleared load reports null to it, while a failed load reports
        // nothing.
        request.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object o, Transition transition) {
                Bitmap resource = (Bitmap) o;
                if (callback != null) {
                    callback.a(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (callback != null) {
                    callback.a(null);
                }
            }
        });
    }
}
