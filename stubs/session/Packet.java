// Stand-in for a library type (under a renamed package) named by the merged class
// app/account/cancel/UiUpdateRunnable (kind 1, which the app never builds); only the members it touches.
package session;

public class Packet {
    public static class Header {
    }
}
