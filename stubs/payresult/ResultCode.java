// Stand-in for the Alipay pay SDK's result-code type (under a renamed package), named by
// app/util/AppUtilKt.parseResultWithDefaults; only the members it touches.
package payresult;

public final class ResultCode {
    public final int status;
    public final String memo;

    public ResultCode(int status, String memo) {
        this.status = status;
        this.memo = memo;
    }

    /** The code as given, with no memo of its own. */
    public static ResultCode fromCode(int code) {
        return new ResultCode(code, "");
    }
}
