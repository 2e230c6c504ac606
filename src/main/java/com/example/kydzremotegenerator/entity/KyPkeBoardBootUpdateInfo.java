/*
 * Holds one boot-update binary tied to a board. It has the same file fields as
 * KyPkeBootUpdateInfo, plus an int board id and an int flag for the S board. Fields are public and
 * accessors pass values straight through, with no checks between fields. The no-argument
 * constructor leaves the Strings and fileDatas null and the ints at 0.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBoardBootUpdateInfo {
    public String id; //GUID主键
    public int boardId; //板子ID
    /**
     * An int rather than a boolean, so any value is stored; nothing restricts it to 0 or 1.
     */
    public int isSBoard; //是否属于S板
    public String fileName; //刷写文件名称
    public byte[] fileDatas;  //bin文件内容二进制流
    public String fileAddress; //bin文件存储路径
    public String fileSuffix; //bin文件名后缀
    /**
     * Not derived from fileDatas; a 2048-byte array stored with fileSize 0 keeps both values,
     * because neither setter looks at the other field.
     */
    public int fileSize; //bin文件文件Size
    public String writeAddress; //刷写地址
    /**
     * An int, so versions compare as numbers and 10 sorts after 9, unlike the String versions in
     * KyPkeBindatas and KyImmoStroage.
     */
    public int version; //版本号
    public String remark; //备注
    public String createTime;
    public String updateTime;

    public int getBoardId() {
        return boardId;
    }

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

    public String getId() {
        return id;
    }

    public int getIsSBoard() {
        return isSBoard;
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

    public void setBoardId(int boardId) {
        this.boardId = boardId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSBoard(int isSBoard) {
        this.isSBoard = isSBoard;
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
     * boardId and isSBoard are adjacent int arguments, so passing them in the wrong order still
     * compiles and silently swaps the two values.
     */
    public KyPkeBoardBootUpdateInfo(String id, int boardId, int isSBoard, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime){
        this.id = id;
        this.boardId = boardId;
        this.isSBoard = isSBoard;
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

    public KyPkeBoardBootUpdateInfo(){}

}
