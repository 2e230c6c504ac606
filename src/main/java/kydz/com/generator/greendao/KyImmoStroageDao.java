package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyImmoStroage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_IMMO_STROAGE".
 */
public class KyImmoStroageDao extends AbstractDao<KyImmoStroage, String> {

    public static final String TABLENAME = "KY_IMMO_STROAGE";

    /**
     * Properties of entity KyImmoStroage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column order here fixes the bind indexes (ordinal + 1) and cursor positions (offset +
         * ordinal). WRITE_ADDRESS comes before FILE_DATAS in this table.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property InteriorName = new Property(1, String.class, "interiorName", false, "INTERIOR_NAME");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property WriteAddress = new Property(3, String.class, "writeAddress", false, "WRITE_ADDRESS");
        public final static Property FileDatas = new Property(4, byte[].class, "fileDatas", false, "FILE_DATAS");
        public final static Property FileAddress = new Property(5, String.class, "fileAddress", false, "FILE_ADDRESS");
        /**
         * VERSION is a nullable string in this table, so it is bound and read with a null check
         * like the other text columns.
         */
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CnRemarks = new Property(9, String.class, "cnRemarks", false, "CN_REMARKS");
        public final static Property EnRemarks = new Property(10, String.class, "enRemarks", false, "EN_REMARKS");
    }

    public KyImmoStroageDao(DaoConfig config) {
        super(config);
    }

    public KyImmoStroageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyImmoStroage entity) {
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
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(4, writeAddress);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(5, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(6, fileAddress);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(10, cnRemarks);
        }
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(11, enRemarks);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyImmoStroage entity) {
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
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(4, writeAddress);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(5, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(6, fileAddress);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(10, cnRemarks);
        }
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(11, enRemarks);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The string key sits in the first column of the slice that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyImmoStroage readEntity(Cursor cursor, int offset) {
        // Argument order must match the KyImmoStroage constructor. The blob is read at offset + 4
        // and the version string at offset + 6.
        return new KyImmoStroage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // interiorName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // writeAddress
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // fileDatas
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cnRemarks
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // enRemarks
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyImmoStroage entity, int offset) {
        // Same mapping as the constructor path, applied through setters to an instance already
        // held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInteriorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWriteAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileDatas(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setFileAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCnRemarks(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnRemarks(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(KyImmoStroage entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyImmoStroage entity) {
        // A null entity yields a null key here. hasKey needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KyImmoStroage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
