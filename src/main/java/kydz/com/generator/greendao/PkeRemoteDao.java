/*
 * Maps PkeRemote objects to rows of the PKE_REMOTE SQLite table for greenDAO, keyed by the text
 * column CODE. There are 31 columns, and they keep one fixed order throughout the class. The n-th
 * Property (ordinal n) is bound as statement parameter n+1 by both bindValues overloads and read
 * from cursor column offset+n by both readEntity overloads. So column 0 is CODE, bind index 1,
 * cursor offset+0; column 30 is HAS_SLAVE, bind index 31, cursor offset+30. Adding, removing or
 * reordering a column means changing Properties, both bindValues methods and both readEntity
 * methods together, or values land in the wrong fields.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.PkeRemote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;


/**
 * The second type argument, String, is the key type, so getKey, readKey and updateKeyAfterInsert
 * all deal in the CODE value and not in a numeric row id.
 */
public class PkeRemoteDao extends AbstractDao<PkeRemote, String> {

    /**
     * Table name as a public constant, so code outside this class can name the same table without
     * repeating the literal.
     */
    public static final String TABLENAME = "PKE_REMOTE";

    /**
     * Property descriptors for building greenDAO queries by field. The first argument is the
     * column ordinal that the bind and read methods depend on. The fourth argument marks the
     * primary key, and it is true only for Code.
     */
    public static class Properties {
        /**
         * The only primary-key column. Because it is a String, a new row's key is whatever code
         * the entity carries, not an id assigned by SQLite.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        /**
         * byte[] properties are stored as BLOB columns and read back with getBlob; PicData1 to
         * PicData5 at ordinals 16 to 20 follow the same pattern.
         */
        public final static Property PicData = new Property(2, byte[].class, "picData", false, "PIC_DATA");
        public final static Property Brand = new Property(3, String.class, "brand", false, "BRAND");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property Fccid = new Property(5, String.class, "fccid", false, "FCCID");
        public final static Property Frequency = new Property(6, String.class, "frequency", false, "FREQUENCY");
        /**
         * int properties are primitives on the entity, so they can never be null in Java; the bind
         * methods always write them and the read methods never check for NULL.
         */
        public final static Property Token = new Property(7, int.class, "token", false, "TOKEN");
        public final static Property CodeHelp = new Property(8, String.class, "codeHelp", false, "CODE_HELP");
        public final static Property AppId = new Property(9, int.class, "appId", false, "APP_ID");
        public final static Property E2romProjectId = new Property(10, int.class, "e2romProjectId", false, "E2ROM_PROJECT_ID");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AppVer = new Property(14, String.class, "appVer", false, "APP_VER");
        public final static Property E2romVer = new Property(15, String.class, "e2romVer", false, "E2ROM_VER");
        public final static Property PicData1 = new Property(16, byte[].class, "picData1", false, "PIC_DATA1");
        public final static Property PicData2 = new Property(17, byte[].class, "picData2", false, "PIC_DATA2");
        public final static Property PicData3 = new Property(18, byte[].class, "picData3", false, "PIC_DATA3");
        public final static Property PicData4 = new Property(19, byte[].class, "picData4", false, "PIC_DATA4");
        public final static Property PicData5 = new Property(20, byte[].class, "picData5", false, "PIC_DATA5");
        public final static Property EnName = new Property(21, String.class, "enName", false, "EN_NAME");
        public final static Property EnHelp = new Property(22, String.class, "enHelp", false, "EN_HELP");
        public final static Property Is4d = new Property(23, int.class, "is4d", false, "IS_4D");
        public final static Property IsExport = new Property(24, int.class, "isExport", false, "IS_EXPORT");
        public final static Property SaleArea = new Property(25, String.class, "saleArea", false, "SALE_AREA");
        public final static Property RemoteType = new Property(26, String.class, "remoteType", false, "REMOTE_TYPE");
        public final static Property PicId = new Property(27, int.class, "picId", false, "PIC_ID");
        public final static Property PartNo = new Property(28, String.class, "partNo", false, "PART_NO");
        public final static Property ChipType = new Property(29, String.class, "chipType", false, "CHIP_TYPE");
        public final static Property HasSlave = new Property(30, int.class, "hasSlave", false, "HAS_SLAVE");
    }


    /**
     * Builds the DAO from table metadata alone, with no session attached.
     */
    public PkeRemoteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to the base class.
     */
    public PkeRemoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Null-safe: a null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(PkeRemote entity) {
        return entity != null ? entity.getCode() : null;
    }

