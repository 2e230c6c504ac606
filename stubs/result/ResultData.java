// Stand-in for a result type (under a renamed package) that the merged class app/bundle/BundleOperation casts to in
// its GPS-state kind; it reads nothing from it.
package result;

public class ResultData {
}
