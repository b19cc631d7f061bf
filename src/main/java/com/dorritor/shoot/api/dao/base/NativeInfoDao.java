/*
 * Maps NativeInfo objects to the nativeImg table for greenDAO, keyed by a nullable autoincrement
 * Long id. Sixteen fields share one order across Properties, CREATE TABLE, bindValues and
 * readEntity, so a column change must be made in all four. The two booleans, isNative and
 * cloudFlag, are stored as 0/1 integers. The six String fields are the only nullable columns
 * besides _id. On insert, the new row id is written back into the entity.
 */
package com.dorritor.shoot.api.dao.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorritor.shoot.api.dao.data.NativeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Describe: DAO for table "nativeImg"（按 greenDAO 生成器的写法手写）
 */
public class NativeInfoDao extends AbstractDao<NativeInfo, Long> {

    public static final String TABLENAME = "nativeImg";

    /**
     * Ordinals 0 to 15 must equal each column's position in createTable and its offset in
     * readEntity. Lat and Lng are held as Strings and stored as TEXT, not as numbers.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NativeId = new Property(1, int.class, "nativeId", false, "NATIVE_ID");
        public final static Property IsNative = new Property(2, boolean.class, "isNative", false, "IS_NATIVE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Lat = new Property(5, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(6, String.class, "lng", false, "LNG");
        public final static Property Imagetime = new Property(7, long.class, "imagetime", false, "IMAGETIME");
        public final static Property Dirname = new Property(8, String.class, "dirname", false, "DIRNAME");
        public final static Property Filesize = new Property(9, long.class, "filesize", false, "FILESIZE");
        public final static Property Width = new Property(10, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(11, int.class, "height", false, "HEIGHT");
        public final static Property CloudFlag = new Property(12, boolean.class, "cloudFlag", false, "CLOUD_FLAG");
        public final static Property Attid = new Property(13, int.class, "attid", false, "ATTID");
        public final static Property Key = new Property(14, String.class, "key", false, "KEY");
        public final static Property Url = new Property(15, String.class, "url", false, "URL");
    }

    public NativeInfoDao(DaoConfig config) {
        super(config);
    }

    public NativeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false this fails if nativeImg already exists, which is how OpenHelper calls
     * it on first open.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"nativeImg\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NATIVE_ID\" INTEGER NOT NULL ," + // 1: nativeId
                "\"IS_NATIVE\" INTEGER NOT NULL ," + // 2: isNative
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"LAT\" TEXT," + // 5: lat
                "\"LNG\" TEXT," + // 6: lng
                "\"IMAGETIME\" INTEGER NOT NULL ," + // 7: imagetime
                "\"DIRNAME\" TEXT," + // 8: dirname
                "\"FILESIZE\" INTEGER NOT NULL ," + // 9: filesize
                "\"WIDTH\" INTEGER NOT NULL ," + // 10: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 11: height
                "\"CLOUD_FLAG\" INTEGER NOT NULL ," + // 12: cloudFlag
                "\"ATTID\" INTEGER NOT NULL ," + // 13: attid
                "\"KEY\" TEXT," + // 14: key
                "\"URL\" TEXT);"); // 15: url
    }

    /**
     * ifExists true lets DevOpenHelper's upgrade drop the table even when it was never created.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"nativeImg\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NativeInfo entity) {
        // The statement is reused, and a null String field skips its bind. Without this clear, the
        // column would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNativeId());
        // isNative is written as 1 or 0 at parameter 3.
        stmt.bindLong(3, entity.isNative() ? 1L : 0L);
        stmt.bindLong(4, entity.getType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // lat and lng are bound as text. When either is null its parameter stays cleared, and the
        // column gets NULL.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(6, lat);
        }
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(7, lng);
        }
        stmt.bindLong(8, entity.getImagetime());
        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(9, dirname);
        }
        stmt.bindLong(10, entity.getFilesize());
        stmt.bindLong(11, entity.getWidth());
        stmt.bindLong(12, entity.getHeight());
        // cloudFlag is written as 1 or 0 at parameter 13.
        stmt.bindLong(13, entity.isCloudFlag() ? 1L : 0L);
        // Bind indexes run one ahead of Property ordinals: attid is ordinal 13 and parameter 14,
        // and url is ordinal 15 and parameter 16.
        stmt.bindLong(14, entity.getAttid());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(15, key);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(16, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NativeInfo entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of _id; the key is null for a row read before it was
        // inserted.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NativeInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        NativeInfo entity = new NativeInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NativeInfo entity, int offset) {
        // Every column is read relative to offset, the index of _id. With offset 0, url is column
        // 15; with offset 4, it is column 19.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNativeId(cursor.getInt(offset + 1));
        // Any nonzero IS_NATIVE value reads back as true.
        entity.setNative(cursor.getShort(offset + 2) != 0);
        entity.setType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLat(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLng(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImagetime(cursor.getLong(offset + 7));
        entity.setDirname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilesize(cursor.getLong(offset + 9));
        entity.setWidth(cursor.getInt(offset + 10));
        entity.setHeight(cursor.getInt(offset + 11));
        // CLOUD_FLAG likewise reads back as true for any nonzero value.
        entity.setCloudFlag(cursor.getShort(offset + 12) != 0);
        entity.setAttid(cursor.getInt(offset + 13));
        entity.setKey(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(NativeInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowId is the _id value, so it becomes the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NativeInfo entity) {
        // Returns null both for a null entity and for one that has never been inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NativeInfo entity) {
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
