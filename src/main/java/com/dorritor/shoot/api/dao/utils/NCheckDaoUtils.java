/*
 * Holds one snapshot of images as CheckInfo rows. The snapshot is replaced as a whole by
 * saveNCheckImgList, read back as ImgInfo by getNCheckPicList and cleared by delCheckAllList. The
 * shared singleton looks up its DAO lazily from GenDaoManager's session, and every data method
 * logs and swallows exceptions.
 */
package com.dorritor.shoot.api.dao.utils;

import com.frame.library.rxnet.utils.Logger;
import com.dorritor.shoot.api.dao.base.CheckInfoDao;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.dao.data.CheckInfo;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.utils.ImgUtils;

import java.util.ArrayList;
import java.util.List;

public class NCheckDaoUtils {

  private static NCheckDaoUtils checkDaoUtils;
  private CheckInfoDao checkInfoDao;

  private Logger logger = new Logger(this);

  public static NCheckDaoUtils getInstance() {
    if (checkDaoUtils == null) checkDaoUtils = new NCheckDaoUtils();
    return checkDaoUtils;
  }

  /**
   * Looks the DAO up once under the class lock, then serves it from the field.
   */
  public CheckInfoDao getNCheckDao() {
    if (checkInfoDao == null) {
      synchronized (NCheckDaoUtils.class) {
        if (checkInfoDao == null) {
          checkInfoDao = GenDaoManager.getInstances().getDaoSession().getCheckInfoDao();
        }
      }
    }
    return checkInfoDao;
  }


  /**
   * A null list changes nothing, while an empty list clears the table. Cached entities are
   * detached before the delete, then each ImgInfo is converted by ImgUtils.transTList into a
   * CheckInfo before the batch insert.
   */
  public void saveNCheckImgList(List<ImgInfo> changeList) {
    if (changeList == null) return;
    try {
      getNCheckDao().detachAll();
      getNCheckDao().deleteAll();

      List<CheckInfo> checkInfoList = new ArrayList<CheckInfo>();
      checkInfoList.addAll(ImgUtils.transTList(changeList, CheckInfo.class));

      // Logs the converted count next to the input count so any items lost in conversion show up.
      logger.test_i("save ChangeList --> ", String.valueOf(checkInfoList.size()) + " ** " + changeList.size());

      if (checkInfoList.size() > 0) getNCheckDao().insertInTx(checkInfoList);

    } catch (Exception e) {
      logger.w(e);
    }

  }

  public List<ImgInfo> getNCheckPicList() {
    List<ImgInfo> picList = new ArrayList<>();
    try {
      // Detaching first means the load builds fresh objects from the rows instead of handing back
      // cached ones.
      getNCheckDao().detachAll();
      picList.addAll(ImgUtils.transImgList(getNCheckDao().loadAll()));
    } catch (Exception e) {
      logger.w(e);
    }
    return picList;
  }

  public void delCheckAllList() {
    try {
      getNCheckDao().deleteAll();
    } catch (Exception e) {
      logger.w(e);
    }
  }
}
