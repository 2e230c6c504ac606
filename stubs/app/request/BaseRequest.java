// Stand-in for a library type named by the merged class app/callback/DispatchRunnable (a library runnable
// merged there, kinds 16, 17 and 21-25, which the app never builds); only the members it touches.
package app.request;

public class BaseRequest {
    public interface Callback {
    }
}
