/*
 * Keeps a list of images waiting for upload as UploadInfo rows, each tagged with a shootId.
 * saveUploadImgList appends rows built from ImgInfo items. getUploadImgList and
 * getUploadImgListSize read them back after detaching cached entities, and delUploadImg removes
 * one row by its key. One shared instance holds the DAO, which is fetched lazily from
 * GenDaoManager's session, and data methods log exceptions instead of throwing.
 */
package com.dorritor.shoot.api.dao.utils;

import com.frame.library.rxnet.utils.Logger;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.dao.base.UploadInfoDao;
import com.dorritor.shoot.api.dao.data.UploadInfo;
import com.dorritor.shoot.api.data.ImgInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadDaoUtils {

  private static UploadDaoUtils uploadDaoUtils;
  private UploadInfoDao uploadInfoDao;

  private Logger logger = new Logger(this);

  public static UploadDaoUtils getInstance() {
    if (uploadDaoUtils == null) uploadDaoUtils = new UploadDaoUtils();
    return uploadDaoUtils;
  }

  /**
   * Looked up once under the class lock and cached in the field for later calls.
   */
  public UploadInfoDao getUploadDao() {
    if (uploadInfoDao == null) {
      synchronized (UploadDaoUtils.class) {
        if (uploadInfoDao == null) {
          uploadInfoDao = GenDaoManager.getInstances().getDaoSession().getUploadInfoDao();
        }
      }
    }
    return uploadInfoDao;
  }

  /**
   * Existing rows are not deleted, so each call appends. Only name, imagetime, dirname, filesize
   * and nativeId are copied from each ImgInfo, and every new row gets the same shootId. A null or
   * empty list returns without touching the table.
   */
  public void saveUploadImgList(List<ImgInfo> checkList, String shootId) {
    if (checkList == null || checkList.size() == 0) return;
    try {
      getUploadDao().detachAll();

      List<UploadInfo> infoList = new ArrayList<>();
      for(ImgInfo img : checkList){
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setName(img.getName());
        uploadInfo.setImagetime(img.getImagetime());
        uploadInfo.setDirname(img.getDirname());
        uploadInfo.setFilesize(img.getFilesize());
        uploadInfo.setNativeId(img.getNativeId());
        uploadInfo.setShootId(shootId);
        infoList.add(uploadInfo);
      }

      // Logs the built count next to the input count. The loop adds one row per item, so the two
      // should match.
      logger.test_i("saveBUPImgList",String.valueOf(infoList.size())+" ** checkSize : "+checkList.size());

      if (infoList.size() > 0) getUploadDao().insertInTx(infoList);

    } catch (Exception e) {
      logger.w(e);
    }
  }


  /**
   * Detaches cached entities so the query returns objects rebuilt from the current rows, ordered
   * newest Imagetime first. On error the list comes back empty.
   */
  public List<UploadInfo> getUploadImgList() {
    List<UploadInfo> picList = new ArrayList<>();
    try {
      getUploadDao().detachAll();
      List<UploadInfo> infos = getUploadDao().queryBuilder().orderDesc(UploadInfoDao.Properties.Imagetime).list();
      logger.test_i("getBUPImgList --> ",String.valueOf(infos.size()));
      picList.addAll(infos);
    } catch (Exception e) {
      logger.w(e);
    }
    return picList;
  }

  /**
   * Counts by loading every row. It returns 0 both for an empty table and when the load fails.
   */
  public int getUploadImgListSize(){
    try{
      getUploadDao().detachAll();
      return getUploadDao().loadAll().size();
    }catch (Exception e){
      logger.w(e);
    }
    return 0;
  }

  /**
   * Deletes by the row's id, so the item must be one read back from the table. A null item is only
   * logged.
   */
  public void delUploadImg(UploadInfo item) {
    try {
      if (item != null) {
        getUploadDao().deleteByKey(item.getId());
      } else {
        logger.test_i("Upload", "remove delBUPImg is Null !!");
      }
    } catch (Exception e) {
      logger.w(e);
    }
  }
}
