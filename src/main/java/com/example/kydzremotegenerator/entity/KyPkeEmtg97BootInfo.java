/*
 * Holds one boot binary for the EMTG97 target: file name, raw bytes, storage path, suffix,
 * declared size, write address as text, an integer version, a remark and time strings. It has the
 * same fields as KyPkeBootUpdateInfo but is a separate class, and no field links it to a
 * KyPkeBindatas row. Accessors only read or write the public fields.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeEmtg97BootInfo {

    public String id; //guid主键
    public String fileName; //bin文件名称
    public byte[] fileDatas;  //bin文件内容二进制流
    public String fileAddress; //bin文件存储路径
    public String fileSuffix; //bin文件名后缀
    /**
     * Set on its own and never checked against fileDatas.length.
     */
    public int fileSize; //bin文件文件Size
    public String writeAddress; //emtg97刷写地址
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
     * Returns the stored array itself, so changes through it alter this object.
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
     * Stores the caller's array reference, so the bytes stay shared with the caller.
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
     * The arguments follow field order. fileSize and version are the only ints, at positions six
     * and eight, and every value is stored unchecked.
     */
    public KyPkeEmtg97BootInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime){
        this.id = id;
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

    /**
     * Leaves all references null and both ints at 0.
     */
    public KyPkeEmtg97BootInfo(){}

}
