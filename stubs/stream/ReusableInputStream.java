// Stand-in for Glide's RecyclableBufferedInputStream under the name that the copied
// com/bumptech/glide/load/StreamParserUtils uses; hands on to the real one (Glide is on the classpath).
package stream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import pool.ByteArrayPool;

public class ReusableInputStream extends RecyclableBufferedInputStream {
    public ReusableInputStream(InputStream in, ByteArrayPool pool) {
        super(in, pool);
    }
}
