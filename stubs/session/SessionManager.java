// Stand-in for a library type (under a renamed package) named by the merged class
// app/account/cancel/UiUpdateRunnable (kind 1, which the app never builds); only the members it touches.
// Nothing in the tree holds its work, so sending is not supported.
package session;

public class SessionManager {
    public static class State {
        public int id;
    }

    public void send(int id, Packet.Header header, SessionCallback callback) {
        throw new UnsupportedOperationException("library stand-in");
    }
}
