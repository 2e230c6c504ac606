/*
 * Gson request body for a dial query: the watch's MAC and model plus dial id and version pairs.
 * Call add once per dial before serializing.
 */
package cn.calvomex.watchmvm.device.dial;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class QueryDialRequestData {
    @SerializedName("mac_watch")
    public String mac;

    @SerializedName("for_watch")
    public String watchModel;

    @SerializedName("dial_query")
    public List<DialQueryCondition> dialQuery = new LinkedList<>();

    /**
     * Appends one condition in call order. Duplicates are kept, and the list starts empty, so add
     * works without any setup.
     */
    public void add(String dialId, String version) {
        DialQueryCondition q = new DialQueryCondition();
        q.dialId = dialId;
        q.dialVersion = version;
        dialQuery.add(q);
    }

    public static class DialQueryCondition {
        @SerializedName("dial_id")
        public String dialId;

        @SerializedName("version")
        public String dialVersion;
    }
}
