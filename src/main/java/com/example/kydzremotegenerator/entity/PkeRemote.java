/*
 * Describes one remote by its code, with a full name and an English name, help notes, brand, FCC
 * id, frequency, sale area, part number, chip type and work mode. It also holds several numeric
 * ids and int flags, version strings for the app, E2ROM, PKE and IMMO parts, a source picture plus
 * five framed pictures as byte arrays, and creation and update times as strings. Every getter and
 * setter only reads or assigns its field, with no checks. The 31-argument constructor fills the
 * first 31 fields in declaration order. It takes no value for pkeDeclare, pkeVersion, immoDeclare
 * or immoVersion, which stay null until set directly or through their setters.
 */
package com.example.kydzremotegenerator.entity;

public class PkeRemote {

    public String code; // 遥控器编码
    public String fullName;  // 系统名称
    /**
     * picData and picData1 to picData5 are independent byte arrays held by reference. The
     * constructor, setters and getters neither copy nor check them, so mutating a returned array
     * changes this object.
     */
    public byte[] picData;  // 原始图片
    public String brand;   // 品牌名称
    /**
     * version, appVer and e2romVer are free text, so comparing them as strings orders "10" before
     * "9".
     */
    public String version; // 版本
    public String fccid;
    public String frequency; //频率
    /**
     * token, appId, e2romProjectId and picId are plain ints. A value never set reads as 0 rather
     * than null and cannot be told apart from an explicit 0.
     */
    public int token;//  类型编号
    public String codeHelp;// 升级库编号说明
    public int appId; // app id 号
    public int e2romProjectId;//  E2ROM 项目编号
    /**
     * An int flag rather than a boolean. Setting it only stores the number and leaves every other
     * field untouched.
     */
    public int isDelete; //  是否删除
    public String createTime;    //创建时间
    public String updateTime;
    /**
     * appVer and e2romVer are strings, even though appId and e2romProjectId beside them are ints.
     */
    public String appVer; //app 版本号
    public String e2romVer; //E2ROM 版本号
    public byte[] picData1; //框 1 图片
    public byte[] picData2; //框 2 图片
    public byte[] picData3; //框 3 图片
    public byte[] picData4; //框 4 图片
    public byte[] picData5; //框 5 图片
    public String enName;  // 英文名称
    public String enHelp;  // 英文注意事项
    /**
     * Only 1 and 0 carry a meaning per the note, but the int setter stores any value, so code that
     * reads it should not assume one of the two.
     */
    public int is4d; //是 4D 还是 2D 遥控器 1 4D 0 2D
    /**
     * Another int flag; like is4d and hasSlave, it is 0 after the empty constructor.
     */
    public int isExport;  // 是否出口
    public String saleArea;  // 销售地域
    public String remoteType; //遥控器工作模式
    public int picId; //升级图片对应编号
    public String partNo;//  PARTNO
    public String chipType;//  芯片型号
    /**
     * Same pattern as is4d: 0 or 1 by convention, with nothing in this class rejecting 2 or -1.
     */
    public int hasSlave; // 有无从机升级(0,1)
    /**
     * These four fields come after hasSlave and are outside the full constructor's parameter list,
     * so they are filled only through their setters or by direct field assignment.
     */
    public String pkeDeclare; //PKE 声明
    public String pkeVersion; //PKE 版本
    public String immoDeclare; //IMMO 声明
    public String immoVersion; //IMMO 版本

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChipType() {
        return chipType;
    }

    public void setChipType(String chipType) {
        this.chipType = chipType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeHelp() {
        return codeHelp;
    }

    public void setCodeHelp(String codeHelp) {
        this.codeHelp = codeHelp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getE2romProjectId() {
        return e2romProjectId;
    }

    public void setE2romProjectId(int e2romProjectId) {
        this.e2romProjectId = e2romProjectId;
    }

    public String getE2romVer() {
        return e2romVer;
    }

    public void setE2romVer(String e2romVer) {
        this.e2romVer = e2romVer;
    }

    public String getEnHelp() {
        return enHelp;
    }

    public void setEnHelp(String enHelp) {
        this.enHelp = enHelp;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFccid() {
        return fccid;
    }

    public void setFccid(String fccid) {
        this.fccid = fccid;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getHasSlave() {
        return hasSlave;
    }

    public void setHasSlave(int hasSlave) {
        this.hasSlave = hasSlave;
    }

    public String getImmoDeclare() {
        return immoDeclare;
    }

    public void setImmoDeclare(String immoDeclare) {
        this.immoDeclare = immoDeclare;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public int getIs4d() {
        return is4d;
    }

    public void setIs4d(int is4d) {
        this.is4d = is4d;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsExport() {
        return isExport;
    }

    public void setIsExport(int isExport) {
        this.isExport = isExport;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public byte[] getPicData1() {
        return picData1;
    }

    public void setPicData1(byte[] picData1) {
        this.picData1 = picData1;
    }

    public byte[] getPicData2() {
        return picData2;
    }

    public void setPicData2(byte[] picData2) {
        this.picData2 = picData2;
    }

    public byte[] getPicData3() {
        return picData3;
    }

    public void setPicData3(byte[] picData3) {
        this.picData3 = picData3;
    }

    public byte[] getPicData4() {
        return picData4;
    }

    public void setPicData4(byte[] picData4) {
        this.picData4 = picData4;
    }

    public byte[] getPicData5() {
        return picData5;
    }

    public void setPicData5(byte[] picData5) {
        this.picData5 = picData5;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public String getPkeDeclare() {
        return pkeDeclare;
    }

    public void setPkeDeclare(String pkeDeclare) {
        this.pkeDeclare = pkeDeclare;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public String getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Parameter order mirrors the field order from code through hasSlave. With 31 positional
     * arguments of repeated types, swapping two adjacent Strings or ints compiles without error.
     */
    public PkeRemote(String code, String fullName, byte[] picData, String brand, String version, String fccid, String frequency, int token, String codeHelp, int appId, int e2romProjectId, int isDelete, String createTime, String updateTime, String appVer, String e2romVer, byte[] picData1, byte[] picData2, byte[] picData3, byte[] picData4, byte[] picData5, String enName, String enHelp, int is4d, int isExport, String saleArea, String remoteType, int picId, String partNo, String chipType, int hasSlave) {
        this.code = code;
        this.fullName = fullName;
        this.picData = picData;
        this.brand = brand;
        this.version = version;
        this.fccid = fccid;
        this.frequency = frequency;
        this.token = token;
        this.codeHelp = codeHelp;
        this.appId = appId;
        this.e2romProjectId = e2romProjectId;
        this.isDelete = isDelete;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.appVer = appVer;
        this.e2romVer = e2romVer;
        this.picData1 = picData1;
        this.picData2 = picData2;
        this.picData3 = picData3;
        this.picData4 = picData4;
        this.picData5 = picData5;
        this.enName = enName;
        this.enHelp = enHelp;
        this.is4d = is4d;
        this.isExport = isExport;
        this.saleArea = saleArea;
        this.remoteType = remoteType;
        this.picId = picId;
        this.partNo = partNo;
        this.chipType = chipType;
        this.hasSlave = hasSlave;
    }
    /**
     * Leaves every field at its default: strings and arrays null, ints zero.
     */
    public PkeRemote() {
    }
}
