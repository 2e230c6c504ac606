/*
 * Builds and parses request packets whose body is a map of named, individually encoded values.
 * While encodedMap is null, put encodes each value and files it in typedData under a type
 * descriptor string such as "list<char>". Once decode has read a version-3 packet, put writes
 * plain bytes into encodedMap instead. encode serialises typedData for version 2 or encodedMap
 * otherwise into packet.body, writes the RequestPacket, and prefixes the result with a 4-byte
 * total length. decode reverses this. The static defaultMap and nestedDefaultMap are created on
 * first use and shared as readMap templates.
 */
package crashreport;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UniPacket extends UniAttribute {
    public static HashMap<String, byte[]> defaultMap = null;
    public static HashMap<String, HashMap<String, byte[]>> nestedDefaultMap = null;
    public RequestPacket packet;

    public UniPacket() {
        this.packet = new RequestPacket();
        // New packets start at version 2, so put fills typedData and encode insists on non-empty
        // servantName and funcName.
        this.packet.version = 2;
    }

    public final <T> void put(String key, T value) {
        // Names beginning with "." are rejected in both storage modes.
        if (key.startsWith(".")) {
            throw new IllegalArgumentException("put name can not startwith . , now is ".concat(String.valueOf(key)));
        }
        if (this.encodedMap == null) {
            if (value == null) {
                throw new IllegalArgumentException("put value can not is null");
            } else if (value instanceof Set) {
                throw new IllegalArgumentException("can not support Set");
            } else {
                JceOutputStream os = new JceOutputStream(128);
                os.encoding = encoding;
                os.write(value, 0);
                // The value is encoded first; the walk below only inspects it to build the
                // descriptor.
                byte[] data = DataCodec.toByteArray(os.buffer);
                HashMap<String, byte[]> tempMap = new HashMap<>(1);
                ArrayList<String> tmpName = new ArrayList<>(1);
                Object tmpObject = value;
                // Walk into the first element of nested containers to collect the type names.
                while (true) {
                    // Only byte arrays are accepted. A non-empty one is recorded as a list of its
                    // first element, which Array.get boxes to java.lang.Byte, while an empty one
                    // yields "Array" and "?".
                    if (tmpObject.getClass().isArray()) {
                        if (tmpObject.getClass().getComponentType().toString().equals("byte")) {
                            if (Array.getLength(tmpObject) <= 0) {
                                tmpName.add("Array");
                                tmpName.add("?");
                                break;
                            } else {
                                tmpName.add("java.util.List");
                                tmpObject = Array.get(tmpObject, 0);
                            }
                        } else {
                            throw new IllegalArgumentException("only byte[] is supported");
                        }
                    } else if (tmpObject instanceof Array) {
                        throw new IllegalArgumentException("can not support Array, please use List");
                    } else if (tmpObject instanceof List) {
                        tmpName.add("java.util.List");
                        List<?> list = (List) tmpObject;
                        if (list.size() > 0) {
                            tmpObject = list.get(0);
                        } else {
                            tmpName.add("?");
                            break;
                        }
                    } else if (tmpObject instanceof Map) {
                        tmpName.add("java.util.Map");
                        Map<?, ?> map = (Map) tmpObject;
                        if (map.size() > 0) {
                            // A map is described by its first key's class and then walked into
                            // that key's value. An empty map records two "?" entries.
                            Object key2 = map.keySet().iterator().next();
                            tmpObject = map.get(key2);
                            tmpName.add(key2.getClass().getName());
                        } else {
                            tmpName.add("?");
                            tmpName.add("?");
                            break;
                        }
                    } else {
                        // Any other class ends the walk under its fully qualified name, which is
                        // kept unless it matches one of the mappings below.
                        tmpName.add(tmpObject.getClass().getName());
                        break;
                    }
                }
                StringBuffer sBuffer = new StringBuffer();
                for (int i = 0; i < tmpName.size(); i++) {
                    String tmp = tmpName.get(i);
                    // Java type names are mapped to the wire type names; java.lang.Character is
                    // rejected.
                    if (tmp.equals("java.lang.Integer") || tmp.equals("int")) {
                        tmpName.set(i, "int32");
                    } else if (tmp.equals("java.lang.Boolean") || tmp.equals("boolean")) {
                        tmpName.set(i, "bool");
                    } else if (tmp.equals("java.lang.Byte") || tmp.equals("byte")) {
                        tmpName.set(i, "char");
                    } else if (tmp.equals("java.lang.Double") || tmp.equals("double")) {
                        tmpName.set(i, "double");
                    } else if (tmp.equals("java.lang.Float") || tmp.equals("float")) {
                        tmpName.set(i, "float");
                    } else if (tmp.equals("java.lang.Long") || tmp.equals("long")) {
                        tmpName.set(i, "int64");
                    } else if (tmp.equals("java.lang.Short") || tmp.equals("short")) {
                        tmpName.set(i, "short");
                    } else if (tmp.equals("java.lang.Character")) {
                        throw new IllegalArgumentException("can not support java.lang.Character");
                    } else if (tmp.equals("java.lang.String")) {
                        tmpName.set(i, "string");
                    } else if (tmp.equals("java.util.List")) {
                        tmpName.set(i, "list");
                    } else if (tmp.equals("java.util.Map")) {
                        tmpName.set(i, "map");
                    }
                }
                // After reversing, the innermost type comes first. Each container wraps the entry
                // just before it with "<" and closes index 0 with ">". For byte[] {1,2}:
                // ["list","char"] becomes ["char","list"], then ["<char>","list"], and reversed
                // back it reads "list<char>". Map {"a":1} gives "map<string,int32>".
                Collections.reverse(tmpName);
                for (int i2 = 0; i2 < tmpName.size(); i2++) {
                    String tmp2 = tmpName.get(i2);
                    if (tmp2.equals("list")) {
                        tmpName.set(i2 - 1, "<" + tmpName.get(i2 - 1));
                        tmpName.set(0, tmpName.get(0) + ">");
                    } else if (tmp2.equals("map")) {
                        tmpName.set(i2 - 1, "<" + tmpName.get(i2 - 1) + ",");
                        tmpName.set(0, tmpName.get(0) + ">");
                    } else if (tmp2.equals("Array")) {
                        tmpName.set(i2 - 1, "<" + tmpName.get(i2 - 1));
                        tmpName.set(0, tmpName.get(0) + ">");
                    }
                }
                Collections.reverse(tmpName);
                Iterator<String> it = tmpName.iterator();
                while (it.hasNext()) {
                    sBuffer.append(it.next());
                }
                // Each name holds exactly one descriptor-to-bytes entry, which matches
                // UniAttribute.get reading only the first entry.
                tempMap.put(sBuffer.toString(), data);
                this.cachedTypes.remove(key);
                this.typedData.put(key, tempMap);
                return;
            }
        } else if (value == null) {
            throw new IllegalArgumentException("put value can not is null");
        } else if (value instanceof Set) {
            throw new IllegalArgumentException("can not support Set");
        } else {
            JceOutputStream os2 = new JceOutputStream(128);
            os2.encoding = encoding;
            os2.write(value, 0);
            this.encodedMap.put(key, DataCodec.toByteArray(os2.buffer));
        }
    }

    public final void decode(byte[] buffer) {
        // Anything shorter than the 4-byte size head is rejected before parsing. For example, a
        // 3-byte buffer throws.
        if (((long) buffer.length) < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        try {
            JceInputStream jce = new JceInputStream(buffer, (byte) 0);
            jce.encoding = encoding;
            this.packet.readFrom(jce);
            // A version-3 body is a flat name-to-bytes map. Other versions nest a
            // descriptor-to-bytes map under each name.
            if (this.packet.version == 3) {
                JceInputStream jis = new JceInputStream(this.packet.body);
                jis.encoding = encoding;
                // The single ""→empty-bytes entry serves as a template that tells readMap which
                // key and value types to produce.
                if (defaultMap == null) {
                    defaultMap = new HashMap<>();
                    defaultMap.put("", new byte[0]);
                }
                this.encodedMap = jis.readMap(defaultMap, 0, false);
                return;
            }
            JceInputStream jis2 = new JceInputStream(this.packet.body);
            jis2.encoding = encoding;
            if (nestedDefaultMap == null) {
                nestedDefaultMap = new HashMap<>();
                HashMap<String, byte[]> _m = new HashMap<>();
                _m.put("", new byte[0]);
                nestedDefaultMap.put("", _m);
            }
            this.typedData = jis2.readMap(nestedDefaultMap, 0, false);
            new HashMap();
        } catch (Exception exc) {
            // Any parse failure is rethrown as an unchecked RuntimeException.
            throw new RuntimeException(exc);
        }
    }

    public final byte[] encode() {
        if (this.packet.version == 2) {
            if (this.packet.servantName.equals("")) {
                throw new IllegalArgumentException("servantName can not is null");
            } else if (this.packet.funcName.equals("")) {
                throw new IllegalArgumentException("funcName can not is null");
            }
        } else {
            // Outside version 2, null names are replaced with "" rather than rejected.
            if (this.packet.servantName == null) {
                this.packet.servantName = "";
            }
            if (this.packet.funcName == null) {
                this.packet.funcName = "";
            }
        }
        JceOutputStream os = new JceOutputStream(0);
        os.encoding = encoding;
        if (this.packet.version == 2) {
            os.writeMap(this.typedData, 0);
        } else {
            os.writeMap(this.encodedMap, 0);
        }
        // The body must be filled before writeTo so that the written packet contains it.
        this.packet.body = DataCodec.toByteArray(os.buffer);
        JceOutputStream os2 = new JceOutputStream(0);
        os2.encoding = encoding;
        RequestPacket requestPacket = this.packet;
        requestPacket.writeTo(os2);
        byte[] bodyData = DataCodec.toByteArray(os2.buffer);
        // The packet is prefixed with its total length, including the 4-byte head.
        int totalSize = bodyData.length + 4;
        // ByteBuffer writes the length big-endian by default. For example, a 100-byte bodyData
        // gives a 104-byte result whose first four bytes hold 104.
        ByteBuffer sendBuffer = ByteBuffer.allocate(totalSize);
        sendBuffer.putInt(totalSize).put(bodyData).flip();
        return sendBuffer.array();
    }
}
