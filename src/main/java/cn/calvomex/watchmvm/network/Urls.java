/*
 * Holds the HTTPS endpoint addresses for the network layer as String constants, which an interface
 * makes implicitly public, static and final. Many endpoints are a root prefix plus a path suffix.
 * The suffixes never start with a slash, so every root must keep its trailing slash. Because every
 * operand is a constant, each joined address is fixed at compile time. The user service sits on
 * its own host, and the other services share one API host, each on its own port.
 */
package cn.calvomex.watchmvm.network;

/**
 * API
 */
public interface Urls {

    // GPS
    String gpsUpdate = "https://api.watchcloud.example:7555/api/v1/user/location/upload";
    /**
     * Same host and port as gpsUpdate. Only the last path segment differs.
     */
    String gpsQuery = "https://api.watchcloud.example:7555/api/v1/user/location/data-query";

    // GPS AGPS
    String agpsLatestInfoQuery = "https://api.watchcloud.example:7555/api/v1/user/location/agps/latest-data-download";

    //登录服务地址
    String userRoot = "https://user.watchcloud.example:1024/api/v1/user/";
    // 更新Token
    String userUpdateToken = userRoot + "utoken-refresh";
    // 注册
    String userRegister = userRoot + "register";
    // 发送验证码
    String userSms = userRoot + "sms-captcha";
    // 登录
    String userLogin = userRoot + "login";
    // 注销
    String userLogout = userRoot + "logout";
    // 修改密码
    String userPwdUpdate = userRoot + "pwd-update";
    // 修改头像
    String userUpdateAvatar = userRoot + "avatar-update";

    /**
     * Built from userRoot, so moving that root moves this and every other user endpoint with it.
     */
    String userBaseInfoUpdate = userRoot + "base-info-update";

    String userBaseInfoQuery = userRoot + "base-info-query";

    /**
     * Kept apart from userLogout: this one targets the separate logoff path, not logout.
     */
    String userCancel = userRoot + "logoff";

    // 运动服务相关接口
    // 运动计数更新(直接更新)
    String sportUpdate = "https://api.watchcloud.example:7555/api/v1/user/sport/direct/upload-with-gps";
    // 最新计步记录查询
    String sportNewestQuery = "https://api.watchcloud.example:7555/api/v1/user/sport/latest-data-query";
    // 计步天数查询
    String sportDayQuery = "https://api.watchcloud.example:7555/api/v1/user/sport/date-query";
    // 最新计步日信息查询
    String sportDateQuery = "https://api.watchcloud.example:7555/api/v1/user/sport/date/latest-data-query";
    // 计步日详细信息查询
    String sportDateAllQuery = "https://api.watchcloud.example:7555/api/v1/user/sport/date/detail-data-query";

    /**
     * Uploads sport, location and heart-rate data in one request. It spells out its full address
     * instead of building on sportRoot.
     */
    String sportUpdateWithHr = "https://api.watchcloud.example:7555/api/v1/user/sport-location-heart-rate/direct/upload";

    /**
     * The GPS constants above write out this same prefix in full, so changing this root leaves
     * them unchanged.
     */
    String locationRoot = "https://api.watchcloud.example:7555/api/v1/user/location/";

    // 运动
    String sportRoot = "https://api.watchcloud.example:7555/api/v1/user/sport/";
    /**
     * Heart-rate query under the sport-heart-rate path. It is written in full rather than built
     * from sportRoot.
     */
    String sportHrQuery = "https://api.watchcloud.example:7555/api/v1/user/sport-heart-rate/data-query";



    // 商城
    String orderRoot = "https://api.watchcloud.example:7888/api/v1/order-manager/user/";
    /**
     * Every order endpoint below is orderRoot plus a suffix, all on the order service port.
     */
    String queryOrderById = orderRoot + "order-info-query";
    String queryOrders = orderRoot + "order-info-list-query";
    String queryGoods = orderRoot + "goods/list-query";
    String buyGoods = orderRoot + "goods/create";
    /**
     * Dial purchase goes through the order service, not the dial service root.
     */
    String buyDial = orderRoot +  "dial/create";
    /**
     * Separate purchase path from buyGoods, ending in create-sdk.
     */
    String buyGoodsBySdk = orderRoot + "goods/create-sdk";
    String uploadAddress = orderRoot + "address/add";
    String editAddress = orderRoot + "address/edit";
    String queryAddress = orderRoot + "address/info-query";
    String delAddress = orderRoot + "address/delete";
    String delOrderById = orderRoot + "order/delete";
    /**
     * Sits under the express path, unlike the address book endpoints above.
     */
    String orderChangeAddress = orderRoot + "express/address/edit";
    String sureGoodGet = orderRoot +  "express/confirm";

