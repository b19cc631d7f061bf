/*
 * Holds one DAO per table for a single session. The constructor clones each config from
 * DaoMaster's map and gives the clone an identity scope of the requested type, so the shared map
 * entries are left unchanged. It then builds the four DAOs on those clones and registers each
 * under its entity class. clear empties the identity scopes, so later loads build objects from the
 * rows again instead of returning cached ones.
 */
package com.dorritor.shoot.api.dao.base;

import com.dorritor.shoot.api.dao.data.CheckInfo;
import com.dorritor.shoot.api.dao.data.FolderInfo;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.dao.data.UploadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Describe: 数据库会话，持有各表 DAO（按 greenDAO 生成器的写法手写）
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig nativeInfoDaoConfig;
    private final DaoConfig folderInfoDaoConfig;
    private final DaoConfig uploadInfoDaoConfig;
    private final DaoConfig checkInfoDaoConfig;

    private final NativeInfoDao nativeInfoDao;
    private final FolderInfoDao folderInfoDao;
    private final UploadInfoDao uploadInfoDao;
    private final CheckInfoDao checkInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone would then
        // throw, so these four classes must match DaoMaster's registrations.
        nativeInfoDaoConfig = daoConfigMap.get(NativeInfoDao.class).clone();
        nativeInfoDaoConfig.initIdentityScope(type);
        folderInfoDaoConfig = daoConfigMap.get(FolderInfoDao.class).clone();
        folderInfoDaoConfig.initIdentityScope(type);
        uploadInfoDaoConfig = daoConfigMap.get(UploadInfoDao.class).clone();
        uploadInfoDaoConfig.initIdentityScope(type);
        checkInfoDaoConfig = daoConfigMap.get(CheckInfoDao.class).clone();
        checkInfoDaoConfig.initIdentityScope(type);

        nativeInfoDao = new NativeInfoDao(nativeInfoDaoConfig, this);
        folderInfoDao = new FolderInfoDao(folderInfoDaoConfig, this);
        uploadInfoDao = new UploadInfoDao(uploadInfoDaoConfig, this);
        checkInfoDao = new CheckInfoDao(checkInfoDaoConfig, this);

        // Registering by entity class lets generic AbstractDaoSession calls such as insert(entity)
        // choose the DAO from the object's class.
        registerDao(NativeInfo.class, nativeInfoDao);
        registerDao(FolderInfo.class, folderInfoDao);
        registerDao(UploadInfo.class, uploadInfoDao);
        registerDao(CheckInfo.class, checkInfoDao);
    }

    /**
     * Only the identity caches are emptied; the DAOs and the database stay open and usable.
     */
    public void clear() {
        nativeInfoDaoConfig.clearIdentityScope();
        folderInfoDaoConfig.clearIdentityScope();
        uploadInfoDaoConfig.clearIdentityScope();
        checkInfoDaoConfig.clearIdentityScope();
    }

    public NativeInfoDao getNativeInfoDao() {
        return nativeInfoDao;
    }

    public FolderInfoDao getFolderInfoDao() {
        return folderInfoDao;
    }

    public UploadInfoDao getUploadInfoDao() {
        return uploadInfoDao;
    }

    public CheckInfoDao getCheckInfoDao() {
        return checkInfoDao;
    }
}
