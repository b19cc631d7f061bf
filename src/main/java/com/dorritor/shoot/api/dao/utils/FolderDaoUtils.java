/*
 * Keeps the folder table as a copy of the last list handed in and reads it back. getInstance
 * returns one shared object, getInfoDao looks up the folder DAO from GenDaoManager's session on
 * first use, and both public methods go through that DAO. Any exception is logged and swallowed.
 */
package com.dorritor.shoot.api.dao.utils;

import com.frame.library.rxnet.utils.Logger;
import com.dorritor.shoot.api.dao.base.FolderInfoDao;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.dao.data.FolderInfo;

import java.util.ArrayList;
import java.util.List;

public class FolderDaoUtils {

  private static FolderDaoUtils daoUtils = null;
  private FolderInfoDao folderInfoDao;


  private Logger logger = new Logger(this);

  /**
   * Built on the first call and reused afterwards, so the logger and the cached DAO are shared by
   * all callers.
   */
  public static FolderDaoUtils getInstance(){
    if(daoUtils == null) daoUtils = new FolderDaoUtils();
    return daoUtils;
  }

  /**
   * The DAO is fetched from the session once, under the class lock, and then returned from the
   * field.
   */
  private FolderInfoDao getInfoDao(){
    if(folderInfoDao == null) {
      synchronized (FolderDaoUtils.class){
        if(folderInfoDao == null){
          folderInfoDao = GenDaoManager.getInstances().getDaoSession().getFolderInfoDao();
        }
      }
    }
    return folderInfoDao;
  }

  /**
   * A null list leaves the table untouched. An empty list still runs deleteAll, so it clears the
   * table. If insertion throws after the delete, the error is logged and the table stays empty.
   */
  public void saveNCFolderData(List<FolderInfo> folderInfos){
    if(folderInfos == null) return;
    try{
      getInfoDao().deleteAll();
      if (folderInfos.size()>0){
        getInfoDao().insertInTx(folderInfos);
      }
    }catch (Exception e){
      logger.w(e);
    }


  }

  /**
   * Returns a new list holding every stored row. On error it comes back empty rather than null.
   */
  public List<FolderInfo> getFolderList(){
    List<FolderInfo> list = new ArrayList<>();
    try{
      list.addAll(getInfoDao().loadAll());
    }catch (Exception e){
      logger.w(e);
    }

    return list;
  }


}
