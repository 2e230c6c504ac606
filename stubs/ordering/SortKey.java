// Stand-in for an ExoPlayer type (under a renamed package) named by the merged comparators in sport/history;
// only the members they touch. The comparator modes that reach it are never used by the app.
package ordering;

public class SortKey<T> {
}
