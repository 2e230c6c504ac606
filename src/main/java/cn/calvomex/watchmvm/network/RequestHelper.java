/*
 * Holds one process-wide listener for invalid-token replies, which HttpPostJsonClient reads
 * whenever a 200 reply has code 301, along with shared paging constants.
 */
package cn.calvomex.watchmvm.network;

public class RequestHelper {
    private static OnTokenInvalidListener mOnTokenInvalid;

    public static OnTokenInvalidListener getOnTokenInvalidListener() {
        return mOnTokenInvalid;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public static void setOnTokenInvalid(OnTokenInvalidListener mOnTokenInvalid) {
        RequestHelper.mOnTokenInvalid = mOnTokenInvalid;
    }

    public interface OnTokenInvalidListener {
        void onTokenInvalid();
    }

    public static final int PAGE_FIRST = 1;

    public static final int PAGE_SIZE = 20;
    public static final int ARTICLE_RECOMMEND_COUNT = 3;
    public static final int GOODS_DAILY_COUNT = 4;
}
