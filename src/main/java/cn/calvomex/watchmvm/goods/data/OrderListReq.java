package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * Paged order list query for one user. Limit and page are sent as plain ints, so unset values
 * become 0.
 */
public class OrderListReq {
    @b_2("end_time")
    private String endTime;
    @b_2("limit")
    private int    limit;
    /**
     * The start and end times are strings, sent as given without any format check.
     */
    @b_2("start_time")
    private String startTime;
    @b_2("user_id")
    private long   mUserId;
    @b_2("page")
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
