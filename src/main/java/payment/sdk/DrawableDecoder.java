/*
 * Turns an encoded image string into a Drawable scaled for the current screen.
 */
package payment.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;

import codec.ByteCodec;

public class DrawableDecoder {

    /**
     * Returns null if decoding or any other step throws; the stream is closed in finally either
     * way.
     */
    public static Drawable decodeDrawable(String data, Context context) {
        BitmapDrawable result = null;
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(ByteCodec.decode(data));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The image is treated as drawn for 480 dpi and scaled to the device density, so a
            // 300x300 image on a 240 dpi screen decodes as 150x150.
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            result = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable t) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                }
            }
        }
        return result;
    }

}
