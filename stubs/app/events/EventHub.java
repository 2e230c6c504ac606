// Stand-in for a library type named by the merged class app/callback/DispatchRunnable (a library runnable
// merged there, kinds 16, 17 and 21-25, which the app never builds); only the members it touches.
package app.events;

import java.util.HashSet;
import java.util.Set;

public class EventHub {
    public final Set<Subscription> subscriptions = new HashSet<>();

    public static class Subscription {
        public EventHub outer;
        public EventListener listener;
        public Object value;
        public boolean cancelled;
    }
}
