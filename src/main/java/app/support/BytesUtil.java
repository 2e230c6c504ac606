/*
 * Static helpers for byte arrays and file descriptors: hex encoding, a prefix test, widening an
 * int array to long[], and thin wrappers that forward to MediaMetadataRetriever and to the
 * android.system.Os calls lseek, close and dup. ErrnoException from those calls propagates to the
 * caller.
 */
package app.support;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public class BytesUtil {
    public static String toHex(byte[] array) {
        StringBuilder sb = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; i++) {
            // Each byte becomes exactly two lowercase hex digits, with negative bytes read as
            // unsigned: -1 gives "ff" and 10 gives "0a", so the result is twice the array length.
            sb.append(String.format("%02x", array[i]));
        }
        return sb.toString();
    }

    public static class MediaRetrieverHelper {
        public static void attachDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }

    public static class FileDescriptorHelper {
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the new offset measured from the start of the file, as lseek does.
            return Os.lseek(fd, offset, whence);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor oldfd) throws ErrnoException {
            return Os.dup(oldfd);
        }
    }

    public static long[] toLongArray(Object obj){
        // An int[] is copied into a new long[] with signs kept, a long[] comes back as the same
        // instance, and any other type, null included, yields null.
        if(obj instanceof int[]){
            int[] iobj = (int[])obj;
            long[] lobj = new long[iobj.length];
            for(int i=0;i<iobj.length;i++){
                lobj[i] = iobj[i];
            }
            return lobj;
        }else if(obj instanceof long[]){
            return (long[])obj;
        }
        return null;
    }

    public static boolean startsWith(byte[] data, byte[] bs) {
        // A null prefix returns false, and an empty prefix returns true for any non-null data.
        if(bs == null){
            return false;
        }
        if(data.length < bs.length){
            return false;
        }
        for(int i=0;i<bs.length;i++){
            if(data[i] != bs[i]){
                return false;
            }
        }
        return true;
    }
}
