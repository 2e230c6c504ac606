// Stand-in for a third-party type (under a renamed package) named by the merged class app/watch/update/TaskComparator
// (kinds 2-5, which the app never uses); only the members it touches.
package timeline;

public class TimedItem {
    public long timestamp;
}
