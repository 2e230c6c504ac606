/*
 * Delivers either a decoded query result or a send timeout.
 */
package app.watch.command;

public interface ResultCallback<T> {

    /** 收到查询结果 */
    void onQueryResult(T result);

    /** 数据包发送超时 */
    void onMsgSendTimeout();
}
