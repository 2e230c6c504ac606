/*
 * Holds the one dial an operation is running on, seen either as a recommended dial or as an owned
 * dial, along with the shared state, progress, local file path and payload length. Both setters
 * store the value here and copy it into whichever of recommend and mine is set, so each view shows
 * the same state. reset returns every field to its starting value.
 */
package cn.calvomex.watchmvm.device.dial;

/**
 * 我的，推荐的选项和状态
 */
public class YFWatchDialInfoOptions {
    public YFWatchDialInfoForRecommend recommend = null;
    public YFWatchDialInfoForMine mine = null;

    public volatile int optionState = YFDialOptionStatus.zero;
    public volatile int progress = 0;

    public String localStorageAbsPath = null;
    /**
     * reset restores the same default, so the two values must be changed together.
     */
    public int payloadLen = 480;

    public boolean checkOptionState(int state) {
        return state == optionState;
    }

    /**
     * Any non-zero state counts as busy, including the success and failure states, until reset
     * runs or the state is set back to zero.
     */
    public boolean isBusying() {
        return optionState != YFDialOptionStatus.zero;
    }

    public void reset() {
        recommend = null;
        mine = null;
        optionState = YFDialOptionStatus.zero;
        progress = 0;
        localStorageAbsPath = null;
        payloadLen = 480;
    }

    public void setOptionState(int state) {
        optionState = state;
        if (recommend != null) {
            recommend.setOptionState(state);
        }
        if (mine != null) {
            mine.setOptionState(state);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (recommend != null) {
            recommend.setProgress(progress);
        }
        if (mine != null) {
            mine.setProgress(progress);
        }
    }

    @Override
    public String toString() {
        return "YFWatchDialInfoOptions{" +
                "recommend=" + recommend +
                ", mine=" + mine +
                ", optionState=" + optionState +
                ", progress=" + progress +
                ", localStorageAbsPath='" + localStorageAbsPath + '\'' +
                ", payloadLen=" + payloadLen +
                '}';
    }
}
