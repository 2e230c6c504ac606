/*
 * A server dial offered as a recommendation, with the state and progress of any operation on it.
 * YFWatchDialInfoOptions pushes both values into it.
 */
package cn.calvomex.watchmvm.device.dial;

public class YFWatchDialInfoForRecommend {
    public volatile int progress = 0;
    public int optionState;
    public YFWatchDialInfoInServer inServer;

    /**
     * True only when the given YFDialOptionStatus value equals the current state.
     */
    public boolean checkOptionState(int state) {
        return state == optionState;
    }

    public void setOptionState(int optionState) {
        this.optionState = optionState;
    }

    @Override
    public String toString() {
        return "YFWatchDialInfoForRecommend{" +
                "inServer=" + inServer +
                ", optionState=" + optionState +
                ", progress=" + progress +
                '}';
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
