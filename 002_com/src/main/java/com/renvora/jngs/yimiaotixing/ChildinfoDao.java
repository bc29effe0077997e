/*
 * Reads and writes rows of the Child_info table, using BaseDao's static read handle for queries
 * and its write handle for insert and update. Each method catches any exception, logs its message
 * under LogTag, and returns what it had so far: an empty or partly filled list, or false.
 */
package com.renvora.jngs.yimiaotixing;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;
import com.renvora.jngs.data.Const;

import java.util.ArrayList;

/**
 * 宝宝信息数据库操作类
 * 
 */
public class ChildinfoDao {
	public String LogTag = "ChildinfoDao";
	public BaseDao dbDao = new BaseDao();

	public ArrayList<singlechilddata> getchildinfo() {
		ArrayList<singlechilddata> tmPicItems = new ArrayList<singlechilddata>();
		// Returns only children of the signed-in user, read from Const.curUserInfo.UserId at call
		// time. With no match the list is empty.
		String strSql = "select * from Child_info where uid=?";
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(Const.curUserInfo.UserId) });
			while (cursor.moveToNext()) {
				singlechilddata sdiInfo = new singlechilddata();
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.name = cursor.getString(cursor.getColumnIndex("name"));
				sdiInfo.nickname = cursor.getString(cursor.getColumnIndex("nickname"));
				sdiInfo.birth= cursor.getString(cursor.getColumnIndex("birth"));
				// sex is read back here as well, so entries from this list carry their sex.
				sdiInfo.sex = cursor.getString(cursor.getColumnIndex("sex"));
				sdiInfo.vccinationcard = cursor.getString(cursor.getColumnIndex("vccinationcard"));
				sdiInfo.vccinationadress = cursor.getString(cursor.getColumnIndex("vccinationadress"));
				sdiInfo.uid = cursor.getString(cursor.getColumnIndex("uid"));

				tmPicItems.add(sdiInfo);
			}
			cursor.close();

		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return tmPicItems;
	}

	public Boolean InsertLocalNotifyItem(singlechilddata sdi) {

		Boolean bRet = false;

		try {
			ContentValues cv = new ContentValues();
			cv.put("nickname", sdi.nickname);
			cv.put("name", sdi.name);
			cv.put("sex", sdi.sex);
			cv.put("birth", sdi.birth);
			cv.put("vccinationcard", sdi.vccinationcard);
			cv.put("vccinationadress", sdi.vccinationadress);
			cv.put("uid", sdi.uid);
			Long iRet = 0l;
			// SQLiteDatabase.insert returns the new row id, or -1 on failure, so any positive id
			// counts as success. uid is written only here; UpdateChildItem leaves it as it was.
			iRet = BaseDao.gWSqliteDB.insert("Child_info", null, cv);

			bRet = iRet > 0 ? true : false;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return bRet;
	}


	public Boolean UpdateChildItem(singlechilddata sdi) {
		Boolean bRet = false;

		try {
			ContentValues cv = new ContentValues();
			cv.put("nickname", sdi.nickname);
			cv.put("name", sdi.name);
			cv.put("sex", sdi.sex);
			cv.put("birth", sdi.birth);
			cv.put("vccinationcard", sdi.vccinationcard);
			cv.put("vccinationadress", sdi.vccinationadress);
			// Matches on id alone. update returns the number of changed rows, so an unknown or
			// null-matching id gives 0 and false.
			int iRet = BaseDao.gWSqliteDB.update("Child_info", cv, " id=?",
					new String[] { sdi.id });

			bRet = iRet > 0 ? true : false;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return bRet;
	}


	/**
	 * True when the given uid has at least one child row. The cursor is closed after counting.
	 */
	public Boolean ChildItemExists(String dataUID) {
		Boolean bRet = false;

		String strSql = " select id from Child_info where uid=?";

		try {
			// String.valueOf turns a null uid into the text "null" rather than failing, so such a
			// call simply finds no rows.
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(dataUID) });
			bRet = cursor.getCount() > 0 ? true : false;
			cursor.close();

		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}

		return bRet;
	}




}
