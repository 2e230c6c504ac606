// Stand-in for ExoPlayer's ParsableByteArray under its shrunk name, with the members that
// app/util3/CodecUtils.parseTimestamp (a copied transport-stream reader) uses: a = data, b = position,
// F = set position, a() = bytes left, f() = read a big-endian int, u() = read an unsigned byte.
package p9;

public class u_2 {
    public byte[] a;
    public int b;
    public int limit;

    public u_2(byte[] data) {
        this.a = data;
        this.limit = data.length;
    }

    public void F(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        b = position;
    }

    public int a() {
        return limit - b;
    }

    public int f() {
        int v = ((a[b] & 0xff) << 24) | ((a[b + 1] & 0xff) << 16) | ((a[b + 2] & 0xff) << 8) | (a[b + 3] & 0xff);
        b += 4;
        return v;
    }

    public int u() {
        return a[b++] & 0xff;
    }
}
