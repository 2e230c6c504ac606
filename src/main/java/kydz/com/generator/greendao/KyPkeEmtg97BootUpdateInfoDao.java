package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyPkeEmtg97BootUpdateInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_PKE_EMTG97_BOOT_UPDATE_INFO".
 */
public class KyPkeEmtg97BootUpdateInfoDao extends AbstractDao<KyPkeEmtg97BootUpdateInfo, String> {

    /**
     * Rows are keyed by the string Id column; the SQLite rowid is not the key.
     */
    public static final String TABLENAME = "KY_PKE_EMTG97_BOOT_UPDATE_INFO";

    /**
     * Properties of entity KyPkeEmtg97BootUpdateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the bind index minus one and the cursor column minus offset. The
         * key has to stay at ordinal 0 for readKey. Any reorder must be repeated in both
         * bindValues overloads and both readEntity methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileDatas = new Property(2, byte[].class, "fileDatas", false, "FILE_DATAS");
        public final static Property FileAddress = new Property(3, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(4, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * FileSize and Version are ints and always bound, so these columns hold 0 rather than NULL
         * when unset.
         */
        public final static Property FileSize = new Property(5, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property WriteAddress = new Property(6, String.class, "writeAddress", false, "WRITE_ADDRESS");
        public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Eleven columns in total, so the last bind position is 11.
         */
        public final static Property UpdateTime = new Property(10, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyPkeEmtg97BootUpdateInfoDao(DaoConfig config) {
        super(config);
    }

    public KyPkeEmtg97BootUpdateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds positions 1 to 11 in Property order. The SQLiteStatement overload must bind the same
     * positions.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KyPkeEmtg97BootUpdateInfo entity) {
        // A reused statement keeps old bindings. Clearing makes a skipped null field bind as NULL,
        // not as the previous entity's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(3, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(4, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(5, fileSuffix);
        }
        // An int has no null state, so it is always bound.
        stmt.bindLong(6, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(7, writeAddress);
        }
        stmt.bindLong(8, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
    }

    /**
     * This mirrors the DatabaseStatement overload; keep the two identical apart from the statement
     * type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KyPkeEmtg97BootUpdateInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(3, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(4, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(5, fileSuffix);
        }
        stmt.bindLong(6, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(7, writeAddress);
        }
        stmt.bindLong(8, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(11, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first column at offset, and a NULL Id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyPkeEmtg97BootUpdateInfo readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal. For example, with offset 4, fileDatas comes from column 6
        // and version from column 11. The argument order must match the constructor's parameter
        // order.
        return new KyPkeEmtg97BootUpdateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // fileDatas
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileSuffix
            cursor.getInt(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // writeAddress
            cursor.getInt(offset + 7), // version
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyPkeEmtg97BootUpdateInfo entity, int offset) {
        // Overwrites all fields of the given instance, including id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileDatas(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setFileAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSuffix(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.getInt(offset + 5));
        entity.setWriteAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(KyPkeEmtg97BootUpdateInfo entity, long rowId) {
        // The key is the string id the entity already carries, so rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(KyPkeEmtg97BootUpdateInfo entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KyPkeEmtg97BootUpdateInfo entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows instances to be refreshed in place through the three-argument readEntity.
        return true;
    }
}
