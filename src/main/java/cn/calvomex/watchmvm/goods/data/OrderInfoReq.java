package cn.calvomex.watchmvm.goods.data;

import fb.b_2;

/**
 * Query filter whose times and status are strings passed through unchanged. It has no user id
 * field, unlike OrderListReq.
 */
public class OrderInfoReq {
    @b_2("end_time")
    private String end_time;
    @b_2("limit")
    private int    limit;
    /**
     * The Javadoc sits after the annotation, so tools may not attach it to the field.
     */
    @b_2("page")
    /** 页码 */
    private int    page;
    @b_2("start_time")
    private String start_time;
    @b_2("status")
    private String status;

    public String getEnd_time() {
        return end_time;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setEnd_time(String endTime) {
        end_time = endTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStart_time(String startTime) {
        start_time = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
