/*
 * Application entry point. It keeps itself in a static field, then on creation initialises
 * LoadStore, opens the database through GenDaoManager and calls WXUtils register, so later code
 * can reach each of them through its singleton.
 */
package com.dorritor.shoot;

import android.app.Application;

import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.utils.WXUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;

/**
 * Describe: 应用入口，打开存储、数据库并注册微信
 */
public class ShootApplication extends Application {

    private static ShootApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static ShootApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LoadStore.getInstances().init(this);
        GenDaoManager.getInstances().init(this);
        WXUtils.getInstances().register(this);
    }
}
