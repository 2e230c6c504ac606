// Stand-in for an ExoPlayer type under its shrunk name, named by the merged class app/watch/DispatchCallbacks;
// only the members it touches. The library cases that reach it are never built by the app, so its work is not supported.
package q7;

import android.os.Bundle;

/** A value that can be stored in a Bundle; a_2 restores one. */
public interface i_2 {
    interface a_2 {
        i_2 j(Bundle bundle);
    }
}
