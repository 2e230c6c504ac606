/*
 * Closed set of download outcomes: completion, failure with a reason code and an exception, or
 * progress as an int. Consumers tell them apart by their type.
 */
package cn.calvomex.watchmvm.network;

public interface DownloadResult {
    class Complete implements DownloadResult{
    }

    class Fail implements DownloadResult {
        /**
         * Reason codes returned by getReason(). The factories below pair each code with a fixed
         * exception message.
         */
        public static final int FAIL_DOWNLOAD = 0;
        public static final int OTHER = 1;
        public static final int DATA_SEND = 2;
        private final int mReason;
        private final Exception mE;

        public Fail(int reason, Exception e) {
            mReason = reason;
            mE = e;
        }

        public static Fail downFail() {
            return new Fail(FAIL_DOWNLOAD, new Exception("下载失败"));
        }

        /**
         * The given exception is stored as is. If it is null, throwThis() throws
         * NullPointerException instead.
         */
        public static Fail other(Exception e) {
            return new Fail(OTHER, e);
        }

        public static Fail send() {
            return new Fail(DATA_SEND, new Exception("数据发送失败"));
        }

        public Exception getException() {
            return mE;
        }

        public int getReason() {
            return mReason;
        }

        /**
         * Rethrows the stored exception so a caller can return to normal exception flow.
         */
        public void throwThis() throws Exception {
            throw mE;
        }
    }

    class Progress implements DownloadResult{
        private final int mProgress;

        /**
         * Stores the value without any range check.
         */
        public Progress(int progress) {
            this.mProgress = progress;
        }

        public int getProgress() {
            return mProgress;
        }
    }
}
