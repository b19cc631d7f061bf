/*
 * Process-wide holder of the single shoot.db connection and its DaoSession. init first calls
 * release to close any open connection, then opens a writable database through DevOpenHelper,
 * which creates or upgrades the tables, and starts a new session. getDaoSession and getDb return
 * null until init has run and again after release.
 */
package com.dorritor.shoot.api.dao.base;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Describe: 数据库管理，打开 shoot.db 并提供会话
 */
public class GenDaoManager {
    private static final String DB_NAME = "shoot.db";
    private static GenDaoManager manager;

    private DaoMaster.DevOpenHelper helper;
    private Database db;
    private DaoSession daoSession;

    public static synchronized GenDaoManager getInstances() {
        if (manager == null) manager = new GenDaoManager();
        return manager;
    }

    /**
     * 打开数据库；已打开时先关闭再重开
     */
    public synchronized void init(Context context) {
        release();
        helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Database getDb() {
        return db;
    }

    /**
     * 关闭数据库，之后可再次 init
     */
    public synchronized void release() {
        // Clearing the session's identity scopes before closing drops the cached entities, so none
        // outlive the connection.
        if (daoSession != null) daoSession.clear();
        if (db != null) db.close();
        if (helper != null) helper.close();
        daoSession = null;
        db = null;
        helper = null;
    }
}
