/*
 * Maps KyGsensorIomapBoardRelationInfo objects to and from the five columns of
 * KY_GSENSOR_IOMAP_BOARD_RELATION_INFO for greenDAO's AbstractDao. The base DAO calls bindValues
 * when writing and readKey or readEntity when loading. Each entity holds a String id key, a String
 * gsensorConfigInteriorName, an int boardId and two time fields kept as text. Properties ordinals,
 * bind indexes (ordinal plus one) and cursor offsets have to stay aligned in every method.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyGsensorIomapBoardRelationInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/** 
 * DAO for table "KY_GSENSOR_IOMAP_BOARD_RELATION_INFO".
*/
public class KyGsensorIomapBoardRelationInfoDao extends AbstractDao<KyGsensorIomapBoardRelationInfo, String> {

    public static final String TABLENAME = "KY_GSENSOR_IOMAP_BOARD_RELATION_INFO";

    /**
     * Properties of entity KyGsensorIomapBoardRelationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0 (fourth argument true), stored in a column named "Id".
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property GsensorConfigInteriorName = new Property(1, String.class, "gsensorConfigInteriorName", false, "GSENSOR_CONFIG_INTERIOR_NAME");
        /**
         * Primitive int, so this column is always written and is read without an isNull check.
         */
        public final static Property BoardId = new Property(2, int.class, "boardId", false, "BOARD_ID");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyGsensorIomapBoardRelationInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyGsensorIomapBoardRelationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Clears earlier bindings first so that, on a reused statement, null string fields skipped
     * below are NULL rather than left over from the last entity. Bind index is ordinal plus one,
     * so boardId at ordinal 2 goes to index 3.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KyGsensorIomapBoardRelationInfo entity) {
        DatabaseStatement sqlStmt = stmt;
        sqlStmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            sqlStmt.bindString(1, Id);
        }
 
        String GsensorConfigInteriorName = entity.getGsensorConfigInteriorName();
        if (GsensorConfigInteriorName != null) {
            sqlStmt.bindString(2, GsensorConfigInteriorName);
        }
        // boardId is bound unconditionally, widened from int to long.
        sqlStmt.bindLong(3, entity.getBoardId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            sqlStmt.bindString(4, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            sqlStmt.bindString(5, UpdateTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same fields at the same indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KyGsensorIomapBoardRelationInfo entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String GsensorConfigInteriorName = entity.getGsensorConfigInteriorName();
        if (GsensorConfigInteriorName != null) {
            stmt.bindString(2, GsensorConfigInteriorName);
        }
        stmt.bindLong(3, entity.getBoardId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(4, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(5, UpdateTime);
        }
    }

    /**
     * Returns only the String key at offset, or null for a NULL column.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KyGsensorIomapBoardRelationInfo readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns from offset. For example, with offset 4 the Id is column
        // 4, boardId column 6 and UpdateTime column 8. Nullable text columns are checked with
        // isNull first.
        KyGsensorIomapBoardRelationInfo entity = new KyGsensorIomapBoardRelationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GsensorConfigInteriorName
            cursor.getInt(offset + 2), // boardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // UpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KyGsensorIomapBoardRelationInfo entity, int offset) {
        // Refills an existing instance with the same column layout as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGsensorConfigInteriorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoardId(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(KyGsensorIomapBoardRelationInfo entity, long rowId) {
        // rowId is ignored, since the key is the entity's own String id.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KyGsensorIomapBoardRelationInfo entity) {
        // Returns null for a null entity; otherwise returns the id, which can itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KyGsensorIomapBoardRelationInfo entity) {
        // True only when the id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Lets the base DAO refresh loaded instances in place using the three-argument readEntity.
        return true;  
    }

}
