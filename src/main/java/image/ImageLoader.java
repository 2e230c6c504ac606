package image;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Small front to Glide: {@code ImageLoader.with(view).load(url).placeholder(res).into(imageView)}.
 * Without a model the placeholder shows.
 */
public final class ImageLoader {
    /**
     * Built once per chain from the view; every later call on this loader uses that manager.
     */
    private final RequestManager manager;
    private Object model;
    private int placeholder;
    private float thumbnail;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    /** Shows a copy scaled by this factor while the full image loads. */
    public ImageLoader thumbnail(float sizeMultiplier) {
        this.thumbnail = sizeMultiplier;
        return this;
    }

    public void into(ImageView view) {
        // A null model is passed straight to Glide, which then shows the fallback drawable.
        RequestBuilder<?> request = manager.load(model);
        // Zero means no placeholder was set. Otherwise the same resource covers loading, a null
        // model and a failed load.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).fallback(placeholder).error(placeholder);
        }
        // The factor defaults to 0, so no thumbnail is requested unless a positive factor was
        // given.
        if (thumbnail > 0f) {
            request = request.thumbnail(thumbnail);
        }
        request.into(view);
    }
}
