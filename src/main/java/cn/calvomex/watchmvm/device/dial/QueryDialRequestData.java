package cn.calvomex.watchmvm.device.dial;

import jsonannotation.JsonName;

import java.util.LinkedList;
import java.util.List;

public class QueryDialRequestData {
    @JsonName("mac_watch")
    public String mac;

    @JsonName("for_watch")
    public String watchModel;

    @JsonName("dial_query")
    public List<DialQueryCondition> dialQuery = new LinkedList<>();

    /**
     * Appends one dial/version pair to the query; duplicates are not filtered, so the same dial
     * can be sent twice.
     */
    public void add(String dialId, String version) {
        DialQueryCondition q = new DialQueryCondition();
        q.dialId = dialId;
        q.dialVersion = version;
        dialQuery.add(q);
    }

    /**
     * One entry of the dial_query array, serialized as dial_id and version.
     */
    public static class DialQueryCondition {
        @JsonName("dial_id")
        public String dialId;

        @JsonName("version")
        public String dialVersion;
    }
}
