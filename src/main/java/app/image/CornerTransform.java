package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the chosen corners of an image by a radius given in dp; the other corners stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radiusPx;
    private final boolean leftTop;
    private final boolean rightTop;
    private final boolean leftBottom;
    private final boolean rightBottom;

    public CornerTransform(Context context, float radiusDp, boolean leftTop, boolean rightTop,
                           boolean leftBottom, boolean rightBottom) {
        // Converted once here: 8 dp at density 2.0 gives 16 px.
        this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's size; outWidth and outHeight are not used, so the shader
        // maps pixels one to one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Needed so the cut-off corners stay transparent rather than opaque.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float lt = leftTop ? radiusPx : 0f;
        float rt = rightTop ? radiusPx : 0f;
        float rb = rightBottom ? radiusPx : 0f;
        float lb = leftBottom ? radiusPx : 0f;
        Path path = new Path();
        // Radii go in x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left, hence lb last.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // Radius and all four flags are in the key, e.g. "...:16.0:truetruefalsefalse"; equals,
        // hashCode and the disk cache key all use it, so only identical transforms share a cache
        // entry.
        return "app.image.CornerTransform:" + radiusPx + ":" + leftTop + rightTop + leftBottom + rightBottom;
    }

    /**
     * The same dp radius on screens of different density gives different px keys and separate
     * cache entries.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
