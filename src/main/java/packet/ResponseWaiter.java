package packet;

/** What waits on the link for the reply of an {@link OutgoingPacket} (the send queue's task); held in {@link OutgoingPacket#waiter}. */
public interface ResponseWaiter {
}
