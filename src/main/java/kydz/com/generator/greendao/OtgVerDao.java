/*
 * Maps OtgVer objects to rows of the KY_BLUETOOTH_OTA_FILE_INFO table through greenDAO, using the
 * String id as the key. The Properties ordinals fix the column order. bindValues puts field n at
 * parameter n+1, and the readEntity methods take it from cursor column offset+n. Nullable text
 * fields and the single blob are left unbound, and so stored as NULL, when null. bleType, ver and
 * remark are ints and are always written. The id is never produced on insert; the caller must set
 * it.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.OtgVer;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_BLUETOOTH_OTA_FILE_INFO".
 */
public class OtgVerDao extends AbstractDao<OtgVer, String> {

    /**
     * Table name greenDAO uses in its SQL for OtgVer entities.
     */
    public static final String TABLENAME = "KY_BLUETOOTH_OTA_FILE_INFO";

    /**
     * Column properties of entity OtgVer.
     */
    @SuppressWarnings("ALL")
    public static class Properties {
        /**
         * Ordinal, type, field name, primary-key flag and column name; Id is the only primary key,
         * and its column keeps the mixed-case name "Id".
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property BleType = new Property(3, int.class, "bleType", false, "BLE_TYPE");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSuffix = new Property(5, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * Several column names differ from the field names. fileBleData is stored in
         * FILE_BLE_DATAS, fileBleWriteAdder in FILE_BLE_WRITE_ADDRESS and ver in VERSION, so raw
         * SQL must use the column names given here.
         */
        public final static Property FileBleData = new Property(6, byte[].class, "fileBleData", false, "FILE_BLE_DATAS");
        public final static Property FileBleAddress = new Property(7, String.class, "fileBleAddress", false, "FILE_BLE_ADDRESS");
        public final static Property FileBleWriteAdder = new Property(8, String.class, "fileBleWriteAdder", false, "FILE_BLE_WRITE_ADDRESS");
        /**
         * ver and remark are int columns; remark holds a number, not text.
         */
        public final static Property Ver = new Property(9, int.class, "ver", false, "VERSION");
        public final static Property Remark = new Property(10, int.class, "remark", false, "REMARK");
    }


    /**
     * Creates the DAO from the table metadata in DaoConfig, with no session.
     */
    public OtgVerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to the base class.
     */
    public OtgVerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds an entity into a reused insert or update statement through greenDAO's
     * DatabaseStatement; the SQLiteStatement overload below must bind the same indices.
     */
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, OtgVer entity) {
        DatabaseStatement stmt = databaseStatement;
        // Clearing first makes a null field end up NULL, rather than keeping the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }
        // bleType sits between the text fields at ordinal 3, so it binds to index 4, widened to
        // long; e.g. 2 binds as 2L.
        stmt.bindLong(4, entity.getBleType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
 
        byte[] fileBleData = entity.getFileBleData();
        if (fileBleData != null) {
            stmt.bindBlob(7, fileBleData);
        }
 
        String fileBleAddress = entity.getFileBleAddress();
        if (fileBleAddress != null) {
            stmt.bindString(8, fileBleAddress);
        }
 
        String fileBleWriteAdder = entity.getFileBleWriteAdder();
        if (fileBleWriteAdder != null) {
            stmt.bindString(9, fileBleWriteAdder);
        }
        // ver and remark take the last two indices, 10 and 11, matching ordinals 9 and 10.
        stmt.bindLong(10, entity.getVer());
        stmt.bindLong(11, entity.getRemark());
    }

    /**
     * Same binding on the raw Android SQLiteStatement; keep it matched to the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OtgVer entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(3, updateTime);
        }
        stmt.bindLong(4, entity.getBleType());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(6, fileSuffix);
        }
 
        byte[] fileBleData = entity.getFileBleData();
        if (fileBleData != null) {
            stmt.bindBlob(7, fileBleData);
        }
 
        String fileBleAddress = entity.getFileBleAddress();
        if (fileBleAddress != null) {
            stmt.bindString(8, fileBleAddress);
        }
 
        String fileBleWriteAdder = entity.getFileBleWriteAdder();
        if (fileBleWriteAdder != null) {
            stmt.bindString(9, fileBleWriteAdder);
        }
        stmt.bindLong(10, entity.getVer());
        stmt.bindLong(11, entity.getRemark());
    }

    /**
     * Reads the id from the first column of this entity's block at offset, giving null when that
     * column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds an OtgVer from columns offset through offset+10. The int columns are read with getInt
     * directly, and the others are checked with isNull so a NULL column becomes null.
     */
    @Override
    public OtgVer readEntity(Cursor cursor, int offset) {
        OtgVer entity = new OtgVer( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateTime
            cursor.getInt(offset + 3), // bleType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSuffix
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // fileBleData
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileBleAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fileBleWriteAdder
            cursor.getInt(offset + 9), // ver
            cursor.getInt(offset + 10) // remark
        );
        return entity;
    }
     
    /**
     * Refreshes an existing OtgVer in place from the same column positions as the constructor
     * form.
     */
    @Override
    public void readEntity(Cursor cursor, OtgVer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBleType(cursor.getInt(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSuffix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileBleData(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setFileBleAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileBleWriteAdder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVer(cursor.getInt(offset + 9));
        entity.setRemark(cursor.getInt(offset + 10));
     }
    
    /**
     * The key is the caller-set String id, so the SQLite rowId is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(OtgVer entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of being read.
     */
    @Override
    public String getKey(OtgVer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only when its id is non-null.
     */
    @Override
    public boolean hasKey(OtgVer entity) {
        return entity.getId() != null;
    }

    /**
     * Lets greenDAO refresh entities in place through the three-argument readEntity.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    


}
