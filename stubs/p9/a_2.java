// Stand-in for ExoPlayer's argument check under its shrunk name, named by the merged class
// app/watch/DispatchCallbacks: a(false) throws IllegalArgumentException.
package p9;

public final class a_2 {
    private a_2() {
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
