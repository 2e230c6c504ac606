package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyPkeBoardBootUpdateInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_PKE_BOARD_BOOT_UPDATE_INFO".
 */
public class KyPkeBoardBootUpdateInfoDao extends AbstractDao<KyPkeBoardBootUpdateInfo, String> {

    public static final String TABLENAME = "KY_PKE_BOARD_BOOT_UPDATE_INFO";

    /**
     * Properties of entity KyPkeBoardBootUpdateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the column order. bindValues uses ordinal + 1 and the readers use offset +
         * ordinal, so reordering a column means editing all four methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        /**
         * BOARD_ID and IS_S_BOARD are int columns, so they are bound on every write and never left
         * NULL by bindValues.
         */
        public final static Property BoardId = new Property(1, int.class, "boardId", false, "BOARD_ID");
        public final static Property IsSBoard = new Property(2, int.class, "isSBoard", false, "IS_S_BOARD");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileDatas = new Property(4, byte[].class, "fileDatas", false, "FILE_DATAS");
        public final static Property FileAddress = new Property(5, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(6, String.class, "fileSuffix", false, "FILE_SUFFIX");
        public final static Property FileSize = new Property(7, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property WriteAddress = new Property(8, String.class, "writeAddress", false, "WRITE_ADDRESS");
        public final static Property Version = new Property(9, int.class, "version", false, "VERSION");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(12, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public KyPkeBoardBootUpdateInfoDao(DaoConfig config) {
        super(config);
    }

    public KyPkeBoardBootUpdateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyPkeBoardBootUpdateInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBoardId());
        stmt.bindLong(3, entity.getIsSBoard());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(5, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(6, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(7, fileSuffix);
        }
        stmt.bindLong(8, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(9, writeAddress);
        }
        stmt.bindLong(10, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(13, updateTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyPkeBoardBootUpdateInfo entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBoardId());
        stmt.bindLong(3, entity.getIsSBoard());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        byte[] fileDatas = entity.getFileDatas();
        if (fileDatas != null) {
            stmt.bindBlob(5, fileDatas);
        }
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(6, fileAddress);
        }
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(7, fileSuffix);
        }
        stmt.bindLong(8, entity.getFileSize());
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(9, writeAddress);
        }
        stmt.bindLong(10, entity.getVersion());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(13, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string at column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyPkeBoardBootUpdateInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order. The int columns boardId, isSBoard,
        // fileSize and version are read without a null check.
        return new KyPkeBoardBootUpdateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // boardId
            cursor.getInt(offset + 2), // isSBoard
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // fileDatas
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileSuffix
            cursor.getInt(offset + 7), // fileSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // writeAddress
            cursor.getInt(offset + 9), // version
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // updateTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, KyPkeBoardBootUpdateInfo entity, int offset) {
        // Refills a held instance with the same positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBoardId(cursor.getInt(offset + 1));
        entity.setIsSBoard(cursor.getInt(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileDatas(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setFileAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileSuffix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileSize(cursor.getInt(offset + 7));
        entity.setWriteAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersion(cursor.getInt(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(KyPkeBoardBootUpdateInfo entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyPkeBoardBootUpdateInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KyPkeBoardBootUpdateInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
