package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyRemoteBoardRelation;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_REMOTE_BOARD_RELATION".
 */
public class KyRemoteBoardRelationDao extends AbstractDao<KyRemoteBoardRelation, String> {

    /**
     * Table name the generated schema uses; Properties' column names belong to this table.
     */
    public static final String TABLENAME = "KY_REMOTE_BOARD_RELATION";

    /**
     * Properties of entity KyRemoteBoardRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag). Each ordinal is one less than its bind
         * index and equals its cursor offset from the row start.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property RemoteCode = new Property(1, String.class, "remoteCode", false, "REMOTE_CODE");
        public final static Property BoardId = new Property(2, int.class, "boardId", false, "BOARD_ID");
        public final static Property WriteDatas = new Property(3, byte[].class, "writeDatas", false, "WRITE_DATAS");
        public final static Property CreateTime = new Property(4, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(5, Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyRemoteBoardRelationDao(DaoConfig config) {
        super(config);
    }

    public KyRemoteBoardRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyRemoteBoardRelation entity) {
        // Null fields are skipped, not bound, so clearing first leaves them NULL. Without it, a
        // reused statement would keep the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        // boardId is an int, so it is always bound, and readEntity reads it with no null check.
        stmt.bindLong(3, entity.getBoardId());
        byte[] writeDatas = entity.getWriteDatas();
        if (writeDatas != null) {
            stmt.bindBlob(4, writeDatas);
        }
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Dates are stored as epoch milliseconds and read back with new Date(getLong).
            stmt.bindLong(5, createTime.getTime());
        }
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyRemoteBoardRelation entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        stmt.bindLong(3, entity.getBoardId());
        byte[] writeDatas = entity.getWriteDatas();
        if (writeDatas != null) {
            stmt.bindBlob(4, writeDatas);
        }
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime.getTime());
        }
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 from offset, read as null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyRemoteBoardRelation readEntity(Cursor cursor, int offset) {
        // Argument order must follow the Properties ordinals; adding a column shifts every later
        // offset.
        return new KyRemoteBoardRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteCode
            cursor.getInt(offset + 2), // boardId
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // writeDatas
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // createTime
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyRemoteBoardRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemoteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoardId(cursor.getInt(offset + 2));
        entity.setWriteDatas(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
    }

    /**
     * The key is the caller-set string id, so an insert's rowId never replaces it.
     */
    @Override
    protected final String updateKeyAfterInsert(KyRemoteBoardRelation entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyRemoteBoardRelation entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * An entity with a null id counts as having no key.
     */
    @Override
    public boolean hasKey(KyRemoteBoardRelation entity) {
        return entity.getId() != null;
    }

    /**
     * Rows with a key may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
