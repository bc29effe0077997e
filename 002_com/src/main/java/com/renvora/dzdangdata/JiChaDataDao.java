/*
 * Stores and queries local records of collected files in the SQLite table jichalocaldata, one row
 * per file carrying group, company and app ids, sizes and a remote id. Inserts and updates go
 * through the static BaseDao.gWSqliteDB; reads and the delete go through BaseDao.gRSqliteDB. The
 * listing queries are limited to the user in Const.strUserID and return the newest rows first by
 * id. Methods catch exceptions from their database calls and report failure as false or as a
 * shorter list.
 */
package com.renvora.dzdangdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

/*************************************************************************************
 * 功能介绍:已采集单据本地备案操作
 *************************************************************************************/
public class JiChaDataDao {
    public String LogTag = "JiChaDataDao";
    public String strUniqueCode ="";

    private BaseDao dbDao = new BaseDao();

    public JiChaDataDao()
    {
    }

    /**
     * Copies every field of jcdata into a new row; SQLiteDatabase.insert returns the new row id or
     * -1 on error, so only a positive id counts as success. A thrown exception also leaves the
     * result false.
     */
    public boolean InsertFile(singleLocalJichaData jcdata){
        boolean bRet = false;
        try
        {
            ContentValues cv = new ContentValues();
            cv.put("groid", jcdata.groid);
            cv.put("comid", jcdata.comid);
            cv.put("filename", jcdata.filename);
            cv.put("customname", jcdata.customname);
            cv.put("postdate", jcdata.postdate);
            cv.put("remark", jcdata.remark);
            cv.put("uid", jcdata.uid);
            cv.put("filesize",jcdata.filesize);
            cv.put("hasfilesize",jcdata.hasfilesize);
            cv.put("rid",jcdata.rid);
            cv.put("appid",jcdata.appid);
            cv.put("app_itemid",jcdata.app_itemid);
            Long iRet=BaseDao.gWSqliteDB.insert("jichalocaldata", null, cv);
            if (iRet > 0)
                bRet = true;
            else
                bRet = false;
        } catch (Exception ex){

        }

        return bRet;
    }
    /**************************************************************************************
     * 功能介绍:查找所有的附件信息
     **************************************************************************************/
    public ArrayList<singleLocalJichaData> GetAllFileList(){

        // Maps every column into singleLocalJichaData as strings, with no filesize adjustment, for
        // all of the current user's records regardless of company, group or app.
        ArrayList<singleLocalJichaData> recordItems = new ArrayList<singleLocalJichaData>();
        try{
            String strSql = "select * from  jichalocaldata where uid=?  order by id desc";
           Cursor cursor =  BaseDao.gRSqliteDB.rawQuery(strSql, new String[]{Const.strUserID});
            while (cursor.moveToNext()) {
                singleLocalJichaData subJiCha =  new singleLocalJichaData();
                subJiCha.id= cursor.getString(cursor.getColumnIndex("id")) ;
                subJiCha.groid= cursor.getString(cursor.getColumnIndex("groid")) ;
                subJiCha.comid= cursor.getString(cursor.getColumnIndex("comid")) ;
                subJiCha.filename= cursor.getString(cursor.getColumnIndex("filename")) ;
                subJiCha.customname= cursor.getString(cursor.getColumnIndex("customname")) ;
                subJiCha.postdate= cursor.getString(cursor.getColumnIndex("postdate")) ;
                subJiCha.remark= cursor.getString(cursor.getColumnIndex("remark")) ;
                subJiCha.uid= cursor.getString(cursor.getColumnIndex("uid")) ;
                subJiCha.filesize= cursor.getString(cursor.getColumnIndex("filesize")) ;
                subJiCha.hasfilesize= cursor.getString(cursor.getColumnIndex("hasfilesize")) ;
                subJiCha.rid= cursor.getString(cursor.getColumnIndex("rid")) ;
                subJiCha.appid= cursor.getString(cursor.getColumnIndex("appid")) ;
                subJiCha.app_itemid= cursor.getString(cursor.getColumnIndex("app_itemid")) ;
                recordItems.add(subJiCha);
            }
            cursor.close();
         }catch (Exception ex){
            ex.getMessage();
        }
        // An empty list means either no matching rows or a failed query; the two cases are not
        // told apart.
        return recordItems;
    }
    /**************************************************************************************
     * 功能介绍:获取存储文件列表
     * 输入参数：comid-企业id-
     groupid-团组id
     **************************************************************************************/
    public ArrayList<singleLocalJichaData> GetFileList(String comid,String groupid) {
        // Defaults appid to "0", so this overload sees only records saved with that app id.
        return GetFileList(comid,groupid,"0");
    }
    public ArrayList<singleLocalJichaData> GetFileList(String comid,String groupid,String appid) {

        ArrayList<singleLocalJichaData> recordItems = new ArrayList<singleLocalJichaData>();
        try{
            String strSql = "select * from  jichalocaldata where uid=? and comid=? and groid=? and appid=? order by id desc";

            // All four filters must match exactly; a record stored under another user, company,
            // group or app id is not returned.
            Cursor cursor =  BaseDao.gRSqliteDB.rawQuery(strSql,  new String[]{Const.strUserID,comid,groupid,appid});
            while (cursor.moveToNext()) {
                singleLocalJichaData subJiCha =  new singleLocalJichaData();
                subJiCha.id= cursor.getString(cursor.getColumnIndex("id")) ;
                subJiCha.groid= cursor.getString(cursor.getColumnIndex("groid")) ;
                subJiCha.comid= cursor.getString(cursor.getColumnIndex("comid")) ;
                subJiCha.filename= cursor.getString(cursor.getColumnIndex("filename")) ;
                subJiCha.customname= cursor.getString(cursor.getColumnIndex("customname")) ;
                subJiCha.postdate= cursor.getString(cursor.getColumnIndex("postdate")) ;
                subJiCha.remark= cursor.getString(cursor.getColumnIndex("remark")) ;
                subJiCha.uid= cursor.getString(cursor.getColumnIndex("uid")) ;
                subJiCha.filesize= cursor.getString(cursor.getColumnIndex("filesize")) ;
                // If the filesize column is null, the equals check below throws; that ends the
                // loop and returns only the rows already added.
                subJiCha.app_itemid= cursor.getString(cursor.getColumnIndex("app_itemid")) ;
                //文件大小为0时按1处理
                if(subJiCha.filesize.equals("0"))subJiCha.filesize="1";

                subJiCha.hasfilesize= cursor.getString(cursor.getColumnIndex("hasfilesize")) ;
                subJiCha.rid= cursor.getString(cursor.getColumnIndex("rid")) ;
                subJiCha.appid= cursor.getString(cursor.getColumnIndex("appid")) ;

                recordItems.add(subJiCha);
            }
            cursor.close();
       }catch (Exception ex){
          ex.getMessage();
       }
        return recordItems;
    }

