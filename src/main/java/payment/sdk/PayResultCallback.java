/*
 * Callback that builds the pay result from the code, message and extra, stores it on the PayTask,
 * and then counts down the latch. Storing the result first lets a thread returning from await read
 * it.
 */
package payment.sdk;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

import result.PayResults;

public class PayResultCallback implements AlipayResultActivity.a_2 {

    public final PayTask owner;
    public final CountDownLatch latch;

    public PayResultCallback(PayTask owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void a(int code, String message, String extra) {
        PayTask ptx = owner;
        ptx.payResult = PayResults.build(code, message, extra);
        latch.countDown();
    }
}
