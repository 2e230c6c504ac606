/*
 * Plain data holder for a brand: English and Chinese names, two picture byte arrays, a supported
 * area, string timestamps and a picture address. All fields are public, so the getters and setters
 * are just another way to reach the same state.
 */
package com.example.kydzremotegenerator.entity;

/**
 * 品牌实体
 */
public class Brand {
    public String enName;//商标英文名称
    public String cnName;//商标中文名称
    public byte[] picData;// 商标图片
    public byte[] enPic;
    public String area;// 支持地区
    public String createTime;// 创建时间
    public String updateTime;// 修改时间
    /**
     * Neither constructor sets it and it has no accessor, so it stays 0 unless assigned directly.
     */
    public int picAddress;// 商标图片地址

    public Brand() {
    }

    /**
     * Stores the given arrays themselves, so later changes made by the caller show through.
     */
    public Brand(String enName, String cnName, byte[] picData, byte[] enPic, String area, String createTime, String updateTime) {
        this.enName = enName;
        this.cnName = cnName;
        this.picData = picData;
        this.enPic = enPic;
        this.area = area;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getArea() {
        return this.area;
    }

    public String getCnName() {
        return this.cnName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getEnName() {
        return this.enName;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getEnPic() {
        return this.enPic;
    }

    public byte[] getPicData() {
        return this.picData;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEnPic(byte[] enPic) {
        this.enPic = enPic;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints only the lengths of picData and enPic, with 0 for a null array, rather than their
        // bytes.
        builder.append("Brand{enName='").append(this.enName).append('\'').append(", cnName='").append(this.cnName).append('\'').append(", picData.size=").append(this.picData == null ? 0 : this.picData.length).append(", enPic.size=").append(this.enPic == null ? 0 : this.enPic.length).append(", area='").append(this.area).append('\'').append(", createTime='").append(this.createTime).append('\'').append(", updateTime='").append(this.updateTime).append('\'').append(", picAddress=").append(this.picAddress).append('}');
        return builder.toString();
    }
}
