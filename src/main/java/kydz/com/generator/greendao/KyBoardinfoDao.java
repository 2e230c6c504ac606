/*
 * Maps KyBoardinfo objects to and from the eleven columns of KY_BOARDINFO for greenDAO's
 * AbstractDao, which calls bindValues when writing and readKey or readEntity when loading. Six
 * fields are primitive ints and are always written, while the id, name, writeDatas blob and two
 * timestamps may be NULL. The two Date fields are stored as long epoch milliseconds and rebuilt as
 * Date objects on read. Column positions are shared by the Properties ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets, so all of them change together.
 */
package kydz.com.generator.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.kydzremotegenerator.entity.KyBoardinfo;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/** 
 * DAO for table "KY_BOARDINFO".
*/
public class KyBoardinfoDao extends AbstractDao<KyBoardinfo, String> {

    public static final String TABLENAME = "KY_BOARDINFO";

    /**
     * Properties of entity KyBoardinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property (fourth argument true); its column name is
         * "Id", not upper case like the rest.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "Id");
        public final static Property BoardId = new Property(1, int.class, "boardId", false, "BOARD_ID");
        public final static Property BoardType = new Property(2, int.class, "boardType", false, "BOARD_TYPE");
        public final static Property BoardName = new Property(3, String.class, "boardName", false, "BOARD_NAME");
        public final static Property WriteDatas = new Property(4, byte[].class, "writeDatas", false, "WRITE_DATAS");
        public final static Property BoardEmtg97 = new Property(5, int.class, "boardEmtg97", false, "BOARD_EMTG97");
        public final static Property Scores = new Property(6, int.class, "scores", false, "SCORES");
        public final static Property IsSBoard = new Property(7, int.class, "isSBoard", false, "IS_S_BOARD");
        public final static Property IsSupportMany = new Property(8, int.class, "isSupportMany", false, "IS_SUPPORT_MANY");
        /**
         * Typed as Date on the entity but held as an integer column of milliseconds, as bindValues
         * and readEntity convert it.
         */
        public final static Property CreateTime = new Property(9, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public KyBoardinfoDao(DaoConfig config) {
        super(config);
    }
    
    public KyBoardinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the entity into a possibly reused statement at index ordinal plus one. clearBindings
     * comes first so that nullable fields skipped below end up NULL rather than carrying over the
     * previous entity's values.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, KyBoardinfo entity) {
        DatabaseStatement sqlStmt = stmt;
        sqlStmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            sqlStmt.bindString(1, Id);
        }
        // boardId and boardType, like the four int fields after writeDatas, are bound on every
        // call with no null check, widened to long.
        sqlStmt.bindLong(2, entity.getBoardId());
        sqlStmt.bindLong(3, entity.getBoardType());
 
        String boardName = entity.getBoardName();
        if (boardName != null) {
            sqlStmt.bindString(4, boardName);
        }
 
        byte[] WriteDatas = entity.getWriteDatas();
        if (WriteDatas != null) {
            sqlStmt.bindBlob(5, WriteDatas);
        }
        sqlStmt.bindLong(6, entity.getBoardEmtg97());
        sqlStmt.bindLong(7, entity.getScores());
        sqlStmt.bindLong(8, entity.getIsSBoard());
        sqlStmt.bindLong(9, entity.getIsSupportMany());
 
        // A Date becomes its getTime() milliseconds. For example, a Date one second after the
        // epoch is stored as 1000, and readEntity turns 1000 back into an equal Date. A null Date
        // leaves the column NULL.
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            sqlStmt.bindLong(10, CreateTime.getTime());
        }
 
        Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            sqlStmt.bindLong(11, UpdateTime.getTime());
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. The index order and
     * the Date-to-milliseconds conversion must match exactly in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, KyBoardinfo entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        stmt.bindLong(2, entity.getBoardId());
        stmt.bindLong(3, entity.getBoardType());
 
        String boardName = entity.getBoardName();
        if (boardName != null) {
            stmt.bindString(4, boardName);
        }
 
        byte[] WriteDatas = entity.getWriteDatas();
        if (WriteDatas != null) {
            stmt.bindBlob(5, WriteDatas);
        }
        stmt.bindLong(6, entity.getBoardEmtg97());
        stmt.bindLong(7, entity.getScores());
        stmt.bindLong(8, entity.getIsSBoard());
        stmt.bindLong(9, entity.getIsSupportMany());
 
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(10, CreateTime.getTime());
        }
 
        Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(11, UpdateTime.getTime());
        }
    }

    /**
     * Returns just the String key from the entity's first column, or null if that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KyBoardinfo readEntity(Cursor cursor, int offset) {
        // Reads eleven consecutive columns starting at offset. For example, with offset 2 the Id
        // comes from column 2, boardId from column 3 and UpdateTime from column 12. Int columns
        // are read directly. Each timestamp is checked with isNull before a Date is built, so a
        // NULL stays null instead of becoming a Date.
        KyBoardinfo entity = new KyBoardinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.getInt(offset + 1), // boardId
            cursor.getInt(offset + 2), // boardType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // boardName
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // WriteDatas
            cursor.getInt(offset + 5), // boardEmtg97
            cursor.getInt(offset + 6), // scores
            cursor.getInt(offset + 7), // isSBoard
            cursor.getInt(offset + 8), // isSupportMany
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // CreateTime
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)) // UpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KyBoardinfo entity, int offset) {
        // Same layout and conversions as the constructor path, but writes into an existing
        // instance through its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBoardId(cursor.getInt(offset + 1));
        entity.setBoardType(cursor.getInt(offset + 2));
        entity.setBoardName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWriteDatas(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setBoardEmtg97(cursor.getInt(offset + 5));
        entity.setScores(cursor.getInt(offset + 6));
        entity.setIsSBoard(cursor.getInt(offset + 7));
        entity.setIsSupportMany(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(KyBoardinfo entity, long rowId) {
        // rowId is not used, because the String id already set on the entity is the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KyBoardinfo entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KyBoardinfo entity) {
        // A key exists only when the id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Allows the base DAO to update loaded instances in place through the three-argument
        // readEntity.
        return true;  
    }

}
