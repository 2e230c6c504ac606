/*
 * Data record for a panel: int board id and type, a name, raw burn data bytes and a score. It also
 * holds int flags for the Emtg97 chip, add-on board and multi-board support, plus Date timestamps.
 * Fields are public, and the accessors only read and write them.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Arrays;
import java.util.Date;

/**
 * 面板信息
 */
public class KyBoardinfo {
    /**
     * A String key, separate from the int boardId below.
     */
    public String id;// 主键id
    public int boardId;// 面板Id
    public int boardType;// 面板类型
    public String boardName;// 面板名称
    public byte[] writeDatas;// 面板烧录数据
    public int boardEmtg97;// Emtg97芯片
    public int scores;
    /**
     * Kept as ints, not booleans; any int is accepted and stored unchanged.
     */
    public int isSBoard;// 是否是附加板
    public int isSupportMany;// 是否支持多个板子
    public Date createTime;// 创建时间
    public Date updateTime;// 修改时间


    /**
     * Leaves the String, array and Date fields null and every int at 0.
     */
    public KyBoardinfo() {
    }

    /**
     * Stores writeDatas and both Date objects by reference, so the caller shares them with this
     * record.
     */
    public KyBoardinfo(String id, int boardId, int boardType, String boardName, byte[] writeDatas, int boardEmtg97, int scores, int isSBoard, int isSupportMany, Date createTime, Date updateTime) {
        this.id = id;
        this.boardId = boardId;
        this.boardType = boardType;
        this.boardName = boardName;
        this.writeDatas = writeDatas;
        this.boardEmtg97 = boardEmtg97;
        this.scores = scores;
        this.isSBoard = isSBoard;
        this.isSupportMany = isSupportMany;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }


    public int getBoardEmtg97() {
        return this.boardEmtg97;
    }

    public int getBoardId() {
        return this.boardId;
    }

    public String getBoardName() {
        return this.boardName;
    }

    public int getBoardType() {
        return this.boardType;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public int getIsSBoard() {
        return this.isSBoard;
    }

    public int getIsSupportMany() {
        return this.isSupportMany;
    }

    public int getScores() {
        return this.scores;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Returns the stored array itself, so edits made through it change this record.
     */
    public byte[] getWriteDatas() {
        return this.writeDatas;
    }

    public void setBoardEmtg97(int boardEmtg97) {
        this.boardEmtg97 = boardEmtg97;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSBoard(int isSBoard) {
        this.isSBoard = isSBoard;
    }

    public void setIsSupportMany(int isSupportMany) {
        this.isSupportMany = isSupportMany;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setWriteDatas(byte[] writeDatas) {
        this.writeDatas = writeDatas;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Unlike Brand, this prints writeDatas byte by byte through Arrays.toString, so large burn
        // data gives a long string. A null array prints as null.
        builder.append("KyBoardinfo{id='").append(this.id).append('\'').append(", boardId=").append(this.boardId).append(", boardType=").append(this.boardType).append(", boardName='").append(this.boardName).append('\'').append(", writeDatas=").append(Arrays.toString(this.writeDatas)).append(", boardEmtg97=").append(this.boardEmtg97).append(", scores=").append(this.scores).append(", isSBoard=").append(this.isSBoard).append(", isSupportMany=").append(this.isSupportMany).append(", createTime=").append(this.createTime).append(", updateTime=").append(this.updateTime).append('}');
        return builder.toString();
    }
}
