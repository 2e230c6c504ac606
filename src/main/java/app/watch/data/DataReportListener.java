package app.watch.data;

/**
 * 数据响应回调
 */
public interface DataReportListener<T> {
    /**
     * YFWatch 数据分发
     */
    void onDataReport(int opCode, T object);

    /**
     * 无数据
     */
    void onNoData(int opCode, int code);
}
