// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package text;

import android.graphics.Bitmap;
import android.text.Layout;

import player.BundleItem;

public class Caption implements BundleItem {
    public Caption(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
                   float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
                   float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
                   int verticalType, float shearDegrees, Object unused) {
        // Always throws, unlike the ExoPlayer class, which constructs it.
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
