/*
 * Manages the Remind_time table of time strings through BaseDao's shared read and write handles.
 * It can list all rows, add one, test whether a given time is present, or delete them all.
 * ChildInfoMainActivity calls ClearDepartment after each successful child save. Failures are
 * logged and become an empty list or false.
 */
package com.renvora.jngs.yimiaotixing;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;

import java.util.ArrayList;

public class RemindtimeDao {
	public String LogTag = "ChildinfoDao";
	public BaseDao dbDao = new BaseDao();
	public ArrayList<singleRemindtimedata> getRemindinfo() {
		ArrayList<singleRemindtimedata> tmPicItems = new ArrayList<singleRemindtimedata>();
		String strSql = "select * from Remind_time";
		try {
			// No filter or sort, so every row comes back in whatever order the query yields.
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql, null);
			while (cursor.moveToNext()) {
				singleRemindtimedata sdiInfo = new singleRemindtimedata();
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.time = cursor.getString(cursor.getColumnIndex("time"));
				tmPicItems.add(sdiInfo);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return tmPicItems;
	}

	public Boolean InsertLocalNotifyItem(String time) {

		Boolean bRet = false;

		try {
			ContentValues cv = new ContentValues();
			cv.put("time", time);
			Long iRet = 0l;
			iRet = BaseDao.gWSqliteDB.insert("Remind_time", null, cv);

			bRet = iRet > 0 ? true : false;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return bRet;
	}
	/**
	 * An exact text match on time, so the same moment written in another format counts as absent.
	 */
	public Boolean ChildItemExists(String time) {
		Boolean bRet = false;

		String strSql = " select * from Remind_time where time=?";

		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(time) });
			bRet = cursor.getCount() > 0 ? true : false;
			cursor.close();

		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return bRet;
	}
	public Boolean ClearDepartment() {
		Boolean bRet = false;
		try {
			String strSql = "delete from Remind_time";
			// execSQL returns nothing, so true only means the delete raised no exception. An
			// already empty table also gives true.
			BaseDao.gWSqliteDB.execSQL(strSql);
			bRet = true;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
	}
