package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks images before upload: each file that is larger than the limit is re-encoded as JPEG,
 * scaled down and with falling quality, until it fits; the result goes to the app's cache.
 * Files already small enough, or not readable as images, are passed on as they are.
 */
public final class ImageCompressor {

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        /**
         * The default limit is 200 KB, which is 204800 bytes.
         */
        private int maxSizeKb = 200;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder files(List<File> files) {
            // A null list is ignored; files from earlier calls are kept.
            if (files != null) this.files.addAll(files);
            return this;
        }

        /** Largest size of a result file, in KB. */
        public Builder maxSize(int kb) {
            this.maxSizeKb = kb;
            return this;
        }

        /**
         * One file out for each file in, in the same order, either the original or a new cache
         * file.
         */
        public List<File> compress() throws IOException {
            List<File> out = new ArrayList<>(files.size());
            for (File file : files) {
                out.add(compressOne(file));
            }
            return out;
        }

        private File compressOne(File file) throws IOException {
            // Multiplies as long, so a large kb value cannot overflow int.
            long limit = maxSizeKb * 1024L;
            // A file at or under the limit is returned as it is.
            if (file.length() <= limit) return file;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) return file;
            // Any larger image, whatever its format, is re-encoded as JPEG.
            byte[] data = encode(bitmap, 90);
            int quality = 90;
            // Quality steps 90, 75, 60, 45, 30, then the width halves while above 320; data still
            // over the limit after that is written anyway.
            while (data.length > limit && (quality > 30 || bitmap.getWidth() > 320)) {
                if (quality > 30) {
                    quality -= 15;
                } else {
                    // For example 1280 wide goes to 640, then 320, and stops; the height never
                    // goes below 1.
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2,
                            Math.max(1, bitmap.getHeight() / 2), true);
                }
                data = encode(bitmap, quality);
            }
            // The nanoTime in the name gives each result its own file.
            File target = new File(context.getCacheDir(), "compressed_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(target)) {
                os.write(data);
            }
            return target;
        }

        private static byte[] encode(Bitmap bitmap, int quality) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            return bos.toByteArray();
        }
    }

    private ImageCompressor() {
    }
}
