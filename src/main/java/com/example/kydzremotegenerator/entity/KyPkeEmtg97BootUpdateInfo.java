/*
 * Holds one BOOT file record as plain mutable data: an id, the file name, suffix and stored
 * address, its raw bytes and declared size, the address it is written to, an int version, a
 * remark, and creation and update times kept as strings. Every field is public and also has a
 * getter and setter, so callers may use either. The full constructor fills all eleven fields in
 * one call. The no-argument one leaves the strings and the array null and both ints zero.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeEmtg97BootUpdateInfo {
    public String id;     //ID
    public String fileName;       //BOOT文件名
    /**
     * Held by reference. The constructor and the setter store the caller's array and the getter
     * hands back that same array, so changing its bytes afterwards changes this record.
     */
    public byte[] fileDatas;      //文件数据
    public String fileAddress;      //文件地址
    public String fileSuffix;     //文件后缀
    /**
     * Set independently of fileDatas, and nothing here checks that it equals fileDatas.length. A
     * record built with 2048 bytes can still report any size.
     */
    public int fileSize;           //文件大小
    /**
     * Kept as text rather than a number, so any parsing of the address happens outside this class.
     */
    public String writeAddress;    //BOOT写入的地址
    public int version;   // BOOT版本
    public String remark;   //BOOT备注
    public String createTime;    //创建时间
    public String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public byte[] getFileDatas() {
        return fileDatas;
    }

    public void setFileDatas(byte[] fileDatas) {
        this.fileDatas = fileDatas;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }

    /**
     * Arguments are taken in field declaration order. Both versions and sizes are ints, so passing
     * fileSize and version in swapped positions still compiles.
     */
    public KyPkeEmtg97BootUpdateInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime) {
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

    public KyPkeEmtg97BootUpdateInfo() {
    }
}
