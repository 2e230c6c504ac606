/*
 * Maps KyBoardConfigParamInfo objects to and from rows of KY_BOARD_CONFIG_PARAM_INFO for
 * greenDAO's AbstractDao, which calls bindValues to write a row and readKey or readEntity to load
 * one. Each column's Properties ordinal, its bind index (ordinal plus one) and its cursor offset
 * have to stay aligned across both bindValues overloads and both readEntity methods. The key is
 * the entity's own String id, not the SQLite rowid.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/** 
 * DAO for table "KY_BOARD_CONFIG_PARAM_INFO".
*/
public class KyBoardConfigParamInfoDao extends AbstractDao<KyBoardConfigParamInfo, String> {

    public static final String TABLENAME = "KY_BOARD_CONFIG_PARAM_INFO";

    /**
     * Properties of entity KyBoardConfigParamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true); unlike
         * the other columns, its column name is "Id" rather than upper case.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property ConfigParam = new Property(1, byte[].class, "configParam", false, "CONFIG_PARAM");
        public final static Property RelationBoardid = new Property(2, String.class, "relationBoardid", false, "RELATION_BOARDID");
        public final static Property ConfigPresskeyDatas = new Property(3, String.class, "configPresskeyDatas", false, "CONFIG_PRESSKEY_DATAS");
        /**
         * Declared as primitive int, so it is bound and read without the null checks that the
         * other columns get.
         */
        public final static Property PicId = new Property(4, int.class, "picId", false, "PIC_ID");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyBoardConfigParamInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyBoardConfigParamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills one insert or update statement from the entity, at 1-based indexes equal to each
     * Property ordinal plus one. clearBindings runs first because a statement can be reused. A
     * field that is null now is then skipped and stays NULL instead of keeping the previous
     * entity's value.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KyBoardConfigParamInfo entity) {
        DatabaseStatement sqlStmt = stmt;
        sqlStmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            sqlStmt.bindString(1, Id);
        }
 
        byte[] ConfigParam = entity.getConfigParam();
        if (ConfigParam != null) {
            sqlStmt.bindBlob(2, ConfigParam);
        }
 
        String RelationBoardid = entity.getRelationBoardid();
        if (RelationBoardid != null) {
            sqlStmt.bindString(3, RelationBoardid);
        }
 
        String ConfigPresskeyDatas = entity.getConfigPresskeyDatas();
        if (ConfigPresskeyDatas != null) {
            sqlStmt.bindString(4, ConfigPresskeyDatas);
        }
        sqlStmt.bindLong(5, entity.getPicId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            sqlStmt.bindString(6, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            sqlStmt.bindString(7, UpdateTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's own SQLiteStatement. Both
     * must keep the same index order, or rows written through one path would read back shifted.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KyBoardConfigParamInfo entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        byte[] ConfigParam = entity.getConfigParam();
        if (ConfigParam != null) {
            stmt.bindBlob(2, ConfigParam);
        }
 
        String RelationBoardid = entity.getRelationBoardid();
        if (RelationBoardid != null) {
            stmt.bindString(3, RelationBoardid);
        }
 
        String ConfigPresskeyDatas = entity.getConfigPresskeyDatas();
        if (ConfigPresskeyDatas != null) {
            stmt.bindString(4, ConfigPresskeyDatas);
        }
        stmt.bindLong(5, entity.getPicId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(7, UpdateTime);
        }
    }

    /**
     * Reads only the key: the String at the entity's first column, or null when that column is
     * NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KyBoardConfigParamInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset, so the row may
        // carry other columns before this entity's. For example, with offset 3 the Id comes from
        // column 3, ConfigParam from column 4 and UpdateTime from column 9.
        KyBoardConfigParamInfo entity = new KyBoardConfigParamInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // ConfigParam
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RelationBoardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ConfigPresskeyDatas
            cursor.getInt(offset + 4), // PicId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // UpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KyBoardConfigParamInfo entity, int offset) {
        // Refills an existing instance in place with the same column layout as the constructor
        // path, so the two readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConfigParam(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setRelationBoardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConfigPresskeyDatas(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicId(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(KyBoardConfigParamInfo entity, long rowId) {
        // The rowId that SQLite assigned is ignored, because the key is the entity's own String id
        // and nothing needs writing back after insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KyBoardConfigParamInfo entity) {
        // Returns null for a null entity instead of failing; otherwise returns the id, which may
        // itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KyBoardConfigParamInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that instances of this entity may be refilled in
        // place, as the three-argument readEntity does.
        return true;  
    }

}
