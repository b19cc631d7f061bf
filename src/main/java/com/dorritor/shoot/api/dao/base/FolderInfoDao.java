/*
 * Maps FolderInfo objects to the FOLDER_INFO table for greenDAO. The table has a nullable
 * autoincrement Long id, nullable folder and path text, and a NOT NULL file count. Property
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and readEntity's cursor
 * offsets all follow the same order and must change together. Inserting writes the new row id back
 * into the entity.
 */
package com.dorritor.shoot.api.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorritor.shoot.api.dao.data.FolderInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Describe: DAO for table "FOLDER_INFO"（按 greenDAO 生成器的写法手写）
 */
public class FolderInfoDao extends AbstractDao<FolderInfo, Long> {

    public static final String TABLENAME = "FOLDER_INFO";

    /**
     * Ordinals 0 to 3 must equal each column's position in createTable and its offset in
     * readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Folder = new Property(1, String.class, "folder", false, "FOLDER");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property FileCount = new Property(3, int.class, "fileCount", false, "FILE_COUNT");
    }

    public FolderInfoDao(DaoConfig config) {
        super(config);
    }

    public FolderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false this fails if FOLDER_INFO already exists, which is how OpenHelper
     * calls it on first open.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOLDER\" TEXT," + // 1: folder
                "\"PATH\" TEXT," + // 2: path
                "\"FILE_COUNT\" INTEGER NOT NULL );"); // 3: fileCount
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FolderInfo entity) {
        // The statement is reused, and a null folder or path skips its bind. Without this clear,
        // that column would keep the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving id unbound lets SQLite assign the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String folder = entity.getFolder();
        if (folder != null) {
            stmt.bindString(2, folder);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // fileCount is an int widened to long at parameter 4, one past its ordinal 3.
        stmt.bindLong(4, entity.getFileCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FolderInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of _id. With offset 2, folder, path and fileCount are read
        // from columns 3 to 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FolderInfo readEntity(Cursor cursor, int offset) {
        FolderInfo entity = new FolderInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FolderInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // FILE_COUNT is NOT NULL in the schema, so it is read without an isNull check.
        entity.setFileCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FolderInfo entity, long rowId) {
        // Storing the row id keeps the entity tied to its row, so a later update or delete finds
        // it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FolderInfo entity) {
        // Returns null both for a null entity and for one that has never been inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FolderInfo entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
