package cn.calvomex.www.carkeygenerator;

/**
 * 遥控器默认配置
 */
public class DefaultConfig {
    /**
     *  适配器驱动的版本号
     */
    public final static String V_MODULE_VERSION = "2021.12.24.01";
    /**
     *  数据库的版本，用作版本比对，查看是否有更新
     */
    public static String V_DB_VERSION_IN_RES = "202112131609";

    /**
     * 远程图片的服务器URL根地址
     */
    public final static String PKE_REMOTE_PIC_URL_ROOT = "http://pke-server.example:8188/update/pic/";

    /**
     * 获取遥控器DB的下载地址service的URL
     */
    public final static String OEM_DB_GET_DOWNLOAD_URL="http://pke-server.example:8188/PkeWebService.asmx/getDownloadUrl?localSDKVersion=%s&localDataTime=%s";
    /**
     * 检查数据库版本是否需要升级的URL Service Url
     */
    public final static String OEM_DB_CHECK_UPDATE="http://pke-server.example:8188/PkeWebService.asmx/checkDataUpdate?localSDKVersion=%s&localDataTime=%s";
}
