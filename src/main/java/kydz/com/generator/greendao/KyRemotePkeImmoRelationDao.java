package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyRemotePkeImmoRelation;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_REMOTE_PKE_IMMO_RELATION".
 */
public class KyRemotePkeImmoRelationDao extends AbstractDao<KyRemotePkeImmoRelation, String> {

    /**
     * Table name the generated schema uses; Properties' column names belong to this table.
     */
    public static final String TABLENAME = "KY_REMOTE_PKE_IMMO_RELATION";

    /**
     * Properties of entity KyRemotePkeImmoRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag). Each ordinal is one less than its bind
         * index and equals its cursor offset from the row start.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property RemoteCode = new Property(1, String.class, "remoteCode", false, "REMOTE_CODE");
        public final static Property PkeInteriorName = new Property(2, String.class, "pkeInteriorName", false, "PKE_INTERIOR_NAME");
        public final static Property ImmoInteriorName = new Property(3, String.class, "immoInteriorName", false, "IMMO_INTERIOR_NAME");
        public final static Property PkeVersion = new Property(4, String.class, "pkeVersion", false, "PKE_VERSION");
        public final static Property ImmoVersion = new Property(5, String.class, "immoVersion", false, "IMMO_VERSION");
        public final static Property CreateTime = new Property(6, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyRemotePkeImmoRelationDao(DaoConfig config) {
        super(config);
    }

    public KyRemotePkeImmoRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyRemotePkeImmoRelation entity) {
        // Null fields are skipped, not bound, so clearing first leaves them NULL. Without it, a
        // reused statement would keep the previous entity's value in that column.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        // The four name and version strings bind at 3 to 6, in the same order as Properties and
        // readEntity.
        String pkeInteriorName = entity.getPkeInteriorName();
        if (pkeInteriorName != null) {
            stmt.bindString(3, pkeInteriorName);
        }
        String immoInteriorName = entity.getImmoInteriorName();
        if (immoInteriorName != null) {
            stmt.bindString(4, immoInteriorName);
        }
        String pkeVersion = entity.getPkeVersion();
        if (pkeVersion != null) {
            stmt.bindString(5, pkeVersion);
        }
        String immoVersion = entity.getImmoVersion();
        if (immoVersion != null) {
            stmt.bindString(6, immoVersion);
        }
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Dates are stored as epoch milliseconds and read back with new Date(getLong).
            stmt.bindLong(7, createTime.getTime());
        }
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyRemotePkeImmoRelation entity) {
        // Clears for the same reason as the DatabaseStatement overload; the two overloads must
        // bind the same indices.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String remoteCode = entity.getRemoteCode();
        if (remoteCode != null) {
            stmt.bindString(2, remoteCode);
        }
        String pkeInteriorName = entity.getPkeInteriorName();
        if (pkeInteriorName != null) {
            stmt.bindString(3, pkeInteriorName);
        }
        String immoInteriorName = entity.getImmoInteriorName();
        if (immoInteriorName != null) {
            stmt.bindString(4, immoInteriorName);
        }
        String pkeVersion = entity.getPkeVersion();
        if (pkeVersion != null) {
            stmt.bindString(5, pkeVersion);
        }
        String immoVersion = entity.getImmoVersion();
        if (immoVersion != null) {
            stmt.bindString(6, immoVersion);
        }
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime.getTime());
        }
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 from offset, read as null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyRemotePkeImmoRelation readEntity(Cursor cursor, int offset) {
        // Argument order must follow the Properties ordinals; adding a column shifts every later
        // offset and must be mirrored in both bindValues.
        return new KyRemotePkeImmoRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkeInteriorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // immoInteriorName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkeVersion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // immoVersion
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // createTime
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyRemotePkeImmoRelation entity, int offset) {
        // Fills an existing entity in place; every field is overwritten, with NULL columns giving
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemoteCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkeInteriorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImmoInteriorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkeVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImmoVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
    }

    /**
     * The key is the caller-set string id, so an insert's rowId never replaces it.
     */
    @Override
    protected final String updateKeyAfterInsert(KyRemotePkeImmoRelation entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyRemotePkeImmoRelation entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * An entity with a null id counts as having no key.
     */
    @Override
    public boolean hasKey(KyRemotePkeImmoRelation entity) {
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
