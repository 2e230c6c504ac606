/*
 * Maps KyPkeBindatas objects to rows of the KY_PKE_BINDATAS table for greenDAO's AbstractDao,
 * keyed by a String id. The ordinals in Properties fix a column order that every method here
 * relies on. The bindValues pair writes field n into statement parameter n+1. The two readEntity
 * methods read field n from cursor column offset+n. Writes flow from the entity through bindValues
 * into a statement, and reads flow from a cursor through readEntity or readKey back to an entity
 * or key. Adding, removing or reordering a column means changing Properties, both bindValues
 * methods and both readEntity methods together.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyPkeBindatas;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes the String id the key type, so key-based lookups in AbstractDao
 * take and return that id rather than a numeric row id.
 */
public class KyPkeBindatasDao extends AbstractDao<KyPkeBindatas, String> {

    /**
     * SQL name of the table whose 24 columns are described in Properties.
     */
    public static final String TABLENAME = "KY_PKE_BINDATAS";

    /**
     * Properties of entity KyPkeBindatas.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Id is the only entry with the flag set. Because its type is String, the key
         * cannot come from SQLite's row id; updateKeyAfterInsert depends on this.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property InteriorName = new Property(1, String.class, "interiorName", false, "INTERIOR_NAME");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property PkeWriteAddress = new Property(3, String.class, "pkeWriteAddress", false, "PKE_WRITE_ADDRESS");
        /**
         * The byte[] properties (ordinals 4, 7, 10, 13 and 22) are stored as BLOBs. They are bound
         * with bindBlob and read with getBlob, while the other reference-typed fields go through
         * bindString and getString.
         */
        public final static Property PkeFileDatas = new Property(4, byte[].class, "pkeFileDatas", false, "PKE_FILE_DATAS");
        public final static Property PkeFileAddress = new Property(5, String.class, "pkeFileAddress", false, "PKE_FILE_ADDRESS");
        public final static Property ConfigWriteAddress = new Property(6, String.class, "configWriteAddress", false, "CONFIG_WRITE_ADDRESS");
        public final static Property ConfigFileDatas = new Property(7, byte[].class, "configFileDatas", false, "CONFIG_FILE_DATAS");
        public final static Property ConfigFileAddress = new Property(8, String.class, "configFileAddress", false, "CONFIG_FILE_ADDRESS");
        public final static Property EepromWriteAddress = new Property(9, String.class, "eepromWriteAddress", false, "EEPROM_WRITE_ADDRESS");
        public final static Property EepromFileDatas = new Property(10, byte[].class, "eepromFileDatas", false, "EEPROM_FILE_DATAS");
        public final static Property EepromFileAddress = new Property(11, String.class, "eepromFileAddress", false, "EEPROM_FILE_ADDRESS");
        public final static Property EmtgWriteAddress = new Property(12, String.class, "emtgWriteAddress", false, "EMTG_WRITE_ADDRESS");
        public final static Property EmtgFileDatas = new Property(13, byte[].class, "emtgFileDatas", false, "EMTG_FILE_DATAS");
        public final static Property EmtgFileAddress = new Property(14, String.class, "emtgFileAddress", false, "EMTG_FILE_ADDRESS");
        public final static Property Version = new Property(15, String.class, "version", false, "VERSION");
        public final static Property CreateTime = new Property(16, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ConfigBoardId = new Property(18, String.class, "configBoardId", false, "CONFIG_BOARD_ID");
        /**
         * IsSupportMany and IsEmtg97 (ordinals 19 and 23) are primitive ints, so neither the bind
         * nor the read code has a null branch for them.
         */
        public final static Property IsSupportMany = new Property(19, int.class, "isSupportMany", false, "IS_SUPPORT_MANY");
        public final static Property CnRemarks = new Property(20, String.class, "cnRemarks", false, "CN_REMARKS");
        public final static Property EnRemarks = new Property(21, String.class, "enRemarks", false, "EN_REMARKS");
        public final static Property EmtgCrcDatas = new Property(22, byte[].class, "emtgCrcDatas", false, "EMTG_CRC_DATAS");
        public final static Property IsEmtg97 = new Property(23, int.class, "isEmtg97", false, "IS_EMTG97");
    }


