// Stand-in for a third-party type (under a renamed package) named by the merged class app/watch/update/TaskComparator
// (kinds 2-5, which the app never uses); only the members it touches.
package records;

public final class Records {
    /** A version number. */
    public static class Entry {
        public int major;
        public int minor;
        public String patch;
    }
}
