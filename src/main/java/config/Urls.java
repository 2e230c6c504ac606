package config;

/**
 * Addresses the app-version check asks (YFAppVersionViewModel.queryNewest adds app_id,
 * version_type and is_debug as query parameters). The code names no address for it, so it takes
 * the app-version path on the cloud's host, like the other services in
 * cn.calvomex.watchmvm.network.Urls.
 */
public class Urls {
    /**
     * Only the path; the caller appends the query parameters.
     */
    public String inquiryLatestAppVersionInfo =
            "https://api.watchcloud.example:7444/api/v1/app-manager/user/latest-version-info-query";
}
