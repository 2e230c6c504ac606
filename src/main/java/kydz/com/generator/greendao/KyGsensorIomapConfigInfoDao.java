package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyGsensorIomapConfigInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_GSENSOR_IOMAP_CONFIG_INFO".
 */
public class KyGsensorIomapConfigInfoDao extends AbstractDao<KyGsensorIomapConfigInfo, String> {

    public static final String TABLENAME = "KY_GSENSOR_IOMAP_CONFIG_INFO";

    /**
     * Properties of entity KyGsensorIomapConfigInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the 0-based column order. bindValues uses ordinal + 1 and the readers use
         * offset + ordinal, so a column change must touch all four places. The key column is named
         * "Id", not upper-cased like the rest.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property InteriorName = new Property(1, String.class, "interiorName", false, "INTERIOR_NAME");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        /**
         * Stored as a BLOB and read back whole on every load of the entity.
         */
        public final static Property FileDatas = new Property(3, byte[].class, "fileDatas", false, "FILE_DATAS");
        public final static Property FileAddress = new Property(4, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(5, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * int columns are always bound and read without a null check. A NULL in the table reaches
         * the entity as whatever getInt returns.
         */
        public final static Property FileSize = new Property(6, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property WriteAddress = new Property(7, String.class, "writeAddress", false, "WRITE_ADDRESS");
        public final static Property Version = new Property(8, int.class, "version", false, "VERSION");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(11, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyGsensorIomapConfigInfoDao(DaoConfig config) {
        super(config);
    }

    public KyGsensorIomapConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyGsensorIomapConfigInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String interiorName = entity.getInteriorName();
        if (interiorName != null) {
            stmt.bindString(2, interiorName);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(4, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(5, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
        stmt.bindLong(7, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(8, writeAddress);
        }
        stmt.bindLong(9, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyGsensorIomapConfigInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String interiorName = entity.getInteriorName();
        if (interiorName != null) {
            stmt.bindString(2, interiorName);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(4, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(5, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
        stmt.bindLong(7, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(8, writeAddress);
        }
        stmt.bindLong(9, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string at the first column of this table's slice, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyGsensorIomapConfigInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which here matches the column
        // order. offset is where this table's columns begin in the cursor.
        return new KyGsensorIomapConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // interiorName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // fileDatas
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileAddress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSuffix
            cursor.getInt(offset + 6), // fileSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // writeAddress
            cursor.getInt(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyGsensorIomapConfigInfo entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInteriorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileDatas(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setFileAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSuffix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileSize(cursor.getInt(offset + 6));
        entity.setWriteAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.getInt(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(KyGsensorIomapConfigInfo entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyGsensorIomapConfigInfo entity) {
        // Accepts a null entity, unlike hasKey, which dereferences it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KyGsensorIomapConfigInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
