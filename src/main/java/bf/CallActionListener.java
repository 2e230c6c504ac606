package bf;

/** What the phone does when the watch's user acts on an incoming call. */
public interface CallActionListener {
    /**
     * These run on whichever thread calls CallStateSender.onPack. The watch expects no reply.
     */
    void onAnswerCall();

    void onRefuseCall();

    void onMuteCall();
}
