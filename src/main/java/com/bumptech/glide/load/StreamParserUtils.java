/*
 * Asks image header parsers in list order for an image stream's orientation or type, and returns
 * the first known answer. Both methods mark the stream once, let each parser read from that mark,
 * and reset before the next parser. Every parser therefore sees the same starting bytes.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * 辅助类
 */
public final class StreamParserUtils {

    /**
     * @param parsers            所有解析器, 如:jpg, png解析器, 每个解析器知道怎么解析图片头部, 从而得到每个图片的方向
     * @return 图片方向, -1 表示未知
     */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) {
            return -1;
        }
        // A stream without mark support is wrapped in a buffer backed by the shared array pool, so
        // mark and reset work.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position in the stream so we can reset it after parsing.
        is.mark(5242880);
        // The mark limit is 5242880 bytes (5 MiB). Reset may fail if a parser reads further than
        // that.
        final InputStream toRestore = is;

        int result = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Reset runs in finally, so a throwing parser still leaves the stream at the mark
                // before the exception propagates.
                toRestore.reset();
            }

            // -1 means unknown. A null stream or an empty parser list also yields -1.
            if (result != -1) {
                break;
            }
        }

        return result;
    }

    public static ImageHeaderParser.ImageType getImageType(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the current position in the stream so we can reset it after parsing.
        is.mark(5242880);
        final InputStream toRestore = is;

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                // UNKNOWN lets the next parser try. If none matches, UNKNOWN is returned.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                toRestore.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
