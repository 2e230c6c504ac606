/*
 * Gson-mapped paged query over orders, filtered by a time window and a status string.
 */
package cn.calvomex.watchmvm.goods.data;

import com.google.gson.annotations.SerializedName;

public class OrderInfoReq {
    /**
     * Time bounds are plain strings passed through unparsed, so their format is whatever the
     * caller supplies.
     */
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("limit")
    private int    limit;
    /**
     * The annotation sits above the Javadoc, which is fine since both apply to the field below.
     */
    @SerializedName("page")
    /** 页码 */
    private int    page;
    @SerializedName("start_time")
    private String start_time;
    /**
     * Status is a string here, while OrderInfo stores status as an int.
     */
    @SerializedName("status")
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