    /**************************************************************************************
     * 功能介绍:删除单个文件记录
     **************************************************************************************/
    public boolean DeleteFileRecord(String keyid){
        // Deletes by primary id only; true means execSQL did not throw, not that a row existed.
        String sql = "delete from jichalocaldata where id=?";
        boolean bRet = false;
        try {
            BaseDao.gRSqliteDB.execSQL(sql, new Object[]{keyid});
            bRet = true;
        }catch(Exception ex){

        }
        return bRet;

    }

    /**************************************************************************************
     * 功能介绍:修改文件状态
     **************************************************************************************/
    public boolean UpdateFileStatus(singleLocalJichaData jcdata){
        // True means execSQL completed without an exception; the number of rows changed is not
        // checked.
        String sql = "update localdatas set status=? where id=?";
        boolean bRet = false;
        try {
            BaseDao.gWSqliteDB.execSQL(sql, new String[]{jcdata.id, jcdata.id});
            bRet = true;
        }catch(Exception ex){

        }
        return bRet;
    }

    /**
     * Writes hasfilesize for the record with this id. update returns the number of rows changed,
     * and any non-negative count, zero included, gives true, so the result shows only that no
     * exception occurred.
     */
    public boolean changeuploadprogress(String id,Integer hasfilesize){
        boolean bRet=false;
        try {
            ContentValues values = new ContentValues();
            values.put("hasfilesize", hasfilesize);
            int r = BaseDao.gWSqliteDB.update("jichalocaldata",values," id=?",new String[]{id});
           if(r>=0)bRet=true;
            else  bRet=false;

        }catch (Exception ex){
            Log.w(LogTag,ex.getMessage());

        }

        return bRet;
    }

    /**
     * Stores rid for one record with the same update pattern, so it also returns true when no row
     * matches the id.
     */
    public boolean setRid(String id,String rid){
        boolean bRet = false;

        try {
            ContentValues values = new ContentValues();
            values.put("rid", rid);
            int r = BaseDao.gWSqliteDB.update("jichalocaldata",values," id=?",new String[]{id});
            if(r>=0)bRet=true;
            else  bRet=false;

        }catch (Exception ex){
            Log.w(LogTag,ex.getMessage());


        }

        return bRet;
    }

    /**
     * Overwrites customname and remark together; a null argument is stored as SQL NULL, and the
     * result follows the same non-negative rule.
     */
    public boolean setFileInfo(String id,String customname,String remark){
        boolean bRet = false;
        try {
            ContentValues values = new ContentValues();
            values.put("customname", customname);
            values.put("remark", remark);
            int r = BaseDao.gWSqliteDB.update("jichalocaldata",values," id=?",new String[]{id});
            if(r>=0)bRet=true;
            else  bRet=false;

        }catch (Exception ex){
            Log.w(LogTag,ex.getMessage());


        }

        return bRet;
    }



}
