/*
 * Holds one stored chip data image: interior and display names, a write address kept as text, the
 * raw bytes, a storage path, a version, time strings and remarks in two languages. Fields are
 * public and accessors read or write them directly, with no checks. Unlike the boot-update
 * classes, it keeps version as a String and has no suffix or size field.
 */
package com.example.kydzremotegenerator.entity;

public class KyImmoStroage {

    public String id; //guid主键
    public String interiorName; //PKE内部名称
    public String fileName; //PKE名称
    public String writeAddress; //写入PIN码感应芯片的数据地址
    public byte[] fileDatas; //Pin码感应芯片数据
    public String fileAddress; //PIN码感应芯片数据存储路径
    /**
     * As a String, a plain comparison orders values as text: "10" sorts before "9", because the
     * first characters are compared.
     */
    public String version; //版本号
    public String createTime;
    public String updateTime;
    /**
     * cnRemarks and enRemarks are set independently; neither falls back to the other when one is
     * null.
     */
    public String cnRemarks;
    public String enRemarks;

    public String getCnRemarks() {
        return cnRemarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnRemarks() {
        return enRemarks;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes through it change this object.
     */
    public byte[] getFileDatas() {
        return fileDatas;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setCnRemarks(String cnRemarks) {
        this.cnRemarks = cnRemarks;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnRemarks(String enRemarks) {
        this.enRemarks = enRemarks;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    /**
     * Keeps the caller's array reference, so the same bytes are shared with the caller.
     */
    public void setFileDatas(byte[] fileDatas) {
        this.fileDatas = fileDatas;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }

    /**
     * Takes writeAddress before fileDatas and fileAddress, in field order. Every argument is
     * stored unchecked, and swapping two String arguments still compiles.
     */
    public KyImmoStroage(String id, String interiorName, String fileName, String writeAddress, byte[] fileDatas, String fileAddress, String version, String createTime, String updateTime, String cnRemarks, String enRemarks){
        this.id = id;
        this.interiorName = interiorName;
        this.fileName = fileName;
        this.writeAddress = writeAddress;
        this.fileDatas = fileDatas;
        this.fileAddress = fileAddress;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.cnRemarks = cnRemarks;
        this.enRemarks = enRemarks;
    }

    /**
     * Leaves every field null, including fileDatas.
     */
    public KyImmoStroage(){}

}
