/*
 * Reads and writes rows of the localnotifys SQLite table through the shared handles on BaseDao:
 * queries go through gRSqliteDB and inserts, updates and deletes through gWSqliteDB, so both must
 * be open before any call. Each read copies the columns id, navtitle, postdate, status, hasread,
 * name and readcount into a singleLocalNotifyInfo, with the highest id first. Every method catches
 * any exception, logs its message under LogTag and returns a default: an empty or partial list, a
 * blank object, or false. Callers therefore cannot tell a failed query from an empty result.
 */
package com.renvora.jngs.tongzhi;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;

import java.util.ArrayList;

public class LocalNotifyDao 
{

	public String LogTag = "ChildinfoDao";
	public BaseDao dbDao;
	
	public LocalNotifyDao()
	{
		dbDao = new BaseDao();
	}
	
	/**
	 * Returns rows whose status is 0, newest first, and falls back to the single newest row of any
	 * status when none match, so on success the list is never empty.
	 */
	public ArrayList<singleLocalNotifyInfo> getNewestLocalNotifys()
	{
		Cursor cursor = null;
		ArrayList<singleLocalNotifyInfo> tmPicItems = new ArrayList<singleLocalNotifyInfo>();
		String strSql = "select * from localnotifys where status=0 order by id desc";	
		try
		{
			cursor = BaseDao.gRSqliteDB.rawQuery(strSql, null);
		
			while (cursor.moveToNext()) 
			{
				singleLocalNotifyInfo sdiInfo = new singleLocalNotifyInfo();
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.navtitle = cursor.getString(cursor.getColumnIndex("navtitle"));
				sdiInfo.postdate = cursor.getString(cursor.getColumnIndex("postdate"));
				sdiInfo.status = cursor.getInt(cursor.getColumnIndex("status"));

                sdiInfo.hasread = cursor.getString(cursor.getColumnIndex("hasread"));

                sdiInfo.name = cursor.getString(cursor.getColumnIndex("name"));

                sdiInfo.readcount = cursor.getString(cursor.getColumnIndex("readcount"));

                tmPicItems.add(sdiInfo);
			}
			cursor.close();
			// The cursor is already closed here, before the second query runs. On an empty table
			// getLastNotifyInfo still returns an object, holding only singleLocalNotifyInfo's own
			// defaults, so the list then has one such entry.
			if (tmPicItems.size()==0)
			{
				tmPicItems.add(getLastNotifyInfo());
			}
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		return tmPicItems;
	}
	
	public singleLocalNotifyInfo getLastNotifyInfo()
	{
		Cursor cursor = null;
		// "limit 0,1" means offset 0 and count 1, so only the row with the highest id is read.
		String strSql = "select * from localnotifys order by id desc limit 0,1";	
		singleLocalNotifyInfo sdiInfo = new singleLocalNotifyInfo();
		try
		{
			cursor = BaseDao.gRSqliteDB.rawQuery(strSql, null);
			// The result of moveToFirst is ignored. On an empty table the next getString throws,
			// the catch logs it, and the freshly constructed sdiInfo is returned unchanged.
			cursor.moveToFirst();
			sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
			sdiInfo.navtitle = cursor.getString(cursor.getColumnIndex("navtitle"));
			sdiInfo.postdate = cursor.getString(cursor.getColumnIndex("postdate"));
			sdiInfo.status = cursor.getInt(cursor.getColumnIndex("status"));
            sdiInfo.hasread = cursor.getString(cursor.getColumnIndex("hasread"));

            sdiInfo.name = cursor.getString(cursor.getColumnIndex("name"));

            sdiInfo.readcount = cursor.getString(cursor.getColumnIndex("readcount"));
			// The cursor is closed here on success; the finally block closes it when an exception skips this line.
			cursor.close();		
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		finally
		{
			if (cursor != null && !cursor.isClosed()) cursor.close();
		}
		return sdiInfo;		
	}
	
	/**
	 * Returns every row regardless of status, newest id first. If an exception stops the loop, the
	 * rows read before it are still returned.
	 */
	public ArrayList<singleLocalNotifyInfo> getLocalNotifys()
	{
		Cursor cursor = null;
		ArrayList<singleLocalNotifyInfo> tmPicItems = new ArrayList<singleLocalNotifyInfo>();
		String strSql = "select * from localnotifys order by id desc";	
		try
		{
			cursor = BaseDao.gRSqliteDB.rawQuery(strSql, null);
		
			while (cursor.moveToNext()) 
			{
				singleLocalNotifyInfo sdiInfo = new singleLocalNotifyInfo();
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.navtitle = cursor.getString(cursor.getColumnIndex("navtitle"));
				sdiInfo.postdate = cursor.getString(cursor.getColumnIndex("postdate"));
				sdiInfo.status = cursor.getInt(cursor.getColumnIndex("status"));

                sdiInfo.hasread = cursor.getString(cursor.getColumnIndex("hasread"));

                sdiInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                sdiInfo.readcount = cursor.getString(cursor.getColumnIndex("readcount"));
                tmPicItems.add(sdiInfo);
			}
			cursor.close();
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		return tmPicItems;
	}
		
	
	/**
	 * Writes all seven columns. SQLiteDatabase.insert returns -1 on failure and the new row id
	 * otherwise, so true means a positive row id came back.
	 */
	public Boolean InsertLocalNotifyItem(singleLocalNotifyInfo sdi)
	{
		Long iRet = 0L;
		Boolean bRet = false;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put("id", sdi.id);
			cv.put("navtitle", sdi.navtitle);
			cv.put("postdate", sdi.postdate);
			cv.put("status", sdi.status);
			cv.put("name", sdi.name);
			cv.put("hasread", sdi.hasread);
			cv.put("readcount", sdi.readcount);
			iRet = BaseDao.gWSqliteDB.insert("localnotifys", null, cv);
			bRet = (iRet > 0L)?true:false;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		
		return bRet;
	}
	
	/**
	 * Stores strStatus as given into the status column of the row with id strID. The result is
	 * true when at least one row matched.
	 */
	public Boolean SetLocalNotifyStatus(String strID,String strStatus)
	{
		int iRet = 0;
		Boolean bRet = false;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put("status", strStatus);
			iRet = BaseDao.gWSqliteDB.update("localnotifys", cv, " id=?", new String[]{strID});
			bRet = (iRet <= 0)?false:true;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		
		return bRet;
	}
	
	/**
	 * Only id, navtitle, postdate and status are written, so name, hasread and readcount keep
	 * their stored values. The row is found by sdi.id, which means this cannot change a row's id.
	 */
	public Boolean UpdateLocalNotifyItem(singleLocalNotifyInfo sdi)
	{
		int iRet = 0;
		Boolean bRet = false;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put("id", sdi.id);
			cv.put("navtitle", sdi.navtitle);
			cv.put("postdate", sdi.postdate);
			cv.put("status", sdi.status);
			iRet = BaseDao.gWSqliteDB.update("localnotifys", cv, " id=?", new String[]{sdi.id});
			bRet = (iRet <= 0)?false:true;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		
		return bRet;
	}
	
	
	/**
	 * The cursor is closed before returning.
	 */
	public Boolean LocalNotifyItemExists(String dataID)
	{
		Boolean bRet = false;		
		String strSql = " select " +
						" id " +
						" from " +
						" localnotifys where id=?";
		Cursor cursor = null;
		try
		{
			cursor = BaseDao.gRSqliteDB.rawQuery(strSql, new String[]{dataID});
			// getCount runs the query; any row with that id makes the result true.
			bRet = (cursor.getCount() > 0)?true:false;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
		return bRet;
	}
	
	/**
	 * Removes every row in the table. True only means execSQL did not throw.
	 */
	public Boolean ClearLocalNotify()
	{
		Boolean bRet = false;
		String strSql = " delete from localnotifys ";
		try
		{
			BaseDao.gWSqliteDB.execSQL(strSql);	
			bRet = true;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
	
	/**
	 * execSQL reports no row count, so this returns true even when no row had that id.
	 */
	public Boolean DeleteID(String id)
	{
		Boolean bRet = false;
		String strSql = " delete from localnotifys where id=?";
		try
		{
			BaseDao.gWSqliteDB.execSQL(strSql, new Object[]{id});	
			bRet = true;
		}
		catch(Exception e)
		{
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
}
