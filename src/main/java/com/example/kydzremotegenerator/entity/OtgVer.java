/*
 * Holds one OTG file record: an int type code, file name and suffix, the raw data bytes, a DFU
 * address and a write start address as strings, an int ver and an int remark, plus an id and
 * string times. The eleven-argument constructor sits before the field declarations and fills every
 * field. The empty constructor leaves the strings and the array null and the three ints zero.
 * Fields are public with getters and setters, and toString gives a one-line summary.
 */
package com.example.kydzremotegenerator.entity;

public class OtgVer {
    //单片机内部版本号信息
    public OtgVer(String id, String createTime, String updateTime, int bleType, String fileName, String fileSuffix, byte[] fileBleData, String fileBleAddress, String fileBleWriteAdder, int ver, int remark) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.bleType = bleType;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
        this.fileBleData = fileBleData;
        this.fileBleAddress = fileBleAddress;
        this.fileBleWriteAdder = fileBleWriteAdder;
        this.ver = ver;
        this.remark = remark;
    }

    public String id;
    public String createTime;    //创建时间
    public String updateTime;
    public int bleType;                //OTG类型
    public String fileName;            //文件名
    public String fileSuffix;          //文件后缀
    /**
     * Stored and returned by reference, so the getter hands back this same array. Replacing it
     * through the setter changes the length that toString reports.
     */
    public byte[] fileBleData;        //蓝牙数据
    public String fileBleAddress;      //文件蓝牙DFU地址
    /**
     * Kept as a String like fileBleAddress, and nothing in this class parses or validates either
     * address.
     */
    public String fileBleWriteAdder;   //文件写入起始地址
    public int ver;                  //版本号
    /**
     * An int here, unlike the String remark of KyPkeEmtg97BootUpdateInfo, so an unset remark reads
     * as 0 rather than null.
     */
    public int remark;

    public int getBleType() {
        return bleType;
    }

    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileBleAddress() {
        return fileBleAddress;
    }

    public void setFileBleAddress(String fileBleAddress) {
        this.fileBleAddress = fileBleAddress;
    }

    public byte[] getFileBleData() {
        return fileBleData;
    }

    public void setFileBleData(byte[] fileBleData) {
        this.fileBleData = fileBleData;
    }

    public String getFileBleWriteAdder() {
        return fileBleWriteAdder;
    }

    public void setFileBleWriteAdder(String fileBleWriteAdder) {
        this.fileBleWriteAdder = fileBleWriteAdder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public OtgVer() {
    }

    /**
     * Strings are quoted and ints printed bare, so a default object prints bleType=0, ver=0 and
     * remark=0 next to quoted null strings.
     */
    @Override
    public String toString() {
        // Prints null for the length when fileBleData is null, for example after the no-argument
        // constructor. Only the array's length is printed, not its contents.
        return "OtgVer{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", bleType=" + bleType +
                ", fileName='" + fileName + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", fileBleData.length=" + (fileBleData == null ? "null" : fileBleData.length) +
                ", fileBleAddress='" + fileBleAddress + '\'' +
                ", fileBleWriteAdder='" + fileBleWriteAdder + '\'' +
                ", ver=" + ver +
                ", remark=" + remark +
                '}';
    }
}
