/*
 * Holds the schema of the four tables and is where greenDAO sessions are opened. The constructor
 * registers each DAO class so the base class builds a DaoConfig for it. newSession passes that
 * config map to DaoSession, which looks up all four entries. OpenHelper creates every table on
 * first open. DevOpenHelper drops and recreates them when the stored version is lower than
 * SCHEMA_VERSION, so every saved row is lost on upgrade.
 */
package com.dorritor.shoot.api.dao.base;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Describe: 数据库表结构入口（按 greenDAO 生成器的写法手写）
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper.onUpgrade run on devices holding an older database, which
     * wipes all four tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        NativeInfoDao.createTable(db, ifNotExists);
        FolderInfoDao.createTable(db, ifNotExists);
        UploadInfoDao.createTable(db, ifNotExists);
        CheckInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        NativeInfoDao.dropTable(db, ifExists);
        FolderInfoDao.dropTable(db, ifExists);
        UploadInfoDao.dropTable(db, ifExists);
        CheckInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out here has no entry in daoConfigMap, so DaoSession's lookup of it
        // would get null.
        registerDaoClass(NativeInfoDao.class);
        registerDaoClass(FolderInfoDao.class);
        registerDaoClass(UploadInfoDao.class);
        registerDaoClass(CheckInfoDao.class);
    }

    /**
     * The default Session identity scope makes loading the same row twice in one session return
     * the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 首次打开时建表
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * 升级时删表重建
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
