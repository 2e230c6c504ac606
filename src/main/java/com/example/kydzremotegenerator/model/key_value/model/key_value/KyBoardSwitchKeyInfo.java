/*
 * Holds one board's key configuration as assembled by KeyValueModel: the config row's id, the
 * board number, raw configuration bytes, the press-key data string, the local image file name and
 * a creation time. The fields are public and are also exposed through getters and setters, so both
 * access paths read and write the same state.
 */
package com.example.kydzremotegenerator.model.key_value.model.key_value;

import java.util.Arrays;

public class KyBoardSwitchKeyInfo {
    public String id;
    public int boardId;
    /**
     * The constructor and setter store the array reference as given, so later changes to that
     * array show through this object.
     */
    public byte[] configParam;
    public String configPressKeyData;
    /**
     * Local file name of the form id_0_picVer.jpg, or empty when KeyValueModel found no picture
     * row.
     */
    public String imgUrl;
    public String createTime;

    public KyBoardSwitchKeyInfo(String id, int boardId, byte[] configParam, String configPressKeyData, String imgUrl, String createTime) {
        this.id = id;
        this.boardId = boardId;
        this.configParam = configParam;
        this.configPressKeyData = configPressKeyData;
        this.imgUrl = imgUrl;
        this.createTime = createTime;
    }

    public int getBoardId() {
        return boardId;
    }

    public byte[] getConfigParam() {
        return configParam;
    }

    public String getConfigPressKeyData() {
        return configPressKeyData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setConfigParam(byte[] configParam) {
        this.configParam = configParam;
    }

    public void setConfigPressKeyData(String configPressKeyData) {
        this.configPressKeyData = configPressKeyData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "KyBoardSwitchKeyInfo{" +
                "id='" + id + '\'' +
                ", boardId=" + boardId +
                ", configParam=" + Arrays.toString(configParam) +
                ", configPressKeyData='" + configPressKeyData + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
