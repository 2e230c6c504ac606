package launcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import logging.Logger2;

/** Result handler of the screens' general-purpose launcher: a screen opened through it needs no answer, so the result is only logged. */
public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * The callback keeps no state, so one shared instance serves every launcher.
     */
    public static final LauncherResultCallback INSTANCE = new LauncherResultCallback();

    @Override
    public void onActivityResult(ActivityResult result) {
        Logger2.debug("activity result: " + result.getResultCode());
    }
}
