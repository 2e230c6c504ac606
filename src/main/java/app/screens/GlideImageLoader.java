/*
 * Image engine for the photo picker library, backed by Glide. Grid thumbnails and album covers
 * both end in the three-argument loadImage, which loads a 200 by 200 centre-cropped drawable with
 * a placeholder. Preview images load at the picker's maximum size, and a bitmap variant hands the
 * decoded image to a callback. Every load first checks that the context can still take a request,
 * and does nothing otherwise.
 */
package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import cn.calvomex.www.aodwatch.test.R;

public class GlideImageLoader implements ImageEngine {
    public static GlideImageLoader instance;
    @Override
    public void loadImage(Context context, String url, ImageView view) {
        //判断参数
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 200 by 200 override caps the decode size whatever the size of the view.
        RequestBuilder request = (RequestBuilder) Glide.with(context).asDrawable().load(url).override(200, 200);
        RequestBuilder requestOptions = (RequestBuilder) request.centerCrop();
        ((RequestBuilder) requestOptions.placeholder(R.drawable.ps_image_placeholder)).into(view);
    }

    public void loadImage(Context context, String url, int width, int height, OnCallbackListener<Bitmap> callback) {
        //判断参数
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests a bitmap at the given size instead of loading into a view.
        RequestBuilder request = ((RequestBuilder) Glide.with(context).asBitmap().override(width, height)).load(url);
        request.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object o, Transition transition) {
                Bitmap resource = (Bitmap) o;
                if (callback != null) {
                    callback.onCall(resource);
                }
            }

            // A failed load gives the callback no call.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }

            // Clearing the target reports null, so callers receive a null bitmap in that case.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (callback != null) {
                    callback.onCall(null);
                }
            }
        });
    }

    // The picker's preview, album covers and grid load through the same Glide calls.
    @Override
    public void loadImage(Context context, ImageView view, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No crop or placeholder is applied here, unlike grid images.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(view);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView view) {
        loadGridImage(context, url, view);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /**
     * Stops all Glide requests tied to this context until resumeRequests restarts them.
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
