// Stand-in for the Alipay pay SDK's session type (under a renamed package), named by
// app/util/AppUtilKt.parseResultWithDefaults; it is only handed on to paystats.StatsRecorder.
package paysession;

public class PaySession {
}
