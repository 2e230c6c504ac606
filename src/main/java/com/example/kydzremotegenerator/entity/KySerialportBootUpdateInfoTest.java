/*
 * Describes one BOOT file record whose data is split across five separate byte arrays, A through
 * E. Alongside them it holds the file name, suffix, stored address, declared size, write address,
 * a float version, separate Chinese and English remarks, and times kept as strings. Every field is
 * public and has a getter and setter. The sixteen-argument constructor assigns the fields in the
 * order they are declared, and the empty constructor leaves the arrays and strings null, fileSize
 * 0 and version 0.0f. Compared with KyPkeEmtg97BootUpdateInfo, it replaces the single array with
 * five, the int version with a float and the single remark with two.
 */
package com.example.kydzremotegenerator.entity;

public class KySerialportBootUpdateInfoTest {
    public String id;     //ID

    public String createTime;    //创建时间

    public String updateTime;

    public String fileName;       //BOOT文件名

    public String writeAddress;    //BOOT写入的地址

    public byte[] fileDatasA;      //文件A数据

    /**
     * The B to E arrays are independent of one another and of fileSize. Any of them may be null
     * while A is set, and nothing here joins them or checks their lengths.
     */
    public byte[] fileDatasB;

    public byte[] fileDatasC;

    public byte[] fileDatasD;

    public byte[] fileDatasE;

    public String fileAddress;      //文件地址

    public String fileSuffix;     //文件后缀

    public int fileSize;           //文件大小

    /**
     * A float, so a version such as 1.1f is kept as the nearest binary fraction. Printing it or
     * comparing it exactly may not match the decimal text it came from.
     */
    public float version;   // BOOT版本

    public String cnRemarks;   //BOOT中文备注

    public String enRemarks;   //BOOT英文备注

    /**
     * Sixteen positional parameters with five byte arrays in a row, so passing fileDatasB where
     * fileDatasC belongs compiles without complaint.
     */
    public KySerialportBootUpdateInfoTest(String id, String createTime, String updateTime, String fileName, String writeAddress, byte[] fileDatasA, byte[] fileDatasB, byte[] fileDatasC, byte[] fileDatasD, byte[] fileDatasE, String fileAddress, String fileSuffix, int fileSize, float version, String cnRemarks, String enRemarks) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.fileName = fileName;
        this.writeAddress = writeAddress;
        this.fileDatasA = fileDatasA;
        this.fileDatasB = fileDatasB;
        this.fileDatasC = fileDatasC;
        this.fileDatasD = fileDatasD;
        this.fileDatasE = fileDatasE;
        this.fileAddress = fileAddress;
        this.fileSuffix = fileSuffix;
        this.fileSize = fileSize;
        this.version = version;
        this.cnRemarks = cnRemarks;
        this.enRemarks = enRemarks;
    }

    public KySerialportBootUpdateInfoTest() {
    }

    public String getCnRemarks() {
        return cnRemarks;
    }

    public void setCnRemarks(String cnRemarks) {
        this.cnRemarks = cnRemarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnRemarks() {
        return enRemarks;
    }

    public void setEnRemarks(String enRemarks) {
        this.enRemarks = enRemarks;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes fileDatasA
     * for every other holder of this object. The same holds for the B to E getters.
     */
    public byte[] getFileDatasA() {
        return fileDatasA;
    }

    public void setFileDatasA(byte[] fileDatasA) {
        this.fileDatasA = fileDatasA;
    }

    public byte[] getFileDatasB() {
        return fileDatasB;
    }

    public void setFileDatasB(byte[] fileDatasB) {
        this.fileDatasB = fileDatasB;
    }

    public byte[] getFileDatasC() {
        return fileDatasC;
    }

    public void setFileDatasC(byte[] fileDatasC) {
        this.fileDatasC = fileDatasC;
    }

    public byte[] getFileDatasD() {
        return fileDatasD;
    }

    public void setFileDatasD(byte[] fileDatasD) {
        this.fileDatasD = fileDatasD;
    }

    public byte[] getFileDatasE() {
        return fileDatasE;
    }

    public void setFileDatasE(byte[] fileDatasE) {
        this.fileDatasE = fileDatasE;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }
}
