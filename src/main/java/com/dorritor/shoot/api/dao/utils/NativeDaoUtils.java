/*
 * Reads and writes NativeInfo rows for local media through one shared, lazily fetched DAO. Writes
 * use insert-or-replace inside a session transaction. Reads filter by Type, Dirname or CloudFlag,
 * mostly newest Imagetime first, and convert the rows to ImgInfo through ImgUtils. Size totals run
 * raw SQL on the nativeImg table through GenDaoManager's database, and updateCloudFlag copies
 * upload results back onto a stored row. Every data method logs exceptions and returns an empty
 * list, 0 or null instead of throwing.
 */
package com.dorritor.shoot.api.dao.utils;

import android.database.Cursor;

import com.frame.library.rxnet.utils.Logger;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.dao.base.NativeInfoDao;
import com.dorritor.shoot.api.dao.data.NativeInfo;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.utils.ImgUtils;
import com.dorritor.shoot.utils.NumUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeDaoUtils {

  private static NativeDaoUtils nativeDaoUtils;
  private NativeInfoDao nativeInfoDao;

  private Logger logger = new Logger(this);

  public static NativeDaoUtils getInstance(){
    if(nativeDaoUtils == null) nativeDaoUtils = new NativeDaoUtils();
    return nativeDaoUtils;
  }

  /**
   * Fetched from GenDaoManager's session once under the class lock, then reused by every method
   * here.
   */
  public NativeInfoDao getNativeInfoDao(){
    if(nativeInfoDao == null){
      synchronized (NativeDaoUtils.class){
        if(nativeInfoDao == null){
          nativeInfoDao = GenDaoManager.getInstances().getDaoSession().getNativeInfoDao();
        }
      }
    }
    return nativeInfoDao;
  }

  /**
   * A null or empty list returns at once. insertOrReplace means a row whose key already exists is
   * overwritten instead of making the batch fail.
   */
  public void saveNativeData(final List<NativeInfo> lists){
    if(lists == null || lists.size() == 0) return;
    try{
      getNativeInfoDao().getSession().runInTx(new Runnable() {
              @Override
              public void run() {
                if(lists.size()>0) getNativeInfoDao().insertOrReplaceInTx(lists);
              }
            });
    }catch (Exception e){
      logger.w(e);
    }
  }

  /**
   * Single-row form of the save above, with the same overwrite rule for an existing key.
   */
  public void saveNativeData(final NativeInfo info){
    if(info == null){
      return;
    }
    try{
      getNativeInfoDao().getSession().runInTx(new Runnable() {
        @Override
        public void run() {
          getNativeInfoDao().insertOrReplace(info);
        }
      });
    }catch (Exception e){
      logger.w(e);
    }
  }

  public List<NativeInfo> getNativeList(){
    List<NativeInfo> list = new ArrayList<NativeInfo>();
    try{
      list.addAll(getNativeInfoDao().loadAll());
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }


  /**
   * Converts every row, whatever its Type, with no ordering.
   */
  public List<ImgInfo> getNativeTransImgList(){
    List<ImgInfo> list = new ArrayList<>();
    try{
      list.addAll(ImgUtils.transImgList(getNativeInfoDao().loadAll()));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }



  /**
   * Only Type 0 rows, the same filter as getNativePicCount, newest first.
   */
  public List<ImgInfo> getNativePictureList(){
    List<ImgInfo> list = new ArrayList<>();
    try{
      list.addAll(ImgUtils.transImgList(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(0)).orderDesc(NativeInfoDao.Properties.Imagetime).list()));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   *  查询本地所有图片  分页
   */
  public List<ImgInfo> queryNativePicPageList(int offset,int limit) {
    List<ImgInfo> list = new ArrayList<>();
    try{
      List<NativeInfo> lists = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(0)).offset(offset).limit(limit).orderDesc(NativeInfoDao.Properties.Imagetime).list();
      logger.i("getNativePicturePageList --> "+lists.size()+" ** "+offset+" ** "+limit);
      list.addAll(ImgUtils.transImgList(lists));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }


  /**
   * Type 5 rows in query order, with no sort applied.
   */
  public List<ImgInfo> getNativeVideoList(){
    List<ImgInfo> list = new ArrayList<>();
    try{
      list.addAll(ImgUtils.transImgList(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(5)).list()));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   *  根据页面索引查询图片列表
   */
  public List<ImgInfo> queryNativePicturePageList(int offset,int limit){
    List<ImgInfo> list = new ArrayList<>();
    try{
      List<NativeInfo> lists = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(0)).orderDesc(NativeInfoDao.Properties.Imagetime).offset(offset).limit(limit).list();
      logger.i("getNativePicturePageList --> "+lists.size()+" ** "+offset+" ** "+limit);
      list.addAll(ImgUtils.transImgList(lists));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   *  根据文件夹和页面索引查询图片列表
   */
  public List<ImgInfo> queryNativeFolderPageList(String name,int offset,int limit){
    List<ImgInfo> list = new ArrayList<>();
    try{
      List<NativeInfo> lists = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Dirname.eq(name)).orderDesc(NativeInfoDao.Properties.Imagetime).offset(offset).limit(limit).list();
      logger.i("queryNativeNCFolderPageList --> "+lists.size()+" ** "+offset+" ** "+limit);
      list.addAll(ImgUtils.transImgList(lists));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   *  查询未被上传过的本地图片
   */
  public List<NativeInfo> getNativeNCCloudList(){
    List<NativeInfo> list = new ArrayList<>();
    try{
      list.addAll(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.CloudFlag.notEq(true)).list());
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   * Loads the matching rows and takes the list size, so the cost grows with the number of rows.
   */
  public int getNativePicCount(){
    int res = 0;
    try{
      res = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(0)).list().size();
    }catch (Exception e){
      logger.w(e);
    }
    return res;
  }

  public int getNativeVideoCount(){
    int res = 0;
    try{
      res = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Type.eq(5)).list().size();
    }catch (Exception e){
      logger.w(e);
    }
    return res;
  }


  /**
   * Each row's Filesize is converted by NumUtils.mathSizeToMB before it is added, so the float
   * total is the sum of the per-row converted values. With no matching rows it returns 0, and the
   * finally block closes the cursor on every path.
   */
  public float mathPicTotalSize(){
    float res = 0;
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT ").append(NativeInfoDao.Properties.Filesize.columnName).append(" FROM ").append("nativeImg").append(" WHERE ").append(NativeInfoDao.Properties.Type.columnName).append("=").append(0);
    Cursor cursor = null;
    try{
      cursor = GenDaoManager.getInstances().getDb().rawQuery(sql.toString(),null);
      logger.test_i("cursor : ",String.valueOf(cursor.getCount()));
      if(cursor.moveToFirst()){
        do{
          long size = cursor.getLong(cursor.getColumnIndex(NativeInfoDao.Properties.Filesize.columnName));
          res += NumUtils.mathSizeToMB(size);
        }while (cursor.moveToNext());
      }else {
        logger.i(" --- corsor not move to first --- ");
      }

    }catch (Exception e){
      logger.w(e);
    }finally {
      if(cursor!=null) cursor.close();
    }
    return res;
  }

  /**
   * Same per-row conversion and sum as mathPicTotalSize, but over Type 5 rows.
   */
  public float mathVideoTotalSize(){
    float res = 0;
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT ").append(NativeInfoDao.Properties.Filesize.columnName).append(" FROM ").append("nativeImg").append(" WHERE ").append(NativeInfoDao.Properties.Type.columnName).append("=").append(5);
    Cursor cursor = null;
    try{
      cursor = GenDaoManager.getInstances().getDb().rawQuery(sql.toString(),null);
      logger.test_i("cursor : ",String.valueOf(cursor.getCount()));
      if(cursor.moveToFirst()){
        do{
          long size = cursor.getLong(cursor.getColumnIndex(NativeInfoDao.Properties.Filesize.columnName));
          res += NumUtils.mathSizeToMB(size);
        }while (cursor.moveToNext());
      }else {
        logger.i(" --- corsor not move to first --- ");
      }
    }catch (Exception e){
      logger.w(e);
    }finally {
      if(cursor!=null) cursor.close();
    }
    return res;
  }

  public List<ImgInfo> queryNativeCloudList(){
    List<ImgInfo> nativeInfoList = new ArrayList<>();
    try{
      nativeInfoList.addAll(ImgUtils.transImgList(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.CloudFlag.eq(true)).list()));
    }catch (Exception e){
      logger.w(e);
    }
    return nativeInfoList;
  }

  public int queryCloudCount(){
    int res = 0;
    try{
      res = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.CloudFlag.eq(true)).list().size();
    }catch (Exception e){
      logger.w(e);
    }
    return res;
  }

  /**
   * Unlike the two totals above, this adds the raw Filesize values with no unit conversion. For
   * example, uploaded rows of 1000 and 2500 give 3500. The flag is compared with 1 because SQLite
   * stores booleans as integers. An error inside the cursor loop returns 0, so any partial sum is
   * dropped.
   */
  public long queryCloudSize(){
    long res = 0;
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT ").append(NativeInfoDao.Properties.Filesize.columnName).append(" FROM ").append("nativeImg").append(" WHERE ").append(NativeInfoDao.Properties.CloudFlag.columnName).append("=").append(1);
      Cursor cursor = null;
      try{
        cursor = GenDaoManager.getInstances().getDb().rawQuery(sql.toString(),null);
        logger.test_i("cursor : ",String.valueOf(cursor.getCount()));
        if(cursor.moveToFirst()){
          do{
            res += cursor.getLong(cursor.getColumnIndex(NativeInfoDao.Properties.Filesize.columnName));
          }while (cursor.moveToNext());
        }else {
          logger.i(" --- corsor not move to first --- ");
        }
      }catch (Exception e){
        logger.w(e);
        // The finally block below still closes the cursor before this return takes effect.
        return 0;
      }finally {
        if(cursor!=null) cursor.close();
      }
    }catch (Exception e){
      logger.w(e);
    }
    return res;
  }

  /**
   *  查询未被上传过的文件夹图片
   */
  public List<ImgInfo> queryNativeFolderNoCloudList(String name){
    List<ImgInfo> list = new ArrayList<>();
    try{
      getNativeInfoDao().detachAll();
      list.addAll(ImgUtils.transImgList(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Dirname.eq(name)).where(NativeInfoDao.Properties.CloudFlag.notEq(true)).orderDesc(NativeInfoDao.Properties.Imagetime).list()));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }

  /**
   *  查询未被上传过的本地文件夹size数量
   */
  public int queryNativeFolderNoCloudListSize(String name){
    try{
      getNativeInfoDao().detachAll();
      return getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Dirname.eq(name)).where(NativeInfoDao.Properties.CloudFlag.notEq(true)).list().size();
    }catch (Exception e){
      logger.w(e);
    }
    return 0;
  }

  /**
   *  查询文件夹中第一张照片
   */
  public ImgInfo queryNFolderNCFirstImgItem(String name){
    try{
      List<NativeInfo> pList = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.Dirname.eq(name)).where(NativeInfoDao.Properties.CloudFlag.notEq(true)).orderDesc(NativeInfoDao.Properties.Imagetime).limit(1).list();
      if(pList.size()>0){
        return ImgUtils.transImgItem(pList.get(0));
      }
    }catch (Exception e){
      logger.w(e);
    }
    return null;
  }

  /**
   * Not-uploaded rows from every folder, paged newest first.
   */
  public List<ImgInfo> queryNoCloudPageList(int offset, int limit){
    List<ImgInfo> list = new ArrayList<>();
    try{
      list.addAll(ImgUtils.transImgList(getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.CloudFlag.notEq(true)).offset(offset).limit(limit).orderDesc(NativeInfoDao.Properties.Imagetime).list()));
    }catch (Exception e){
      logger.w(e);
    }
    return list;
  }


  /**
   * Finds the row by NativeId, sets the flag and copies attid, key and url from the ImgInfo, then
   * writes it back. If no row matches, nothing is written.
   */
  public void updateCloudFlag(ImgInfo info,boolean isCloudFlag){
    try{
      NativeInfo item = getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.NativeId.eq(info.getNativeId())).build().unique();
      if(item!= null){
        item.setCloudFlag(isCloudFlag);
        item.setAttid(info.getAttid());
        item.setKey(info.getKey());
        item.setUrl(info.getUrl());
        getNativeInfoDao().update(item);
      }
    }catch (Exception e){
      logger.w(e);
    }
  }

  /**
   * The delete runs directly in the database, so a NativeInfo object for this id that is already
   * cached in the session is not detached.
   */
  public void delNativeItem(int nativeId){
    try{
      getNativeInfoDao().queryBuilder().where(NativeInfoDao.Properties.NativeId.eq(nativeId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }catch (Exception e){
      logger.w(e);
    }
  }

  public void delNativeAll(){
    try{
      getNativeInfoDao().deleteAll();
    }catch (Exception e){
      logger.w(e);
    }
  }

}
