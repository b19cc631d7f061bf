/*
 * Maps CheckInfo objects to rows of the CHECK_INFO SQLite table for greenDAO, keyed by a nullable
 * autoincrement Long id. createTable fixes the column order. The ordinals in Properties, the
 * 1-based parameter indexes in bindValues and the cursor offsets in readEntity all follow that
 * order, so adding or moving a column means changing all four together. Booleans are stored as 0/1
 * integers. The four String fields are the only nullable columns besides _id. After an insert, the
 * row id is written back into the entity.
 */
package com.dorritor.shoot.api.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorritor.shoot.api.dao.data.CheckInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Describe: DAO for table "CHECK_INFO"（按 greenDAO 生成器的写法手写）
 */
public class CheckInfoDao extends AbstractDao<CheckInfo, Long> {

    public static final String TABLENAME = "CHECK_INFO";

    /**
     * Column metadata for greenDAO queries. The first argument is the column ordinal and must
     * match the CREATE TABLE position. Only Id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Attid = new Property(1, int.class, "attid", false, "ATTID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Dirname = new Property(5, String.class, "dirname", false, "DIRNAME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property NativeId = new Property(7, int.class, "nativeId", false, "NATIVE_ID");
        public final static Property IsNative = new Property(8, boolean.class, "isNative", false, "IS_NATIVE");
        public final static Property Imagetime = new Property(9, long.class, "imagetime", false, "IMAGETIME");
        public final static Property Filesize = new Property(10, long.class, "filesize", false, "FILESIZE");
        public final static Property Width = new Property(11, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(12, int.class, "height", false, "HEIGHT");
        public final static Property Checked = new Property(13, boolean.class, "checked", false, "CHECKED");
    }

    public CheckInfoDao(DaoConfig config) {
        super(config);
    }

    public CheckInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if the table already exists. DaoMaster's
     * OpenHelper calls it that way only when the database is first created. AUTOINCREMENT keeps
     * SQLite from reusing a deleted row's id.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ATTID\" INTEGER NOT NULL ," + // 1: attid
                "\"KEY\" TEXT," + // 2: key
                "\"URL\" TEXT," + // 3: url
                "\"NAME\" TEXT," + // 4: name
                "\"DIRNAME\" TEXT," + // 5: dirname
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"NATIVE_ID\" INTEGER NOT NULL ," + // 7: nativeId
                "\"IS_NATIVE\" INTEGER NOT NULL ," + // 8: isNative
                "\"IMAGETIME\" INTEGER NOT NULL ," + // 9: imagetime
                "\"FILESIZE\" INTEGER NOT NULL ," + // 10: filesize
                "\"WIDTH\" INTEGER NOT NULL ," + // 11: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 12: height
                "\"CHECKED\" INTEGER NOT NULL );"); // 13: checked
    }

    /**
     * ifExists true avoids an error when the table is absent, as in DevOpenHelper's upgrade path.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckInfo entity) {
        // The statement is reused across entities, and a null String field skips its bind. Without
        // this clear, such a column would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes run one ahead of Property ordinals: attid is ordinal 1 and parameter
        // 2, and checked is ordinal 13 and parameter 14.
        stmt.bindLong(2, entity.getAttid());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(6, dirname);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getNativeId());
        // Booleans are written as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.isNative() ? 1L : 0L);
        stmt.bindLong(10, entity.getImagetime());
        stmt.bindLong(11, entity.getFilesize());
        stmt.bindLong(12, entity.getWidth());
        stmt.bindLong(13, entity.getHeight());
        stmt.bindLong(14, entity.isChecked() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckInfo entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, and every other column is read relative to
        // it. For example, with offset 5, key is read from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CheckInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        CheckInfo entity = new CheckInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CheckInfo entity, int offset) {
        // Nullable columns are checked with isNull first. The NOT NULL integer columns are read
        // directly because the schema forbids NULL there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttid(cursor.getInt(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setNativeId(cursor.getInt(offset + 7));
        entity.setNative(cursor.getShort(offset + 8) != 0);
        entity.setImagetime(cursor.getLong(offset + 9));
        entity.setFilesize(cursor.getLong(offset + 10));
        entity.setWidth(cursor.getInt(offset + 11));
        entity.setHeight(cursor.getInt(offset + 12));
        entity.setChecked(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CheckInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowId is the _id value, so it becomes the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CheckInfo entity) {
        // Returns null both for a null entity and for one that has never been inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CheckInfo entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Both readEntity into an existing object and updateKeyAfterInsert change entities through
        // their setters.
        return true;
    }
}
