/*
 * Maps UploadInfo objects to the UPLOAD_INFO table for greenDAO. The table has a nullable
 * autoincrement Long id; NOT NULL imagetime, filesize and nativeId; and nullable name, dirname and
 * shootId text. Property ordinals, the CREATE TABLE column order, 1-based bind indexes and
 * readEntity's cursor offsets all follow the same seven-column order and must change together.
 * Inserting writes the new row id back into the entity, after which hasKey reports true.
 */
package com.dorritor.shoot.api.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorritor.shoot.api.dao.data.UploadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Describe: DAO for table "UPLOAD_INFO"（按 greenDAO 生成器的写法手写）
 */
public class UploadInfoDao extends AbstractDao<UploadInfo, Long> {

    public static final String TABLENAME = "UPLOAD_INFO";

    /**
     * ShootId is a String stored as TEXT, while NativeId is an int stored as INTEGER. Ordinals 0
     * to 6 match the column order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Imagetime = new Property(2, long.class, "imagetime", false, "IMAGETIME");
        public final static Property Dirname = new Property(3, String.class, "dirname", false, "DIRNAME");
        public final static Property Filesize = new Property(4, long.class, "filesize", false, "FILESIZE");
        public final static Property NativeId = new Property(5, int.class, "nativeId", false, "NATIVE_ID");
        public final static Property ShootId = new Property(6, String.class, "shootId", false, "SHOOT_ID");
    }

    public UploadInfoDao(DaoConfig config) {
        super(config);
    }

    public UploadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false this fails if UPLOAD_INFO already exists, which is how OpenHelper
     * calls it on first open.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGETIME\" INTEGER NOT NULL ," + // 2: imagetime
                "\"DIRNAME\" TEXT," + // 3: dirname
                "\"FILESIZE\" INTEGER NOT NULL ," + // 4: filesize
                "\"NATIVE_ID\" INTEGER NOT NULL ," + // 5: nativeId
                "\"SHOOT_ID\" TEXT);"); // 6: shootId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadInfo entity) {
        // The statement is reused, and a null name, dirname or shootId skips its bind. Without
        // this clear, that column would keep the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Indexes run one past the ordinals: imagetime is ordinal 2 and parameter 3, and nativeId,
        // an int widened to long, is ordinal 5 and parameter 6.
        stmt.bindLong(3, entity.getImagetime());
        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(4, dirname);
        }
        stmt.bindLong(5, entity.getFilesize());
        stmt.bindLong(6, entity.getNativeId());
        String shootId = entity.getShootId();
        if (shootId != null) {
            // When shootId is null, parameter 7 stays cleared and SHOOT_ID is stored as NULL.
            stmt.bindString(7, shootId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadInfo entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of _id; a row whose _id is NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadInfo readEntity(Cursor cursor, int offset) {
        UploadInfo entity = new UploadInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadInfo entity, int offset) {
        // Columns are read relative to offset. With offset 0, shootId is column 6; with offset 3,
        // it is column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImagetime(cursor.getLong(offset + 2));
        entity.setDirname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilesize(cursor.getLong(offset + 4));
        entity.setNativeId(cursor.getInt(offset + 5));
        // SHOOT_ID is nullable, so it is checked with isNull before it is read.
        entity.setShootId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(UploadInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowId is the _id value, so it becomes the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadInfo entity) {
        // Returns null both for a null entity and for one that has never been inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UploadInfo entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // readEntity into an existing object and updateKeyAfterInsert both change entities through
        // their setters.
        return true;
    }
}
