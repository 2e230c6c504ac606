/*
 * Mutable holder for a slave's board, key-map, identity and power settings, filled through the
 * no-argument constructor and setters with no validation.
 */
package com.example.kydzremotegenerator.entity.slave_info;

public class KYSlaveConfig {
    public String boardId;
    public String keyMap;
    public String qfact;
    /**
     * The only primitive field, so it reads 0 rather than null until setPowerLevel is called.
     */
    public int powerLevel;
    public String uuid;
    public String serial;

    /**
     * Leaves the five string fields null.
     */
    public KYSlaveConfig() {

    }

    public String getBoardId() {
        return boardId;
    }

    public String getKeyMap() {
        return keyMap;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getQfact() {
        return qfact;
    }

    public String getSerial() {
        return serial;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setKeyMap(String keyMap) {
        this.keyMap = keyMap;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setQfact(String qfact) {
        this.qfact = qfact;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Unlike the string fields, powerLevel is printed unquoted; null strings print as the text
     * null.
     */
    @Override
    public String toString() {
        return "KYSlaveConfig{" +
                "boardId='" + boardId + '\'' +
                ", keyMap='" + keyMap + '\'' +
                ", qfact='" + qfact + '\'' +
                ", powerLevel=" + powerLevel +
                ", uuid='" + uuid + '\'' +
                ", serial='" + serial + '\'' +
                '}';
    }
}
