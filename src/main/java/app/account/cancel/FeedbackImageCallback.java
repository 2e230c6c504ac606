/*
 * Receives the images chosen in the gallery, merges their real paths into the feedback screen's
 * imagePaths, then redraws the image row. The slot index given at construction decides the merge:
 * a single pick on an existing slot replaces that image, and otherwise the picks are appended.
 */
package app.account.cancel;

import cn.calvomex.www.aodwatch.mine.FeedbackActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class FeedbackImageCallback implements OnResultCallbackListener<LocalMedia> {

    public final FeedbackActivity activity;
    public final int position;

    public FeedbackImageCallback(FeedbackActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Cancelling leaves the current images as they are.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        try {
            // An empty or null result clears the list rather than keeping the old picks.
            if (result != null && !result.isEmpty()) {
                if (activity.imagePaths == null) {
                    activity.imagePaths = new ArrayList<>(result.size());
                    for (LocalMedia image : result) {
                        activity.imagePaths.add(image.getRealPath());
                    }
                } else {
                    // a single pick on an existing slot replaces the image at that slot
                    if (result.size() == 1 && activity.imagePaths.size() > position) {
                        activity.imagePaths.remove(position);
                        activity.imagePaths.add(position, result.get(0).getRealPath());
                    } else {
                        // Appends only while fewer than three paths are held. For example, with
                        // two held and two picked, only the first pick is added.
                        for (LocalMedia image : result) {
                            if (activity.imagePaths.size() + 1 <= 3) {
                                activity.imagePaths.add(image.getRealPath());
                            }
                        }
                    }
                }
            } else {
                activity.imagePaths = new ArrayList<>();
            }
            activity.refreshImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
