package app.callback2;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Gets one image for the avatar: kind 0 takes a photo with the camera, kind 1 picks one from the
 * album. The image is stored as a file in the app's cache and its path goes to the callback.
 */
public final class CameraPickAction {
    public final FragmentActivity activity;
    public final TitleListCallback callback;
    public final int kind;

    public CameraPickAction(FragmentActivity activity, TitleListCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    public void run() {
        // nanoTime keeps each run's registry key distinct, so a tap before an earlier result has
        // come back still registers cleanly.
        String key = "avatar_pick_" + kind + "_" + System.nanoTime();
        if (kind == 0) {
            // An array holder lets the result lambda reach the launcher that is still being
            // created.
            ActivityResultLauncher<Void>[] holder = new ActivityResultLauncher[1];
            // Registered on the registry directly, so nothing unregisters it automatically; each
            // result handler unregisters its own launcher, making every launch one-shot.
            holder[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                        holder[0].unregister();
                        // The bitmap is null when the user backs out; then the callback is never
                        // called.
                        if (bitmap != null) deliver(saveBitmap(bitmap));
                    });
            holder[0].launch(null);
        } else {
            ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetContent(), uri -> {
                        holder[0].unregister();
                        // The uri is null when no image is picked; the callback is then skipped.
                        if (uri != null) deliver(copy(uri));
                    });
            holder[0].launch("image/*");
        }
    }

    private void deliver(File file) {
        if (file != null) {
            // The callback gets a one-element list holding the file's absolute path.
            callback.onResult(Collections.singletonList(file.getAbsolutePath()));
        }
    }

    private File newFile() {
        // The name comes from the millisecond clock, so two saves within the same millisecond
        // write to the same file.
        return new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
    }

    private File saveBitmap(Bitmap bitmap) {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure deliver receives null and the callback hears nothing.
            return null;
        }
    }

    private File copy(Uri uri) {
        File file = newFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
