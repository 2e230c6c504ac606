/*
 * Maps KySerialportBootUpdateInfoTest objects to rows of one SQLite table through greenDAO, keyed
 * by a String id. The Properties ordinals fix the column order. bindValues writes field n into
 * statement parameter n+1, and both readEntity methods read field n from cursor column offset+n,
 * so all three must stay in the same order. Text and blob fields that are null are left unbound
 * and so stored as NULL, while fileSize and version are primitives and are always written.
 * Inserting an entity never produces its key: the id the caller set is the key.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KySerialportBootUpdateInfoTest;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KY_SERIALPORT_BOOT_UPDATE_INFO_TEST".
 */
public class KySerialportBootUpdateInfoTestDao extends AbstractDao<KySerialportBootUpdateInfoTest, String> {

    /**
     * Table name greenDAO uses when it builds SQL for this DAO; it must match the table the schema
     * creates.
     */
    public static final String TABLENAME = "KY_SERIALPORT_BOOT_UPDATE_INFO_TEST";

    /**
     * Column properties of entity KySerialportBootUpdateInfoTest.
     */
    @SuppressWarnings("ALL")
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name,
         * and the ordinal is the position the bind and read methods use. Id is the only primary
         * key, and its column is named "Id", unlike the upper-case snake names of the rest.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property WriteAddress = new Property(4, String.class, "writeAddress", false, "WRITE_ADDRESS");
        /**
         * Five separate blob columns, A to E, hold byte arrays; each is bound and read on its own,
         * so a null one leaves the others untouched.
         */
        public final static Property FileDatasA = new Property(5, byte[].class, "fileDatasA", false, "FILE_DATAS_A");
        public final static Property FileDatasB = new Property(6, byte[].class, "fileDatasB", false, "FILE_DATAS_B");
        public final static Property FileDatasC = new Property(7, byte[].class, "fileDatasC", false, "FILE_DATAS_C");
        public final static Property FileDatasD = new Property(8, byte[].class, "fileDatasD", false, "FILE_DATAS_D");
        public final static Property FileDatasE = new Property(9, byte[].class, "fileDatasE", false, "FILE_DATAS_E");
        public final static Property FileAddress = new Property(10, String.class, "fileAddress", false, "FILE_ADDRESS");
        public final static Property FileSuffix = new Property(11, String.class, "fileSuffix", false, "FILE_SUFFIX");
        /**
         * The int and float properties map to Java primitives, so they cannot be null on the
         * entity and are always bound.
         */
        public final static Property FileSize = new Property(12, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property Version = new Property(13, float.class, "version", false, "VERSION");
        public final static Property CnRemarks = new Property(14, String.class, "cnRemarks", false, "CN_REMARKS");
        public final static Property EnRemarks = new Property(15, String.class, "enRemarks", false, "EN_REMARKS");
    }


