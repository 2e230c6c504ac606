// Stand-in for a library type named by the merged class app/callback/DispatchRunnable (a library runnable
// merged there, kinds 16, 17 and 21-25, which the app never builds); only the members it touches.
package app.request;

import java.util.HashMap;
import java.util.Map;

public class RequestDispatcher {
    public final Map<Integer, BaseRequest.Callback> callbacks = new HashMap<>();
    public Queue queue;

    public BaseRequest.Callback createRequest() {
        throw new UnsupportedOperationException("library stand-in");
    }

    public static class Queue {
        public void add(int code, ResponseHandler handler) {
            throw new UnsupportedOperationException("library stand-in");
        }

        public void prepare() {
            throw new UnsupportedOperationException("library stand-in");
        }

        public void send() {
            throw new UnsupportedOperationException("library stand-in");
        }
    }
}
