// Stand-in for an ExoPlayer type under its shrunk name (a data spec: the Uri to read), which
// app/util3/CodecUtils.buildUri (a copied ExoPlayer helper the app never calls) builds.
package o9;

import android.net.Uri;

public class l_2 {
    public final Uri uri;

    public l_2(Uri uri) {
        this.uri = uri;
    }
}
