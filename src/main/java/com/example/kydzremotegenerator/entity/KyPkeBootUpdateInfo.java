/*
 * Holds one boot-update binary with no board link: file name, raw bytes, storage path, suffix,
 * declared size, write address as text, an integer version, a remark and time strings. Fields are
 * public and each accessor reads or writes exactly one field. Instances are filled either by
 * setters after the empty constructor or by the eleven-argument constructor.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBootUpdateInfo {

    public String id; //GUID主键
    public String fileName; //bin文件名称
    public byte[] fileDatas;  //bin文件内容二进制流
    public String fileAddress; //bin文件存储路径
    public String fileSuffix; //bin文件名后缀
    /**
     * Set independently of fileDatas, so it holds whatever number the caller supplies, even when
     * that differs from fileDatas.length.
     */
    public int fileSize; //bin文件文件Size
    public String writeAddress; //PKE芯片刷写地址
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
     * Returns the stored array itself, so changes made through it show in this object.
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
     * Keeps the caller's reference, so the bytes stay shared with the caller.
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
     * The arguments follow field order. The two ints are fileSize at position six and version at
     * position eight, and swapped String arguments still compile.
     */
    public KyPkeBootUpdateInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime){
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
     * Leaves all references null and fileSize and version at 0.
     */
    public KyPkeBootUpdateInfo(){}

}
