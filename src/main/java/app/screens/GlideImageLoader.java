package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.ViewFinder;
import cn.calvomex.www.aodwatch.test.R;

public class GlideImageLoader implements fd.a_2 {
    public static GlideImageLoader instance;
    public void a(Context context, String url, ImageView view) {
        //判断参数
        if (!ViewFinder.isValidContext(context)) {
            return;
        }
        // Thumbnails are requested at 200 x 200 and show the placeholder while loading.
        g6.g_2 request = (g6.g_2) g6.b_2.d(context).m().E(url).h(200, 200);
        g6.g_2 requestOptions = (g6.g_2) request.u(t6.l_2.c, new t6.h_2());
        ((g6.g_2) requestOptions.i(R.drawable.ps_image_placeholder)).D(view);
    }

    @Override
    public void b(Context context, String url, int width, int height, id.b_2<Bitmap> callback) {
        //判断参数
        if (!ViewFinder.isValidContext(context)) {
            return;
        }
        g6.g_2 request = ((g6.g_2) g6.b_2.d(context).l().h(width, height)).E(url);
        // The callback may be null; a cleared load reports null to it, while a failed load reports
        // nothing.
        request.C(new d7.c_2() {
            @Override
            public void b(Object o, e7.b_2 transition) {
                Bitmap resource = (Bitmap) o;
                if (callback != null) {
                    callback.a(resource);
                }
            }

            @Override
            public void i(Drawable errorDrawable) {

            }

            @Override
            public void d(Drawable placeholder) {
                if (callback != null) {
                    callback.a(null);
                }
            }
        }, null, request, g7.e_2.a);
    }
}
