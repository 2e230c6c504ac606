/*
 * Records which board a remote code maps to, together with the bytes written for that pairing and
 * its creation and update times. Unlike the string-timed entities beside it, the times here are
 * java.util.Date objects. Both the Dates and writeDatas are stored and returned by reference with
 * no copying, so mutating a Date or the array obtained from a getter alters this record.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

public class KyRemoteBoardRelation {
    public String id;
    public String remoteCode;
    /**
     * An int, so the no-argument constructor leaves it 0 rather than null.
     */
    public int boardId;
    public byte[] writeDatas;
    public Date createTime;   //创建时间
    public Date updateTime;    //更新时间

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemoteCode() {
        return remoteCode;
    }

    public void setRemoteCode(String remoteCode) {
        this.remoteCode = remoteCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public byte[] getWriteDatas() {
        return writeDatas;
    }

    public void setWriteDatas(byte[] writeDatas) {
        this.writeDatas = writeDatas;
    }

    public KyRemoteBoardRelation(String id, String remoteCode, int boardId, byte[] writeDatas, Date createTime, Date updateTime) {
        this.id = id;
        this.remoteCode = remoteCode;
        this.boardId = boardId;
        this.writeDatas = writeDatas;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public KyRemoteBoardRelation() {
    }

}
