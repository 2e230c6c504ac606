// Stand-in for a library type named by the merged class dispatch/CallbackDispatcher (kind 23, which has no
// handler and which the app never builds); only the members it touches.
package screens;

public class ScreenController {
    public interface Listener {
    }
}
