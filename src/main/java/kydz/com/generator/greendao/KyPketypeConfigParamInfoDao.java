package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyPketypeConfigParamInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_PKETYPE_CONFIG_PARAM_INFO".
 */
public class KyPketypeConfigParamInfoDao extends AbstractDao<KyPketypeConfigParamInfo, String> {

    /**
     * Rows are keyed by the string Id column, not the SQLite rowid.
     */
    public static final String TABLENAME = "KY_PKETYPE_CONFIG_PARAM_INFO";

    /**
     * Properties of entity KyPketypeConfigParamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix the bind index (ordinal + 1) and the read column (offset + ordinal). Id
         * must stay at ordinal 0 for readKey. A reorder must be applied to both bindValues
         * overloads and both readEntity methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        /**
         * PkeType is a primitive int. It is always bound, so it is stored as 0 when unset and
         * never as NULL.
         */
        public final static Property PkeType = new Property(1, int.class, "pkeType", false, "PKE_TYPE");
        public final static Property RelationBoardid = new Property(2, String.class, "relationBoardid", false, "RELATION_BOARDID");
        public final static Property ReserveKeys = new Property(3, String.class, "reserveKeys", false, "RESERVE_KEYS");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyPketypeConfigParamInfoDao(DaoConfig config) {
        super(config);
    }

    public KyPketypeConfigParamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the six columns at positions 1 to 6 in Property order. The SQLiteStatement overload
     * must match.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KyPketypeConfigParamInfo entity) {
        // Statements are reused, so clearing is needed for a null field to be written as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPkeType());
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
        String reserveKeys = entity.getReserveKeys();
        if (reserveKeys != null) {
            stmt.bindString(4, reserveKeys);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyPketypeConfigParamInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPkeType());
        String relationBoardid = entity.getRelationBoardid();
        if (relationBoardid != null) {
            stmt.bindString(3, relationBoardid);
        }
        String reserveKeys = entity.getReserveKeys();
        if (reserveKeys != null) {
            stmt.bindString(4, reserveKeys);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the first column of the row at offset is read. A NULL Id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyPketypeConfigParamInfo readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal. For example, with offset 6, pkeType comes from column 7
        // and updateTime from column 11.
        return new KyPketypeConfigParamInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // pkeType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relationBoardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserveKeys
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyPketypeConfigParamInfo entity, int offset) {
        // Replaces every field, including id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkeType(cursor.getInt(offset + 1));
        entity.setRelationBoardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserveKeys(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(KyPketypeConfigParamInfo entity, long rowId) {
        // The id is app-supplied, so the rowId from the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(KyPketypeConfigParamInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KyPketypeConfigParamInfo entity) {
        // A null entity throws NullPointerException here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
