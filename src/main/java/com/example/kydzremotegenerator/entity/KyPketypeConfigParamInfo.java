/*
 * Holds one configuration row that ties an integer type code to a board reference string and a
 * string of reserved keys, plus an id and creation and update times as strings. Fields are public
 * with matching getters and setters. The six-argument constructor fills them all, and the empty
 * one leaves the strings null and pkeType zero.
 */
package com.example.kydzremotegenerator.entity;

public class KyPketypeConfigParamInfo {
    public String id;
    public int pkeType;
    /**
     * Stored as a String, while KyRemoteBoardRelation keeps its board id as an int, so matching
     * the two needs a conversion.
     */
    public String relationBoardid;
    public String reserveKeys;
    public String createTime;  //创建时间
    public String updateTime;
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public int getPkeType() {
        return pkeType;
    }
    public void setPkeType(int pkeType) {
        this.pkeType = pkeType;
    }

    public String getRelationBoardid() {
        return relationBoardid;
    }
    public void setRelationBoardid(String relationBoardid) {
        this.relationBoardid = relationBoardid;
    }

    public String getReserveKeys() {
        return reserveKeys;
    }
    public void setReserveKeys(String reserveKeys) {
        this.reserveKeys = reserveKeys;
    }

    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public KyPketypeConfigParamInfo(String id, int pkeType, String relationBoardid, String reserveKeys, String createTime, String updateTime) {
        this.id = id;
        this.pkeType = pkeType;
        this.relationBoardid = relationBoardid;
        this.reserveKeys = reserveKeys;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public KyPketypeConfigParamInfo() {
    }

    /**
     * Builds a one-line dump with every string field wrapped in single quotes and pkeType printed
     * bare. A null relationBoardid therefore prints as relationBoardid='null', and a default
     * object shows pkeType=0.
     */
    @Override
    public String toString() {
        return "KyPketypeConfigParamInfo{" +
                "id='" + id + '\'' +
                ", pkeType=" + pkeType +
                ", relationBoardid='" + relationBoardid + '\'' +
                ", reserveKeys='" + reserveKeys + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
