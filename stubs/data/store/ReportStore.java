// Stand-in for the Alipay security SDK's report store type, which app/util3/CodecUtils.getStorage returns.
package data.store;

public interface ReportStore {
}
