/*
 * Gson-mapped paged query over one user's orders within a time window given as strings.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderListReq {
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("limit")
    private int    limit;
    @SerializedName("start_time")
    private String startTime;
    /**
     * Primitive long, so an unset user goes out as 0.
     */
    @SerializedName("user_id")
    private long   mUserId;
    /**
     * Page and limit default to 0 when unset; no bounds are checked here.
     */
    @SerializedName("page")
    private int    page;

    public String getEndTime() {
        return endTime;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