    /**
     * The DaoConfig carries the table metadata for this DAO; this form passes no session.
     */
    public KySerialportBootUpdateInfoTestDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to the base class.
     */
    public KySerialportBootUpdateInfoTestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below does the same on the raw Android statement, and
     * the two must bind identical indices.
     */
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, KySerialportBootUpdateInfoTest entity) {
        DatabaseStatement stmt = databaseStatement;
        // Statements are reused across calls and a binding survives until cleared, so without this
        // a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQLite parameter indices start at 1, so the field with ordinal 0 binds to index 1.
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
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(5, writeAddress);
        }
 
        byte[] fileDatasA = entity.getFileDatasA();
        if (fileDatasA != null) {
            stmt.bindBlob(6, fileDatasA);
        }
 
        byte[] fileDatasB = entity.getFileDatasB();
        if (fileDatasB != null) {
            stmt.bindBlob(7, fileDatasB);
        }
 
        byte[] fileDatasC = entity.getFileDatasC();
        if (fileDatasC != null) {
            stmt.bindBlob(8, fileDatasC);
        }
 
        byte[] fileDatasD = entity.getFileDatasD();
        if (fileDatasD != null) {
            stmt.bindBlob(9, fileDatasD);
        }
 
        byte[] fileDatasE = entity.getFileDatasE();
        if (fileDatasE != null) {
            stmt.bindBlob(10, fileDatasE);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(11, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(12, fileSuffix);
        }
        // fileSize is widened from int to long, e.g. 4096 binds as 4096L.
        stmt.bindLong(13, entity.getFileSize());
        // version is a float widened to double, so 1.5f binds exactly as 1.5 while 1.1f binds as
        // 1.100000023841858; getFloat in readEntity narrows it back to 1.1f.
        stmt.bindDouble(14, entity.getVersion());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(15, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(16, enRemarks);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on an Android SQLiteStatement; when a column changes,
     * both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KySerialportBootUpdateInfoTest entity) {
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
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
 
        String writeAddress = entity.getWriteAddress();
        if (writeAddress != null) {
            stmt.bindString(5, writeAddress);
        }
 
        byte[] fileDatasA = entity.getFileDatasA();
        if (fileDatasA != null) {
            stmt.bindBlob(6, fileDatasA);
        }
 
        byte[] fileDatasB = entity.getFileDatasB();
        if (fileDatasB != null) {
            stmt.bindBlob(7, fileDatasB);
        }
 
        byte[] fileDatasC = entity.getFileDatasC();
        if (fileDatasC != null) {
            stmt.bindBlob(8, fileDatasC);
        }
 
        byte[] fileDatasD = entity.getFileDatasD();
        if (fileDatasD != null) {
            stmt.bindBlob(9, fileDatasD);
        }
 
        byte[] fileDatasE = entity.getFileDatasE();
        if (fileDatasE != null) {
            stmt.bindBlob(10, fileDatasE);
        }
 
        String fileAddress = entity.getFileAddress();
        if (fileAddress != null) {
            stmt.bindString(11, fileAddress);
        }
 
        String fileSuffix = entity.getFileSuffix();
        if (fileSuffix != null) {
            stmt.bindString(12, fileSuffix);
        }
        stmt.bindLong(13, entity.getFileSize());
        stmt.bindDouble(14, entity.getVersion());
 
        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(15, cnRemarks);
        }
 
        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(16, enRemarks);
        }
    }

    /**
     * The key is the first column of the entity's block, read at offset; a NULL id yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from cursor columns offset through offset+15 in Properties order; offset
     * lets the entity's columns start later in a wider row. Nullable columns are checked with
     * isNull first, while fileSize and version are read directly with getInt and getFloat.
     */
    @Override
    public KySerialportBootUpdateInfoTest readEntity(Cursor cursor, int offset) {
        KySerialportBootUpdateInfoTest entity = new KySerialportBootUpdateInfoTest( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // writeAddress
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // fileDatasA
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // fileDatasB
            cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // fileDatasC
            cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8), // fileDatasD
            cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9), // fileDatasE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fileSuffix
            cursor.getInt(offset + 12), // fileSize
            cursor.getFloat(offset + 13), // version
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cnRemarks
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // enRemarks
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same column positions as the
     * constructor form, refreshing an object already held in memory.
     */
    @Override
    public void readEntity(Cursor cursor, KySerialportBootUpdateInfoTest entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWriteAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileDatasA(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setFileDatasB(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setFileDatasC(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setFileDatasD(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setFileDatasE(cursor.isNull(offset + 9) ? null : cursor.getBlob(offset + 9));
        entity.setFileAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSuffix(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileSize(cursor.getInt(offset + 12));
        entity.setVersion(cursor.getFloat(offset + 13));
        entity.setCnRemarks(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEnRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Keys are Strings, so the SQLite rowId is not used; the key is whatever id the entity already
     * carries.
     */
    @Override
    public final String updateKeyAfterInsert(KySerialportBootUpdateInfoTest entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of reading from it.
     */
    @Override
    public String getKey(KySerialportBootUpdateInfoTest entity) {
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
    public boolean hasKey(KySerialportBootUpdateInfoTest entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update entity objects in place, as the three-argument
     * readEntity does.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
