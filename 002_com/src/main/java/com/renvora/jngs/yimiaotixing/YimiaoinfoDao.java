/*
 * Reads and writes vaccine records in the Vaccine_base SQLite table through BaseDao's static
 * handles: queries go through gRSqliteDB and writes through gWSqliteDB. Each method catches every
 * exception, logs its message under LogTag and returns its default value (the list built so far,
 * or false). Callers therefore cannot tell a failure from missing data.
 */
package com.renvora.jngs.yimiaotixing;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;
import com.renvora.jngs.data.Const;

import java.util.ArrayList;

public class YimiaoinfoDao {

	public String LogTag = "Vaccine_base";

	public BaseDao dbDao;
	
	public YimiaoinfoDao() {
		dbDao = new BaseDao();
	}
	
    /**
	 * 获取数据
	 *
	 */
    public ArrayList<singleYimiaostate> getchildinfo() {
		ArrayList<singleYimiaostate> tmPicItems = new ArrayList<singleYimiaostate>();
		
		// Filters by the signed-in user's id only, so the vaccine rows of all that user's children
		// come back together.
		String strSql = "select * from Vaccine_base where uid=?";
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql, new String[] {String.valueOf(Const.curUserInfo.UserId)});
			while (cursor.moveToNext()) {
				singleYimiaostate sdiInfo = new singleYimiaostate();
				
				// Columns are looked up by name, so their order in the table does not matter.
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.uid = cursor.getString(cursor.getColumnIndex("uid"));
				sdiInfo.childid = cursor.getString(cursor.getColumnIndex("childid"));
				sdiInfo.vaccinename = cursor.getString(cursor.getColumnIndex("vaccinename"));
				sdiInfo.vaccinetype = cursor.getString(cursor.getColumnIndex("vaccinetype"));
				sdiInfo.datetyle = cursor.getString(cursor.getColumnIndex("datetyle"));
				sdiInfo.inoculationdate = cursor.getString(cursor.getColumnIndex("inoculationdate"));
				// If an exception happens partway through the loop, the rows read so far are still
				// returned.
				tmPicItems.add(sdiInfo);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		
		return tmPicItems;
	}
 
    
    /**
	 * 插入疫苗接种记录
	 * 
	 */
	public Boolean InsertinfoItem(singleYimiaostate sdi) {
		Boolean bRet = false;
		try {
			ContentValues cv = new ContentValues();

			cv.put("uid", sdi.uid);
			cv.put("childid", sdi.childid);
			cv.put("vaccinename", sdi.vaccinename);
			cv.put("vaccinetype", sdi.vaccinetype);
			cv.put("datetyle", sdi.datetyle);
			cv.put("inoculationdate", sdi.inoculationdate);
			
			// insert returns the new row id, or -1 on error, so only a positive id counts as
			// success; id is not put, so the table assigns it.
			Long iRet = BaseDao.gWSqliteDB.insert("Vaccine_base", null, cv);
			bRet = (iRet > 0 ? true : false);
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}

    public Boolean UpdateYimiaoItem(singleYimiaostate sdi) {
    	Boolean bRet = false;
    	try {
    		ContentValues cv = new ContentValues();
			
			// Only vaccinetype and inoculationdate change; the row is matched by sdi.id, and false
			// means that no row had that id.
			cv.put("vaccinetype", sdi.vaccinetype);
			cv.put("inoculationdate", sdi.inoculationdate);
			
			int iRet = BaseDao.gWSqliteDB.update("Vaccine_base", cv, " id=?", new String[] {sdi.id});
			bRet = (iRet > 0 ? true : false);
    	}
    	catch (Exception e) {
    		Log.e(LogTag, e.getMessage());
    	}
    	return bRet;
    }

    
    /**
     * The cursor is closed once the count has been read.
     */
    public Boolean YimiaoItemExists(String dataID) {
		Boolean bRet = false;
		// dataID is bound as a parameter, and any matching row gives true.
		String strSql = " select id from Vaccine_base where id=?";
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql, new String[] {String.valueOf(dataID)});
			bRet = (cursor.getCount() > 0 ? true : false);
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
    
}
