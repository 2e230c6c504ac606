/*
 * Maps KbjPic entities to rows of the ten-column KBJ_PIC table for greenDAO's AbstractDao, which
 * calls these methods to write and read rows. bindValues writes an entity into statement
 * parameters 1 to 10, and the readEntity overloads build or refill an entity from cursor columns
 * offset to offset+9. The key methods use the nullable id column as the primary key. Properties,
 * the bind indexes and the cursor offsets share one column order, so any column change must be
 * made in all of them.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KbjPic;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KBJ_PIC".
*/
public class KbjPicDao extends AbstractDao<KbjPic, Long> {

    public static final String TABLENAME = "KBJ_PIC";

    /**
     * Properties of entity KbjPic.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is bind parameter n+1 and cursor column offset+n. For example, CreateTime has
         * ordinal 7, so it binds at 8 and is read at offset+7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property PicVer = new Property(1, int.class, "picVer", false, "PIC_VER");
        public final static Property Pic1Ver = new Property(2, int.class, "pic1Ver", false, "PIC1_VER");
        public final static Property Pic2Ver = new Property(3, int.class, "pic2Ver", false, "PIC2_VER");
        public final static Property Pic3Ver = new Property(4, int.class, "pic3Ver", false, "PIC3_VER");
        public final static Property Pic4Ver = new Property(5, int.class, "pic4Ver", false, "PIC4_VER");
        public final static Property Pic5Ver = new Property(6, int.class, "pic5Ver", false, "PIC5_VER");
        public final static Property CreateTime = new Property(7, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsDelete = new Property(9, int.class, "isDelete", false, "IS_DELETE");
    }


    public KbjPicDao(DaoConfig config) {
        super(config);
    }
    
    public KbjPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KbjPic entity) {
        // The statement may be reused, so clearing matters. A null id or date leaves its parameter
        // unbound, which SQLite reads as NULL; without clearBindings, the previous entity's value
        // would stay bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds nothing, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then stores back on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPicVer());
        stmt.bindLong(3, entity.getPic1Ver());
        stmt.bindLong(4, entity.getPic2Ver());
        stmt.bindLong(5, entity.getPic3Ver());
        stmt.bindLong(6, entity.getPic4Ver());
        stmt.bindLong(7, entity.getPic5Ver());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Dates are stored as epoch milliseconds. A Date of 1500 ms is written as 1500, and
            // readEntity turns it back with new Date(1500).
            stmt.bindLong(8, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime.getTime());
        }
        stmt.bindLong(10, entity.getIsDelete());
    }

    /**
     * Same layout as the SQLiteStatement overload, and the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KbjPic entity) {
        DatabaseStatement statement = stmt;
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, entity.getPicVer());
        statement.bindLong(3, entity.getPic1Ver());
        statement.bindLong(4, entity.getPic2Ver());
        statement.bindLong(5, entity.getPic3Ver());
        statement.bindLong(6, entity.getPic4Ver());
        statement.bindLong(7, entity.getPic5Ver());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            statement.bindLong(8, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            statement.bindLong(9, updateTime.getTime());
        }
        statement.bindLong(10, entity.getIsDelete());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KbjPic readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in the row. With offset 4, id is read
        // at column 4 and isDelete at column 13.
        KbjPic entity = new KbjPic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // picVer
            cursor.getInt(offset + 2), // pic1Ver
            cursor.getInt(offset + 3), // pic2Ver
            cursor.getInt(offset + 4), // pic3Ver
            cursor.getInt(offset + 5), // pic4Ver
            cursor.getInt(offset + 6), // pic5Ver
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // createTime
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // updateTime
            cursor.getInt(offset + 9) // isDelete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KbjPic entity, int offset) {
        // Refills an existing object in place, using the same offsets and null rules as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPicVer(cursor.getInt(offset + 1));
        entity.setPic1Ver(cursor.getInt(offset + 2));
        entity.setPic2Ver(cursor.getInt(offset + 3));
        entity.setPic3Ver(cursor.getInt(offset + 4));
        entity.setPic4Ver(cursor.getInt(offset + 5));
        entity.setPic5Ver(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setIsDelete(cursor.getInt(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(KbjPic entity, long rowId) {
        // rowId is the new row's id from the insert. Storing it on the entity makes hasKey true
        // afterwards, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KbjPic entity) {
        // getKey accepts null and returns null. hasKey below calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KbjPic entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks KbjPic as updatable, so update calls on this DAO are allowed.
        return true;
    }
    
}
