// Stand-in for the AMap 3D map SDK's TextureMapView (a map renderer; the SDK is not served), which
// layout_gps_dialog.xml and its binding name. A plain empty view: no map is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
