package taltanex;

public interface TaltaNexListener {
    /**
     * 安装失败
     * @param stage 失败原因：
     * -1: 读取文件时出错
     * -2: 设备没有回应
     * 其他: 设备返回的错误码
     */
    void onInstallDialFail(DialInstaller.DialFileHeader info, int stage, Exception e);

    /** 文件头校验通过，开始发送 */
    void onInstallDialStart(DialInstaller.DialFileHeader info, long total);

    /** sent就是已发送数据的总字节数 */
    void onInstallDialProgress(DialInstaller.DialFileHeader info, long sent, long total);

    /** 安装任务发送结束收到设备侧的成功结果 */
    void onInstallDialSuccess(DialInstaller.DialFileHeader info);
}
