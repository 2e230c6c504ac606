package app.callback2;

import java.util.List;

/**
 * Receives the image files picked for the avatar (taken with the camera or chosen from the
 * album) and hands their paths on; an empty pick hands on nothing.
 */
public final class TitleListCallback {
    public final DialogFactory.ValueCallback<List<String>> callback;

    public TitleListCallback(DialogFactory.ValueCallback<List<String>> callback) {
        this.callback = callback;
    }

    public void onResult(List<String> paths) {
        // Null or empty picks never reach the callback, so it only sees lists with at least one
        // path.
        if (paths != null && !paths.isEmpty()) {
            callback.accept(paths);
        }
    }
}
