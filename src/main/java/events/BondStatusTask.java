package events;

import localdevice.BondStatusListener;

/**
 * Hands one bond-state broadcast to one listener, off the broadcast thread.
 */
public final class BondStatusTask implements Runnable {
    public final BondStatusListener listener;
    public final String address;
    public final int state;

    public BondStatusTask(BondStatusListener listener, String address, int state) {
        this.listener = listener;
        this.address = address;
        this.state = state;
    }

    @Override
    public void run() {
        // Reports the address and state as they were when the task was built.
        listener.onBondStatusChanged(address, state);
    }
}
