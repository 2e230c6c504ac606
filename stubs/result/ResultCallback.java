// Stand-in for a callback type (under a renamed package) named by the merged class app/bundle/BundleOperation
// (its GPS-state kind); only the member it implements. Nothing in the app hands BundleOperation to it.
package result;

public interface ResultCallback {
    void notifyConnectivity(Object data);
}
