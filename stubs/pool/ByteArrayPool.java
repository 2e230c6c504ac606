// Stand-in for Glide's ArrayPool under the name that the copied com/bumptech/glide/load/StreamParserUtils uses; it is
// Glide's own ArrayPool (the real Glide is on the classpath).
package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ByteArrayPool extends ArrayPool {
}
