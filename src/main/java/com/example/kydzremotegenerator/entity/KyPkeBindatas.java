/*
 * Holds one firmware package made of four data images: PKE, config, EEPROM and EMTG. Each image is
 * a group of three fields: a write address as text, raw bytes, and a storage path. Identity,
 * version, time, board and remark fields sit alongside them, with two int flags and a separate
 * byte array for EMTG CRC data. The four groups are independent, and any of them may be null. All
 * fields are public and the accessors only read or write them, so nothing keeps a group's address,
 * bytes and path consistent.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBindatas {

    public String id; //GUID主键
    public String interiorName; //PKE内部名称
    public String fileName; //PKE名称

    public String pkeWriteAddress; //写入PKE的数据地址
    public byte[] pkeFileDatas; //PKE数据
    public String pkeFileAddress; //PKE数据存储路径

    public String configWriteAddress; //写入Config的数据地址
    public byte[] configFileDatas; //Config数据
    public String configFileAddress; //Config数据存储路径

    public String eepromWriteAddress; //写入Eeprom的数据地址
    public byte[] eepromFileDatas; //Eeprom数据
    public String eepromFileAddress; //Eeprom数据存储路径

    public String emtgWriteAddress; //写入Emtg的数据地址
    public byte[] emtgFileDatas; //Emtg数据
    public String emtgFileAddress; //Emtg数据存储路径

    /**
     * A String, unlike the int version of the boot-update classes, so "10" sorts before "9" if
     * compared as text.
     */
    public String version; //版本号
    public String createTime;
    public String updateTime;
    /**
     * A String here, while KyGsensorIomapBoardRelationInfo and KyPkeBoardBootUpdateInfo keep
     * boardId as an int. Matching them needs a conversion by the caller.
     */
    public String configBoardId; //配置文件板子ID
    /**
     * Stored as an int, not a boolean, so 0, 1 or any other value is kept as passed; the
     * no-argument constructor leaves it at 0.
     */
    public int isSupportMany; //是否支持多板同时升级
    public String cnRemarks; //备注中文
    public String enRemarks; //备注英文
    /**
     * Set separately from emtgFileDatas. This class computes no CRC and never checks these bytes
     * against the EMTG image.
     */
    public byte[] emtgCrcDatas; //Emtg CRC数据
    /**
     * Also an int flag with no range check, and it is not tied to whether emtgFileDatas is set.
     */
    public int isEmtg97; //是否是97芯片

    public String getCnRemarks() {
        return cnRemarks;
    }

    public String getConfigBoardId() {
        return configBoardId;
    }

    public String getConfigFileAddress() {
        return configFileAddress;
    }

    /**
     * Like every byte[] getter here, it returns the stored array itself, so writes through it
     * change this object.
     */
    public byte[] getConfigFileDatas() {
        return configFileDatas;
    }

    public String getConfigWriteAddress() {
        return configWriteAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEepromFileAddress() {
        return eepromFileAddress;
    }

    public byte[] getEepromFileDatas() {
        return eepromFileDatas;
    }

    public String getEepromWriteAddress() {
        return eepromWriteAddress;
    }

    public byte[] getEmtgCrcDatas() {
        return emtgCrcDatas;
    }

    public String getEmtgFileAddress() {
        return emtgFileAddress;
    }

    public byte[] getEmtgFileDatas() {
        return emtgFileDatas;
    }

    public String getEmtgWriteAddress() {
        return emtgWriteAddress;
    }

    public String getEnRemarks() {
        return enRemarks;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getInteriorName() {
        return interiorName;
    }

    public int getIsEmtg97() {
        return isEmtg97;
    }

    public int getIsSupportMany() {
        return isSupportMany;
    }

    public String getPkeFileAddress() {
        return pkeFileAddress;
    }

    public byte[] getPkeFileDatas() {
        return pkeFileDatas;
    }

    public String getPkeWriteAddress() {
        return pkeWriteAddress;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCnRemarks(String cnRemarks) {
        this.cnRemarks = cnRemarks;
    }

    public void setConfigBoardId(String configBoardId) {
        this.configBoardId = configBoardId;
    }

    public void setConfigFileAddress(String configFileAddress) {
        this.configFileAddress = configFileAddress;
    }

    /**
     * Like every byte[] setter here, it stores the caller's reference, so the bytes stay shared
     * with the caller.
     */
    public void setConfigFileDatas(byte[] configFileDatas) {
        this.configFileDatas = configFileDatas;
    }

    public void setConfigWriteAddress(String configWriteAddress) {
        this.configWriteAddress = configWriteAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEepromFileAddress(String eepromFileAddress) {
        this.eepromFileAddress = eepromFileAddress;
    }

    public void setEepromFileDatas(byte[] eepromFileDatas) {
        this.eepromFileDatas = eepromFileDatas;
    }

    public void setEepromWriteAddress(String eepromWriteAddress) {
        this.eepromWriteAddress = eepromWriteAddress;
    }

    public void setEmtgCrcDatas(byte[] emtgCrcDatas) {
        this.emtgCrcDatas = emtgCrcDatas;
    }

    public void setEmtgFileAddress(String emtgFileAddress) {
        this.emtgFileAddress = emtgFileAddress;
    }

    public void setEmtgFileDatas(byte[] emtgFileDatas) {
        this.emtgFileDatas = emtgFileDatas;
    }

    public void setEmtgWriteAddress(String emtgWriteAddress) {
        this.emtgWriteAddress = emtgWriteAddress;
    }

    public void setEnRemarks(String enRemarks) {
        this.enRemarks = enRemarks;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteriorName(String interiorName) {
        this.interiorName = interiorName;
    }

    public void setIsEmtg97(int isEmtg97) {
        this.isEmtg97 = isEmtg97;
    }

    public void setIsSupportMany(int isSupportMany) {
        this.isSupportMany = isSupportMany;
    }

    public void setPkeFileAddress(String pkeFileAddress) {
        this.pkeFileAddress = pkeFileAddress;
    }

    public void setPkeFileDatas(byte[] pkeFileDatas) {
        this.pkeFileDatas = pkeFileDatas;
    }

    public void setPkeWriteAddress(String pkeWriteAddress) {
        this.pkeWriteAddress = pkeWriteAddress;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Twenty-four positional arguments. The order is id, interiorName and fileName, then the PKE,
     * config, EEPROM and EMTG groups of three, then version, the times, configBoardId,
     * isSupportMany, the remarks, emtgCrcDatas and isEmtg97. emtgCrcDatas is therefore far from
     * the other EMTG fields, and same-typed arguments swapped by mistake still compile.
     */
    public KyPkeBindatas(String id, String interiorName, String fileName, String pkeWriteAddress, byte[] pkeFileDatas, String pkeFileAddress, String configWriteAddress, byte[] configFileDatas, String configFileAddress, String eepromWriteAddress, byte[] eepromFileDatas, String eepromFileAddress, String emtgWriteAddress, byte[] emtgFileDatas, String emtgFileAddress, String version, String createTime, String updateTime, String configBoardId, int isSupportMany, String cnRemarks, String enRemarks, byte[] emtgCrcDatas, int isEmtg97){
        this.id = id;
        this.interiorName = interiorName;
        this.fileName = fileName;
        this.pkeWriteAddress = pkeWriteAddress;
        this.pkeFileDatas = pkeFileDatas;
        this.pkeFileAddress = pkeFileAddress;
        this.configWriteAddress = configWriteAddress;
        this.configFileDatas = configFileDatas;
        this.configFileAddress = configFileAddress;
        this.eepromWriteAddress = eepromWriteAddress;
        this.eepromFileDatas = eepromFileDatas;
        this.eepromFileAddress = eepromFileAddress;
        this.emtgWriteAddress = emtgWriteAddress;
        this.emtgFileDatas = emtgFileDatas;
        this.emtgFileAddress = emtgFileAddress;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.configBoardId = configBoardId;
        this.isSupportMany = isSupportMany;
        this.cnRemarks = cnRemarks;
        this.enRemarks = enRemarks;
        this.emtgCrcDatas = emtgCrcDatas;
        this.isEmtg97 = isEmtg97;
    }

    /**
     * Leaves every reference field null and both int flags at 0, so all four images start absent.
     */
    public KyPkeBindatas(){}

}
