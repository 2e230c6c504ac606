/*
 * Data record linking a panel configuration to a panel: raw parameter bytes, a key configuration
 * string, a picture id and string timestamps. All fields are public, and the accessors read and
 * write them directly.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Arrays;

/**
 * 面板配置参数
 */
public class KyBoardConfigParamInfo {
    public String id;// 主键id
    /**
     * Held by reference; getConfigParam and setConfigParam pass the same array without copying.
     */
    public byte[] configParam;//面板配置参数
    public String relationBoardid;//面板id
    public String configPresskeyDatas;// 面板按键配置
    /**
     * Defaults to 0 after the no-argument constructor.
     */
    public int picId;// 面板图片Id
    public String createTime;// 创建时间
    public String updateTime;// 修改时间


    /**
     * Leaves every String field and the array null.
     */
    public KyBoardConfigParamInfo() {
    }

    /**
     * Takes every field, in declaration order.
     */
    public KyBoardConfigParamInfo(String id, byte[] configParam, String relationBoardid, String configPresskeyDatas, int picId, String createTime, String updateTime) {
        this.id = id;
        this.configParam = configParam;
        this.relationBoardid = relationBoardid;
        this.configPresskeyDatas = configPresskeyDatas;
        this.picId = picId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public byte[] getConfigParam() {
        return this.configParam;
    }


    public String getConfigPresskeyDatas() {
        return this.configPresskeyDatas;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public int getPicId() {
        return this.picId;
    }

    public String getRelationBoardid() {
        return this.relationBoardid;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setConfigParam(byte[] configParam) {
        this.configParam = configParam;
    }

    public void setConfigPresskeyDatas(String configPresskeyDatas) {
        this.configPresskeyDatas = configPresskeyDatas;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setRelationBoardid(String relationBoardid) {
        this.relationBoardid = relationBoardid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each configParam byte as a signed decimal, or null for a null
        // array. String fields are wrapped in single quotes.
        return "KyBoardConfigParamInfo{" +
                "id='" + id + '\'' +
                ", configParam=" + Arrays.toString(configParam) +
                ", relationBoardid='" + relationBoardid + '\'' +
                ", configPresskeyDatas='" + configPresskeyDatas + '\'' +
                ", picId=" + picId +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