    // 健康
    String healthRoot = "https://user.watchcloud.example:1024/api/v1/user/health/";

    /**
     * Built from userRoot on the user host, not from either health root, even though it is grouped
     * here.
     */
    String weatherQuery =  userRoot + "message/weather-data-query-new";
    /**
     * These four uploads repeat the healthUploadRoot prefix in full, so editing that root does not
     * move them.
     */
    String healthBloodOxygenUpload = "https://api.watchcloud.example:8888/api/v1/health-manager/blood-oxygen/direct/upload";
    String healthTemperatureUpload = "https://api.watchcloud.example:8888/api/v1/health-manager/temperature/direct/upload";
        String healthHeartRateUpload = "https://api.watchcloud.example:8888/api/v1/health-manager/heart-rate/direct/upload";
    String healthSleepUpload = "https://api.watchcloud.example:8888/api/v1/health-manager/sleep/direct/upload";

    /**
     * Despite its name, the download endpoints and healthNewest are built on this prefix as well.
     */
    String healthUploadRoot = "https://api.watchcloud.example:8888/api/v1/health-manager/";

    /**
     * Each download mirrors an upload path above, with download in place of upload.
     */
    String healthBloodOxygenDownload = healthUploadRoot + "blood-oxygen/direct/download";
    String healthTemperatureDownload = healthUploadRoot + "temperature/direct/download";
    String healthHeartRateDownload = healthUploadRoot + "heart-rate/direct/download";
    String healthSleepDownload = healthUploadRoot + "sleep/direct/download";

    // 健康最新数据获取
    String healthNewest = healthUploadRoot + "direct/latest-data-download";



    // 文章
    // 公共
    String articleRoot = "https://api.watchcloud.example:7999/api/v1/article-manager/user/";
    // 点赞
    String articleLikeIt = articleRoot + "give-like";
    // 文章信息
    String queryArticleList = articleRoot + "list-query";
    // 文章内容
    String queryArticleContent = articleRoot + "context-query";
    // 上传评论
    String uploadArticleComment = articleRoot + "comment/upload";
    // 查询评论
    String queryArticleComment = articleRoot + "comment/list-query";



    // 表盘
    String dialRoot = "https://api.watchcloud.example:7777/api/v1/dial-manager/";
    /**
     * The only dial endpoint under the user segment; the query endpoints sit directly under
     * dialRoot.
     */
    String dialDownload = dialRoot + "user/download";
    // 不指定查询
    String dialNoSpecifyQuery = dialRoot + "no-specify-info-query";
    /**
     * Watch-side variant of the unspecified query, marked by the customized prefix.
     */
    String dialNoSpecifyQueryForWatch = dialRoot + "customized-no-specify-info-query";

    // 指定查询
    String dialSpecifyQuery = dialRoot + "specify-info-query";
    /**
     * Watch-side variant of the specified query.
     */
    String dialSpecifyQueryForWatch = dialRoot + "customized-specify-info-query";

    // 日志
    String logRoot = "https://api.watchcloud.example:7444/api/v1/log-manager/user/";
    /**
     * The log root already ends in user/, so this suffix adds only the watch log path.
     */
    String watchUpload = logRoot + "watch/exception-log/upload";

    // 固件升级
    String otaVersion = "https://api.watchcloud.example:7666/api/v1/fota-manager/user/latest-version-info-query";
    /**
     * A format template. The %s must be filled, for example with String.format, to form the image
     * file name before .png.
     */
    String watchImg = "https://api.watchcloud.example:7666/static/%s.png";

    // 反馈平台
    String feedback = "https://api.watchcloud.example:8999/api/v1/user/app/feedback/";
    /**
     * The feedback root ends in a slash, so both suffixes join directly.
     */
    String uploadFeedback = feedback + "upload";
    String queryFeedback = feedback + "personal-info-query";
}
