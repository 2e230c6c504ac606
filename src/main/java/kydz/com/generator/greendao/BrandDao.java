/*
 * Maps Brand objects to rows of the BRAND table for greenDAO. The table has seven nullable
 * columns, two of them byte blobs, and every method reads or writes them in one fixed order. Each
 * Properties ordinal is that column's cursor offset, and the ordinal plus one is its bind index in
 * both bindValues variants. Brand has no primary key, so the key methods return null or false, and
 * the row id from an insert is not kept.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.Brand;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BRAND".
*/
public class BrandDao extends AbstractDao<Brand, Void> {

    public static final String TABLENAME = "BRAND";

    /**
     * Properties of entity Brand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must match the offset+0 to offset+6 reads in readEntity and the bind
         * indexes 1 to 7. The false argument marks no column as the primary key.
         */
        public final static Property EnName = new Property(0, String.class, "enName", false, "EN_NAME");
        public final static Property CnName = new Property(1, String.class, "cnName", false, "CN_NAME");
        /**
         * PicData and EnPic hold raw bytes; they are bound with bindBlob and read back with
         * getBlob.
         */
        public final static Property PicData = new Property(2, byte[].class, "picData", false, "PIC_DATA");
        public final static Property EnPic = new Property(3, byte[].class, "enPic", false, "EN_PIC");
        public final static Property Area = new Property(4, String.class, "area", false, "AREA");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Config-only constructor, with no session attached.
     */
    public BrandDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is created for a DaoSession, which is passed on to the base class.
     */
    public BrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Uses the same column order as the SQLiteStatement variant, so change both together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Brand entity) {
        DatabaseStatement wrapper = stmt;
        // A statement may be reused for several entities. Clearing it first means a null field
        // becomes NULL instead of keeping the previous entity's value.
        wrapper.clearBindings();
 
        String enName = entity.getEnName();
        // A null field is not bound, so its column is written as NULL.
        if (enName != null) {
            wrapper.bindString(1, enName);
        }
 
        String cnName = entity.getCnName();
        if (cnName != null) {
            // Bind indexes start at 1, one above each ordinal: cnName has ordinal 1, so it binds
            // to index 2.
            wrapper.bindString(2, cnName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            wrapper.bindBlob(3, picData);
        }
 
        byte[] enPic = entity.getEnPic();
        if (enPic != null) {
            wrapper.bindBlob(4, enPic);
        }
 
        String area = entity.getArea();
        if (area != null) {
            wrapper.bindString(5, area);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            wrapper.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            wrapper.bindString(7, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Brand entity) {
        // Clearing the statement here serves the same purpose for a raw SQLiteStatement: no value
        // carries over from an earlier entity.
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(1, enName);
        }
 
        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(2, cnName);
        }
 
        byte[] picData = entity.getPicData();
        if (picData != null) {
            stmt.bindBlob(3, picData);
        }
 
        byte[] enPic = entity.getEnPic();
        if (enPic != null) {
            stmt.bindBlob(4, enPic);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(5, area);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(7, updateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Brand has no key column, so there is no key to read from the cursor.
        return null;
    }    

    @Override
    public Brand readEntity(Cursor cursor, int offset) {
        // Reads the seven columns starting at offset, in Property order; offset lets the Brand
        // columns begin anywhere in the cursor row. SQL NULL becomes Java null.
        Brand entity = new Brand( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // enName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cnName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // picData
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // enPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Brand entity, int offset) {
        // Refills an existing Brand in place, using the same offsets and null handling as the
        // constructor path above.
        entity.setEnName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCnName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setEnPic(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded and not written into the entity.
     */
    @Override
    public final Void updateKeyAfterInsert(Brand entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Brand entity) {
        return null;
    }

    /**
     * Always false, matching getKey's null: no Brand counts as having a key.
     */
    @Override
    public boolean hasKey(Brand entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
