/*
 * Holds one row that pairs an integer board id with a sensor IO-map configuration, given by its
 * interior name, plus creation and update times kept as plain strings. Every field is public, and
 * each getter or setter only reads or writes that one field, so callers may use either form. The
 * no-argument constructor leaves the strings null and boardId at 0.
 */
package com.example.kydzremotegenerator.entity;

public class KyGsensorIomapBoardRelationInfo {

    public String id; //GUID主键
    public String gsensorConfigInteriorName; //加速度传感器IO点配置内部名称
    public int boardId; //板子ID
    public String createTime;
    public String updateTime;

    public int getBoardId() {
        return boardId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGsensorConfigInteriorName() {
        return gsensorConfigInteriorName;
    }

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGsensorConfigInteriorName(String gsensorConfigInteriorName) {
        this.gsensorConfigInteriorName = gsensorConfigInteriorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings and any
     * int, including zero or a negative, are kept exactly as passed.
     */
    public KyGsensorIomapBoardRelationInfo(String id, String gsensorConfigInteriorName, int boardId, String createTime, String updateTime){
        this.id = id;
        this.gsensorConfigInteriorName = gsensorConfigInteriorName;
        this.boardId = boardId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public KyGsensorIomapBoardRelationInfo(){}
}
