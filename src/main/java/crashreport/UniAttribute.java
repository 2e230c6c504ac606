/*
 * Decodes named values on demand from one of two encoded stores and caches each result in
 * decodedCache. When encodedMap is set, values come straight from it. Otherwise typedData,
 * inherited from BaseAttribute, maps each name to a descriptor-to-bytes map, and only its first
 * entry's bytes are read. A single JceInputStream is re-pointed at each value's bytes before
 * reading, and decoding errors surface as CodecException.
 */
package crashreport;

import codec.CodecException;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UniAttribute extends BaseAttribute {
    public HashMap<String, byte[]> encodedMap = null;
    public HashMap<String, Object> decodedCache = new HashMap<>();
    public JceInputStream reader = new JceInputStream();

    /**
     * defaultValue is passed to read as the template for the result's type. A missing key yields
     * null, not defaultValue.
     */
    public final <T> T get(String key, T defaultValue) {
        if (this.encodedMap != null) {
            if (!this.encodedMap.containsKey(key)) {
                return null;
            }
            if (this.decodedCache.containsKey(key)) {
                return (T) this.decodedCache.get(key);
            }
            byte[] v = this.encodedMap.get(key);
            try {
                JceInputStream jis = this.reader;
                // The old buffer is cleared and replaced, so reading starts at the beginning of
                // this value's bytes.
                if (jis.buffer != null) {
                    jis.buffer.clear();
                }
                jis.buffer = ByteBuffer.wrap(v);
                jis.encoding = encoding;
                Object obj = this.reader.read(defaultValue, 0, true);
                // A null result is not cached here, so the next call decodes it again. In the
                // typedData branch, by contrast, null is cached too.
                if (obj != null) {
                    this.decodedCache.put(key, obj);
                }
                return (T) obj;
            } catch (Exception exc) {
                throw new CodecException(exc);
            }
        } else if (!this.typedData.containsKey(key)) {
            return null;
        } else {
            if (this.decodedCache.containsKey(key)) {
                return (T) this.decodedCache.get(key);
            }
            // Each entry maps a type descriptor to the encoded value; only the first one is read.
            HashMap<String, byte[]> map = (HashMap) this.typedData.get(key);
            // When the inner map is empty, an empty byte array is read instead.
            byte[] v2 = new byte[0];
            Iterator<Map.Entry<String, byte[]>> it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<String, byte[]> en = it.next();
                en.getKey();
                v2 = en.getValue();
            }
            try {
                JceInputStream jis2 = this.reader;
                if (jis2.buffer != null) {
                    jis2.buffer.clear();
                }
                jis2.buffer = ByteBuffer.wrap(v2);
                jis2.encoding = encoding;
                Object obj2 = this.reader.read(defaultValue, 0, true);
                this.decodedCache.put(key, obj2);
                return (T) obj2;
            } catch (Exception exc2) {
                // Any decoding failure is wrapped in the unchecked CodecException.
                throw new CodecException(exc2);
            }
        }
    }
}