    /**
     * Builds the DAO from its table configuration only, with no DaoSession passed to the
     * superclass.
     */
    public KyPkeBindatasDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also hands the DaoSession to AbstractDao.
     */
    public KyPkeBindatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KyPkeBindatas entity) {
        // Statements are reused across rows. A null field skips its bind call, so without this
        // reset it would keep the previous entity's value; after the reset the unbound parameter
        // becomes SQL NULL.
        stmt.clearBindings();

        // Example of the index rule: id has ordinal 0 and goes to parameter 1; pkeFileDatas has
        // ordinal 4 and goes to parameter 5.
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

        String pkeWriteAddress = entity.getPkeWriteAddress();
        if (pkeWriteAddress != null) {
            stmt.bindString(4, pkeWriteAddress);
        }

        byte[] pkeFileDatas = entity.getPkeFileDatas();
        if (pkeFileDatas != null) {
            stmt.bindBlob(5, pkeFileDatas);
        }

        String pkeFileAddress = entity.getPkeFileAddress();
        if (pkeFileAddress != null) {
            stmt.bindString(6, pkeFileAddress);
        }

        String configWriteAddress = entity.getConfigWriteAddress();
        if (configWriteAddress != null) {
            stmt.bindString(7, configWriteAddress);
        }

        byte[] configFileDatas = entity.getConfigFileDatas();
        if (configFileDatas != null) {
            stmt.bindBlob(8, configFileDatas);
        }

        String configFileAddress = entity.getConfigFileAddress();
        if (configFileAddress != null) {
            stmt.bindString(9, configFileAddress);
        }

        String eepromWriteAddress = entity.getEepromWriteAddress();
        if (eepromWriteAddress != null) {
            stmt.bindString(10, eepromWriteAddress);
        }

        byte[] eepromFileDatas = entity.getEepromFileDatas();
        if (eepromFileDatas != null) {
            stmt.bindBlob(11, eepromFileDatas);
        }

        String eepromFileAddress = entity.getEepromFileAddress();
        if (eepromFileAddress != null) {
            stmt.bindString(12, eepromFileAddress);
        }

        String emtgWriteAddress = entity.getEmtgWriteAddress();
        if (emtgWriteAddress != null) {
            stmt.bindString(13, emtgWriteAddress);
        }

        byte[] emtgFileDatas = entity.getEmtgFileDatas();
        if (emtgFileDatas != null) {
            stmt.bindBlob(14, emtgFileDatas);
        }

        String emtgFileAddress = entity.getEmtgFileAddress();
        if (emtgFileAddress != null) {
            stmt.bindString(15, emtgFileAddress);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }

        String configBoardId = entity.getConfigBoardId();
        if (configBoardId != null) {
            stmt.bindString(19, configBoardId);
        }
        // Primitive int, so it is bound on every call, widened to long. There is no null case to
        // skip.
        stmt.bindLong(20, entity.getIsSupportMany());

        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(21, cnRemarks);
        }

        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(22, enRemarks);
        }

        byte[] emtgCrcDatas = entity.getEmtgCrcDatas();
        if (emtgCrcDatas != null) {
            stmt.bindBlob(23, emtgCrcDatas);
        }
        // Parameter 24 is the last one, matching ordinal 23, the highest in Properties.
        stmt.bindLong(24, entity.getIsEmtg97());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KyPkeBindatas entity) {
        // Cleared for the same reason as in the other overload: a skipped null bind must not
        // inherit an earlier row's value.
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

        String pkeWriteAddress = entity.getPkeWriteAddress();
        if (pkeWriteAddress != null) {
            stmt.bindString(4, pkeWriteAddress);
        }

        byte[] pkeFileDatas = entity.getPkeFileDatas();
        if (pkeFileDatas != null) {
            stmt.bindBlob(5, pkeFileDatas);
        }

        String pkeFileAddress = entity.getPkeFileAddress();
        if (pkeFileAddress != null) {
            stmt.bindString(6, pkeFileAddress);
        }

        String configWriteAddress = entity.getConfigWriteAddress();
        if (configWriteAddress != null) {
            stmt.bindString(7, configWriteAddress);
        }

        byte[] configFileDatas = entity.getConfigFileDatas();
        if (configFileDatas != null) {
            stmt.bindBlob(8, configFileDatas);
        }

        String configFileAddress = entity.getConfigFileAddress();
        if (configFileAddress != null) {
            stmt.bindString(9, configFileAddress);
        }

        String eepromWriteAddress = entity.getEepromWriteAddress();
        if (eepromWriteAddress != null) {
            stmt.bindString(10, eepromWriteAddress);
        }

        byte[] eepromFileDatas = entity.getEepromFileDatas();
        if (eepromFileDatas != null) {
            stmt.bindBlob(11, eepromFileDatas);
        }

        String eepromFileAddress = entity.getEepromFileAddress();
        if (eepromFileAddress != null) {
            stmt.bindString(12, eepromFileAddress);
        }

        String emtgWriteAddress = entity.getEmtgWriteAddress();
        if (emtgWriteAddress != null) {
            stmt.bindString(13, emtgWriteAddress);
        }

        byte[] emtgFileDatas = entity.getEmtgFileDatas();
        if (emtgFileDatas != null) {
            stmt.bindBlob(14, emtgFileDatas);
        }

        String emtgFileAddress = entity.getEmtgFileAddress();
        if (emtgFileAddress != null) {
            stmt.bindString(15, emtgFileAddress);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(16, version);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTime);
        }

        String configBoardId = entity.getConfigBoardId();
        if (configBoardId != null) {
            stmt.bindString(19, configBoardId);
        }
        // Always bound, like its counterpart in the other overload, because the field is a
        // primitive int.
        stmt.bindLong(20, entity.getIsSupportMany());

        String cnRemarks = entity.getCnRemarks();
        if (cnRemarks != null) {
            stmt.bindString(21, cnRemarks);
        }

        String enRemarks = entity.getEnRemarks();
        if (enRemarks != null) {
            stmt.bindString(22, enRemarks);
        }

        byte[] emtgCrcDatas = entity.getEmtgCrcDatas();
        if (emtgCrcDatas != null) {
            stmt.bindBlob(23, emtgCrcDatas);
        }
        // Last parameter, index 24, matching the final column.
        stmt.bindLong(24, entity.getIsEmtg97());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KyPkeBindatas readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so a SQL NULL becomes a Java null
        // instead of going through getString or getBlob. The two int columns, 19 and 23, are read
        // with getInt directly.
        KyPkeBindatas entity = new KyPkeBindatas( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // interiorName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkeWriteAddress
                cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // pkeFileDatas
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkeFileAddress
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // configWriteAddress
                cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7), // configFileDatas
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // configFileAddress
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eepromWriteAddress
                cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // eepromFileDatas
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eepromFileAddress
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // emtgWriteAddress
                cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13), // emtgFileDatas
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // emtgFileAddress
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // version
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createTime
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // updateTime
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // configBoardId
                cursor.getInt(offset + 19), // isSupportMany
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cnRemarks
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // enRemarks
                cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // emtgCrcDatas
                cursor.getInt(offset + 23) // isEmtg97
        );
        // Returns the fresh instance; nothing here attaches it to a session or cache.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KyPkeBindatas entity, int offset) {
        // The id is overwritten too, so reading a different row into the same object changes its
        // key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInteriorName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkeWriteAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkeFileDatas(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setPkeFileAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConfigWriteAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfigFileDatas(cursor.isNull(offset + 7) ? null : cursor.getBlob(offset + 7));
        entity.setConfigFileAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEepromWriteAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEepromFileDatas(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setEepromFileAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmtgWriteAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmtgFileDatas(cursor.isNull(offset + 13) ? null : cursor.getBlob(offset + 13));
        entity.setEmtgFileAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setConfigBoardId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // No isNull check, because the setter takes a primitive int; the same holds for isEmtg97
        // below.
        entity.setIsSupportMany(cursor.getInt(offset + 19));
        entity.setCnRemarks(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEnRemarks(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmtgCrcDatas(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        // Final column, offset+23; the row must supply all 24 columns from offset onward.
        entity.setIsEmtg97(cursor.getInt(offset + 23));
    }

    @Override
    public final String updateKeyAfterInsert(KyPkeBindatas entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(KyPkeBindatas entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KyPkeBindatas entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
