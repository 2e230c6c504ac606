// Stand-in for an ExoPlayer type (under a renamed package) named by the merged class emoji/worker/EmojiTask
// (kinds 1-5 and 8, which the app never builds); only the members it touches.
package errors;

public interface ErrorListener {
    void onError(int index, Object target, Exception error);

    class Dispatcher {
        public int index;
        public Object target;
    }
}
