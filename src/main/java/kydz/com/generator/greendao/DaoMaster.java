/*
 * Creates greenDAO sessions for schema version 2. The constructor registers 19 DAO classes, and
 * newSession passes their configs to each DaoSession it creates. The helper classes open the
 * database at SCHEMA_VERSION: OpenHelper's onCreate calls createAllTables, and DevOpenHelper's
 * onUpgrade calls dropAllTables and then onCreate, with no step that carries old rows across.
 */
package kydz.com.generator.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version is below SCHEMA_VERSION. Any such difference takes this
         * same path, whatever the old version was.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
         }
    }

    /**
     * Passed to both OpenHelper constructors; raising it sends an existing database through
     * onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 2;

    public static void createAllTables(Database db, boolean ifNotExists) {
    }
    
    public static void dropAllTables(Database db, boolean ifExists) {
    }
    
    /**
     * Abstract base that opens every database at SCHEMA_VERSION and handles first creation through
     * onCreate.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /**
     * Each call opens a writable database through a new DevOpenHelper, which creates or upgrades
     * it as needed, and returns a session with Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw database in StandardDatabase before the shared setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call adds one DAO's config to daoConfigMap. A DAO left out here has no
     * config in sessions made by this master.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BrandDao.class);
        registerDaoClass(KbjPicDao.class);
        registerDaoClass(KyBoardConfigParamInfoDao.class);
        registerDaoClass(KyBoardinfoDao.class);
        registerDaoClass(KyGsensorIomapBoardRelationInfoDao.class);
        registerDaoClass(KyGsensorIomapConfigInfoDao.class);
        registerDaoClass(KyImmoStroageDao.class);
        registerDaoClass(KyPkeBindatasDao.class);
        registerDaoClass(KyPkeBoardBootUpdateInfoDao.class);
        registerDaoClass(KyPkeBootUpdateInfoDao.class);
        registerDaoClass(KyPkeBootUpdateTypeInfoDao.class);
        registerDaoClass(KyPkeEmtg97BootInfoDao.class);
        registerDaoClass(KyPkeEmtg97BootUpdateInfoDao.class);
        registerDaoClass(KyPketypeConfigParamInfoDao.class);
        registerDaoClass(KyRemoteBoardRelationDao.class);
        registerDaoClass(KyRemotePkeImmoRelationDao.class);
        registerDaoClass(KySerialportBootUpdateInfoTestDao.class);
        registerDaoClass(OtgVerDao.class);
        registerDaoClass(PkeRemoteDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With Session scope, loading the same key twice within one DaoSession returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to skip that
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
