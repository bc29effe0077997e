/*
 * Inserts, reads and deletes leave rows in the local askleaves table. Inserts and deletes use
 * BaseDao's static write database and reads use its read database. The read and the delete are
 * both limited to the current user's id in Const.strUserID. Each method catches exceptions, logs
 * them and returns a failure value instead of throwing.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleAskLeaveInfo;

public class AskForLeaveDao {
	/**
	 * The methods below use BaseDao's static databases, not this field.
	 */
	public BaseDao dbDao;
	public String LogTag="AskForLeaveDao";
	public Boolean InsertAskLeaveItem(singleAskLeaveInfo sdi){
		Boolean bRet=false;
		try
		{
			ContentValues cv=new ContentValues();
			cv.put("sgyid", sdi.sgyid);
			cv.put("leavetype", sdi.leavetype);
			cv.put("leavestartdate", sdi.leavestartdate);
			cv.put("leaveenddate", sdi.leaveenddate);
			cv.put("leavestatus", sdi.leavestatus);
			cv.put("leavereason", sdi.leavereason);
			Long iRet = BaseDao.gWSqliteDB.insert("askleaves", null, cv);
			// insert returns the new row id, or -1 on failure, so only a positive id counts as
			// success.
			bRet=iRet>0;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
	
	public singleAskLeaveInfo getAskLeaveInfo(){
		singleAskLeaveInfo sali=null;
		String strSql="select * from askleaves where sgyid=?";
		try{
		    Cursor cursor=BaseDao.gRSqliteDB.rawQuery(strSql, new String[]{Const.strUserID});
		    // Only the first matching row is read. With no match the method returns null.
		    if(cursor.moveToFirst()){
		    	sali=new singleAskLeaveInfo();
		    	sali.sgyid=cursor.getString(cursor.getColumnIndex("sgyid"));
		    	sali.leavetype=cursor.getInt(cursor.getColumnIndex("leavetype"));
		    	sali.leavestartdate=cursor.getString(cursor.getColumnIndex("leavestartdate"));
		    	sali.leaveenddate=cursor.getString(cursor.getColumnIndex("leaveenddate"));
		    	sali.leavestatus=cursor.getInt(cursor.getColumnIndex("leavestatus"));
		    	sali.leavereason=cursor.getString(cursor.getColumnIndex("leavereason"));
		    }
		    cursor.close();
		}catch (Exception e) {
			Log.e(LogTag, "getAskLeaveInfo query failed", e);
		}
		return sali;
	}
	public Boolean ClearDatas()
	{
		Boolean bRet=false;
		String strSql=" delete from askleaves where sgyid=?";
		try{
			BaseDao.gWSqliteDB.execSQL(strSql, new Object[]{Const.strUserID});
			// True means the statement ran without error, not that any row was deleted.
			bRet=true;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}

}
