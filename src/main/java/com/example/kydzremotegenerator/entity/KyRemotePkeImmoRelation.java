/*
 * Pairs a remote code with the PKE and IMMO interior names and versions that belong to it, plus an
 * id and creation and update times. All fields are public with plain getters and setters. The
 * eight-argument constructor takes them in declaration order. The empty constructor leaves every
 * field null, since none of them is a primitive.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

public class KyRemotePkeImmoRelation {
    public String id;
    public String remoteCode;
    public String pkeInteriorName;
    public String immoInteriorName;
    /**
     * Versions are free text here, matching the String pkeVersion and immoVersion fields on
     * PkeRemote, so no numeric ordering is applied to them.
     */
    public String pkeVersion;
    public String immoVersion;
    /**
     * The caller's Date objects are stored as they are, so changing a Date after passing it in
     * also changes this record.
     */
    public Date createTime;   //创建时间
    public Date updateTime;    //更新时间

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

    public String getImmoInteriorName() {
        return immoInteriorName;
    }

    public void setImmoInteriorName(String immoInteriorName) {
        this.immoInteriorName = immoInteriorName;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public String getPkeInteriorName() {
        return pkeInteriorName;
    }

    public void setPkeInteriorName(String pkeInteriorName) {
        this.pkeInteriorName = pkeInteriorName;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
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

    public KyRemotePkeImmoRelation(String id, String remoteCode, String pkeInteriorName, String immoInteriorName, String pkeVersion, String immoVersion, Date createTime, Date updateTime) {
        this.id = id;
        this.remoteCode = remoteCode;
        this.pkeInteriorName = pkeInteriorName;
        this.immoInteriorName = immoInteriorName;
        this.pkeVersion = pkeVersion;
        this.immoVersion = immoVersion;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public KyRemotePkeImmoRelation() {
    }
}
