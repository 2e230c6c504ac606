/*
 * Copies one stream's bytes into another in 1024-byte chunks and leaves both streams open.
 */
package cn.calvomex.watchmvm.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    public static void copy(InputStream in, OutputStream out) throws IOException {
        int length;
        byte[] buffer = new byte[1024];
        // The loop ends at end of stream, where read returns -1.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
            out.flush();
        }
    }
}