    /**
     * Unlike getKey, this dereferences entity directly, so passing null throws
     * NullPointerException. An entity whose code is null reports that it has no key.
     */
    @Override
    public boolean hasKey(PkeRemote entity) {
        return entity.getCode() != null;
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so the key is always the
     * first of them; with offset 3 the key is read from column 3.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Ignores rowId because the key is the text CODE column, not SQLite's rowid. An entity
     * inserted with code "A1" at rowId 5 keeps the key "A1".
     */
    @Override
    public final String updateKeyAfterInsert(PkeRemote entity, long rowId) {
        return entity.getCode();
    }

    /**
     * Fills an insert or update statement from the entity in bind-index order 1 to 31. Text and
     * blob fields that are null are skipped, and ints are always bound.
     */
    @Override
    public final void bindValues(final DatabaseStatement statement, final PkeRemote entity) {
        // An alias of the same statement object; binding through it changes the caller's
        // statement.
        DatabaseStatement wrapper = statement;
        // Statements are reused across entities. Without this call, a field that is null on this
        // entity would keep the previous entity's bound value instead of becoming NULL.
        wrapper.clearBindings();
        String text;
        text = entity.getCode();
        if(text != null) {
            // Index 1 holds the key. If code is null nothing is bound here, so the statement sends
            // NULL for the primary key.
            wrapper.bindString(1, text);
        }

        text = entity.getFullName();
        if(text != null) {
            wrapper.bindString(2, text);
        }

        byte[] blob = entity.getPicData();
        if(blob != null) {
            wrapper.bindBlob(3, blob);
        }

        text = entity.getBrand();
        if(text != null) {
            wrapper.bindString(4, text);
        }

        text = entity.getVersion();
        if(text != null) {
            wrapper.bindString(5, text);
        }

        text = entity.getFccid();
        if(text != null) {
            wrapper.bindString(6, text);
        }

        text = entity.getFrequency();
        if(text != null) {
            wrapper.bindString(7, text);
        }

        // Primitive int fields are widened to long by bindLong and are written even when zero, so
        // 0 is stored as 0 and not as NULL.
        wrapper.bindLong(8, entity.getToken());
        text = entity.getCodeHelp();
        if(text != null) {
            wrapper.bindString(9, text);
        }

        wrapper.bindLong(10, entity.getAppId());
        wrapper.bindLong(11, entity.getE2romProjectId());
        wrapper.bindLong(12, entity.getIsDelete());
        text = entity.getCreateTime();
        if(text != null) {
            wrapper.bindString(13, text);
        }

        text = entity.getUpdateTime();
        if(text != null) {
            wrapper.bindString(14, text);
        }

        text = entity.getAppVer();
        if(text != null) {
            wrapper.bindString(15, text);
        }

        text = entity.getE2romVer();
        if(text != null) {
            wrapper.bindString(16, text);
        }

        // The blob variable declared for picData is reused for the five later picture columns,
        // bound at indexes 17 to 21.
        blob = entity.getPicData1();
        if(blob != null) {
            wrapper.bindBlob(17, blob);
        }

        blob = entity.getPicData2();
        if(blob != null) {
            wrapper.bindBlob(18, blob);
        }

        blob = entity.getPicData3();
        if(blob != null) {
            wrapper.bindBlob(19, blob);
        }

        blob = entity.getPicData4();
        if(blob != null) {
            wrapper.bindBlob(20, blob);
        }

        blob = entity.getPicData5();
        if(blob != null) {
            wrapper.bindBlob(21, blob);
        }

        text = entity.getEnName();
        if(text != null) {
            wrapper.bindString(22, text);
        }

        text = entity.getEnHelp();
        if(text != null) {
            wrapper.bindString(23, text);
        }

        wrapper.bindLong(24, entity.getIs4d());
        wrapper.bindLong(25, entity.getIsExport());
        text = entity.getSaleArea();
        if(text != null) {
            wrapper.bindString(26, text);
        }

        text = entity.getRemoteType();
        if(text != null) {
            wrapper.bindString(27, text);
        }

        wrapper.bindLong(28, entity.getPicId());
        text = entity.getPartNo();
        if(text != null) {
            wrapper.bindString(29, text);
        }

        text = entity.getChipType();
        if(text != null) {
            wrapper.bindString(30, text);
        }

        // Index 31 is the last parameter and matches the Property at ordinal 30; a statement with
        // fewer placeholders would reject this bind.
        wrapper.bindLong(31, entity.getHasSlave());
    }

    /**
     * The android.database SQLiteStatement overload of the method above, with the same indexes and
     * the same null handling. The two overloads must be kept identical so both statement types
     * write the same row.
     */
    @Override
    public final void bindValues(final SQLiteStatement statement, final PkeRemote entity) {
        // Cleared for the same reason as in the DatabaseStatement overload: skipped null fields
        // must become NULL rather than keep old values.
        statement.clearBindings();
        String text;
        byte[] blob;
        text = entity.getCode();
        if(text != null) {
            statement.bindString(1, text);
        }

        text = entity.getFullName();
        if(text != null) {
            statement.bindString(2, text);
        }

        blob = entity.getPicData();
        if(blob != null) {
            statement.bindBlob(3, blob);
        }

        text = entity.getBrand();
        if(text != null) {
            statement.bindString(4, text);
        }

        text = entity.getVersion();
        if(text != null) {
            statement.bindString(5, text);
        }

        text = entity.getFccid();
        if(text != null) {
            statement.bindString(6, text);
        }

        text = entity.getFrequency();
        if(text != null) {
            statement.bindString(7, text);
        }

        statement.bindLong(8, entity.getToken());
        text = entity.getCodeHelp();
        if(text != null) {
            statement.bindString(9, text);
        }

        statement.bindLong(10, entity.getAppId());
        statement.bindLong(11, entity.getE2romProjectId());
        statement.bindLong(12, entity.getIsDelete());
        text = entity.getCreateTime();
        if(text != null) {
            statement.bindString(13, text);
        }

        text = entity.getUpdateTime();
        if(text != null) {
            statement.bindString(14, text);
        }

        text = entity.getAppVer();
        if(text != null) {
            statement.bindString(15, text);
        }

        text = entity.getE2romVer();
        if(text != null) {
            statement.bindString(16, text);
        }

        blob = entity.getPicData1();
        if(blob != null) {
            statement.bindBlob(17, blob);
        }

        blob = entity.getPicData2();
        if(blob != null) {
            statement.bindBlob(18, blob);
        }

        blob = entity.getPicData3();
        if(blob != null) {
            statement.bindBlob(19, blob);
        }

        blob = entity.getPicData4();
        if(blob != null) {
            statement.bindBlob(20, blob);
        }

        blob = entity.getPicData5();
        if(blob != null) {
            statement.bindBlob(21, blob);
        }

        text = entity.getEnName();
        if(text != null) {
            statement.bindString(22, text);
        }

        text = entity.getEnHelp();
        if(text != null) {
            statement.bindString(23, text);
        }

        statement.bindLong(24, entity.getIs4d());
        statement.bindLong(25, entity.getIsExport());
        text = entity.getSaleArea();
        if(text != null) {
            statement.bindString(26, text);
        }

        text = entity.getRemoteType();
        if(text != null) {
            statement.bindString(27, text);
        }

        statement.bindLong(28, entity.getPicId());
        text = entity.getPartNo();
        if(text != null) {
            statement.bindString(29, text);
        }

        text = entity.getChipType();
        if(text != null) {
            statement.bindString(30, text);
        }

        statement.bindLong(31, entity.getHasSlave());
    }

    /**
     * Builds a new entity from the 31 columns that start at offset. Reference fields become null
     * when their column is NULL, and int fields are read with getInt and no NULL check.
     */
    @Override
    public PkeRemote readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the PkeRemote constructor
        // parameters exactly. A swap between two String columns, such as brand and version, would
        // compile and silently store each value in the other field.
        PkeRemote entity = new PkeRemote(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // picData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fccid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // frequency
            cursor.getInt(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // codeHelp
            cursor.getInt(offset + 9), // appId
            cursor.getInt(offset + 10), // e2romProjectId
            cursor.getInt(offset + 11), // isDelete
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appVer
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // e2romVer
            cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16), // picData1
            cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17), // picData2
            cursor.isNull(offset + 18) ? null : cursor.getBlob(offset + 18), // picData3
            cursor.isNull(offset + 19) ? null : cursor.getBlob(offset + 19), // picData4
            cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20), // picData5
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // enName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // enHelp
            cursor.getInt(offset + 23), // is4d
            cursor.getInt(offset + 24), // isExport
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // saleArea
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remoteType
            cursor.getInt(offset + 27), // picId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // partNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chipType
            cursor.getInt(offset + 30) // hasSlave
        );
        // A fresh instance is returned on every call; nothing here caches or reuses entities.
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor row, using the same column
     * offsets as the constructor-based overload. This lets an object already held elsewhere be
     * refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, PkeRemote entity, int offset) {
        // The key is overwritten as well, so after this call the entity carries whatever code the
        // row holds, even if it differs from its previous code.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFccid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrequency(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // As in the other overload, int fields take getInt directly, with no null check.
        entity.setToken(cursor.getInt(offset + 7));
        entity.setCodeHelp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppId(cursor.getInt(offset + 9));
        entity.setE2romProjectId(cursor.getInt(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppVer(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setE2romVer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPicData1(cursor.isNull(offset + 16) ? null : cursor.getBlob(offset + 16));
        entity.setPicData2(cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17));
        entity.setPicData3(cursor.isNull(offset + 18) ? null : cursor.getBlob(offset + 18));
        entity.setPicData4(cursor.isNull(offset + 19) ? null : cursor.getBlob(offset + 19));
        entity.setPicData5(cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20));
        entity.setEnName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEnHelp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs4d(cursor.getInt(offset + 23));
        entity.setIsExport(cursor.getInt(offset + 24));
        entity.setSaleArea(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRemoteType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPicId(cursor.getInt(offset + 27));
        entity.setPartNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setChipType(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHasSlave(cursor.getInt(offset + 30));
    }

    /**
     * Returning true tells the base class that entities of this type may be updated through this
     * DAO, including the in-place readEntity refresh above.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
