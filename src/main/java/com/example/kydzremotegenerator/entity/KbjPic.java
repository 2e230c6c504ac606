/*
 * Data record for picture versions: a main version plus five per-picture versions, a Long id, Date
 * timestamps and an int delete flag. Fields are public, and the getters and setters only read and
 * write them.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

/**
 * 图片版本信息
 */
public class KbjPic {

    /**
     * A boxed Long, so it stays null after the no-argument constructor until it is set.
     */
    public Long id;// 主键id
    public int picVer;// 主图版本
    public int pic1Ver;// 图片1对应的版本
    public int pic2Ver;// 图片2对应的版本
    public int pic3Ver;// 图片3对应的版本
    public int pic4Ver;// 图片4对应的版本
    public int pic5Ver;// 图片5对应的版本
    public Date createTime;// 创建时间
    public Date updateTime;// 修改时间
    /**
     * An int flag; this class gives its values no meaning of its own.
     */
    public int isDelete;// 是否已删除

    /**
     * Leaves id and both dates null, and every version and isDelete at 0.
     */
    public KbjPic() {
    }


    /**
     * Stores the Date objects as passed, so the caller and this record share them. Date is
     * mutable.
     */
    public KbjPic(Long id, int picVer, int pic1Ver, int pic2Ver, int pic3Ver, int pic4Ver, int pic5Ver, Date createTime, Date updateTime, int isDelete) {
        this.id = id;
        this.picVer = picVer;
        this.pic1Ver = pic1Ver;
        this.pic2Ver = pic2Ver;
        this.pic3Ver = pic3Ver;
        this.pic4Ver = pic4Ver;
        this.pic5Ver = pic5Ver;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isDelete = isDelete;
    }


    /**
     * Returns the shared Date instance, so changing it changes this record.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public int getPic1Ver() {
        return this.pic1Ver;
    }

    public int getPic2Ver() {
        return this.pic2Ver;
    }

    public int getPic3Ver() {
        return this.pic3Ver;
    }

    public int getPic4Ver() {
        return this.pic4Ver;
    }

    public int getPic5Ver() {
        return this.pic5Ver;
    }

    public int getPicVer() {
        return this.picVer;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPic1Ver(int pic1Ver) {
        this.pic1Ver = pic1Ver;
    }

    public void setPic2Ver(int pic2Ver) {
        this.pic2Ver = pic2Ver;
    }

    public void setPic3Ver(int pic3Ver) {
        this.pic3Ver = pic3Ver;
    }

    public void setPic4Ver(int pic4Ver) {
        this.pic4Ver = pic4Ver;
    }

    public void setPic5Ver(int pic5Ver) {
        this.pic5Ver = pic5Ver;
    }

    public void setPicVer(int picVer) {
        this.picVer = picVer;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // String concatenation prints a null id or date as "null", and prints dates through
        // Date.toString.
        return "KbjPic{" +
                "id=" + id +
                ", picVer=" + picVer +
                ", pic1Ver=" + pic1Ver +
                ", pic2Ver=" + pic2Ver +
                ", pic3Ver=" + pic3Ver +
                ", pic4Ver=" + pic4Ver +
                ", pic5Ver=" + pic5Ver +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", isDelete=" + isDelete +
                '}';
    }
}
