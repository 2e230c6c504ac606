/*
 * Holds one typed boot-update binary. It has the same file fields as KyPkeBootUpdateInfo, plus an
 * int fileType that classifies the package. Fields are public and accessors read or write them
 * with no checks. Because fileType is last in both the field list and the constructor, the other
 * eleven arguments line up with KyPkeBootUpdateInfo's constructor.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBootUpdateTypeInfo {

    public String id; //GUID主键
    public String fileName; //bin文件名称
    public byte[] fileDatas;  //bin文件内容二进制流
    public String fileAddress; //bin文件存储路径
    public String fileSuffix; //bin文件名后缀
    /**
     * Not computed from fileDatas; the caller must supply the matching length, for example 512 for
     * a 512-byte array.
     */
    public int fileSize; //bin文件文件大小
    public String writeAddress; //PKE芯片刷写地址
    public int version; //版本号
    public String remark; //备注
    public String createTime;
    public String updateTime;
    /**
     * No range is enforced: any int is stored, and the empty constructor leaves it at 0, so 0
     * cannot be told apart from an unset type.
     */
    public int fileType; //升级包种类

    public String getCreateTime() {
        return createTime;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    /**
     * Returns the stored array itself, so writes through it change this object.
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

    public int getFileType() {
        return fileType;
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
     * Stores the caller's array reference without copying it.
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

    public void setFileType(int fileType) {
        this.fileType = fileType;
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
     * fileType is the last of the twelve arguments; the preceding int arguments are fileSize and
     * version, and swapping any of these three still compiles.
     */
    public KyPkeBootUpdateTypeInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime, int fileType){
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
        this.fileType = fileType;
    }

    public KyPkeBootUpdateTypeInfo(){}

}
