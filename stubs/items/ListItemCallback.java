// Stand-in for an ExoPlayer type (under a renamed package) named by the merged class emoji/worker/EmojiTask
// (kinds 1-5 and 8, which the app never builds); only the members it touches.
package items;

public class ListItemCallback {
    /** The callback kind that app/bundle/OxygenFields also implements; it adds no member of its own. */
    public interface Key {
    }
}
