/*
 * Holds one sensor IO-map configuration binary with its names, raw bytes, storage path, suffix,
 * declared size, write address, integer version, remark and time strings. Fields are public and
 * the accessors only read or write them, with no validation or conversion between fields. An
 * instance is either built empty and filled by setters, or filled all at once by the
 * twelve-argument constructor.
 */
package com.example.kydzremotegenerator.entity;

public class KyGsensorIomapConfigInfo {

    public String id; //GUID主键
    public String interiorName; //加速度传感器IO点配置内部名称
    public String fileName; //加速度传感器IO点配置文件名称
    public byte[] fileDatas; //bin文件内容二进制流
    public String fileAddress; //bin文件存储路径
    public String fileSuffix; //bin文件名后缀
    /**
     * Set on its own and never derived from fileDatas, so the two can disagree: a 4096-byte array
     * stored with fileSize left at its default reads back a size of 0.
     */
    public int fileSize; //bin文件文件Size
    /**
     * Kept as text, so this class does no parsing and accepts any address format, or null.
     */
    public String writeAddress; //配置烧录地址
    public int version; //版本号
    public String remark; //备注
    public String createTime;
    public String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's bytes
     * too.
     */
    public byte[] getFileDatas() {
        return fileDatas;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getId() {
        return id;
    }

    public String getInteriorName() {
        return interiorName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through this
     * object.
     */
    public void setFileDatas(byte[] fileDatas) {
        this.fileDatas = fileDatas;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteriorName(String interiorName) {
        this.interiorName = interiorName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }

    /**
     * Arguments are positional and most are Strings, so swapping two of them still compiles. The
     * order follows the field declarations, with the byte array fourth and the two ints at
     * positions seven and nine.
     */
    public KyGsensorIomapConfigInfo(String id, String interiorName, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime){
        this.id = id;
        this.interiorName = interiorName;
        this.fileName = fileName;
        this.fileDatas = fileDatas;
        this.fileAddress = fileAddress;
        this.fileSuffix = fileSuffix;
        this.fileSize = fileSize;
        this.writeAddress = writeAddress;
        this.version = version;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public KyGsensorIomapConfigInfo(){}

}
