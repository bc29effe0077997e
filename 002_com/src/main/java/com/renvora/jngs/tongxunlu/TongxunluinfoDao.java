/*
 * Reads and writes contact rows in the SQLite table Tongxunlu_info, reading through
 * BaseDao.gRSqliteDB and writing through BaseDao.gWSqliteDB. The three read methods map the same
 * eleven columns into singlelianxirenData objects. Every method catches all exceptions and logs
 * them, then returns its default: an empty list, a blank object, false or 0. Callers therefore
 * cannot tell a failure apart from missing data. The contacts activity uses the per-office count
 * at startup, the full read for one office, the per-office delete, and the exists check followed
 * by an insert.
 */
package com.renvora.jngs.tongxunlu;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;

import java.util.ArrayList;

public class TongxunluinfoDao {

	/**
	 * Tag used for every error logged by this class.
	 */
	public String LogTag = "Tongxunlu_info";

	public BaseDao dbDao = new BaseDao();

	/**
	 * Returns every row for the office in SQLite's own order, since there is no ORDER BY, and that
	 * order decides the department group order in the activity.
	 */
	public ArrayList<singlelianxirenData> gettongxunluinfo(
			String officeid) {
		ArrayList<singlelianxirenData> singleItems = new ArrayList<singlelianxirenData>();
		String strSql = "select * from Tongxunlu_info where office_id=?";
		try {
			// A null officeid becomes the string "null" through String.valueOf, so it matches only
			// rows whose office_id is that text.
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(officeid) });
			singlelianxirenData sdiInfo;
			while (cursor.moveToNext()) {
				sdiInfo = new singlelianxirenData();

				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.name = cursor
						.getString(cursor.getColumnIndex("name"));

				sdiInfo.keshi_id = cursor.getString(cursor
						.getColumnIndex("keshi_id"));
				sdiInfo.keshiname = cursor.getString(cursor
						.getColumnIndex("keshiname"));
				sdiInfo.office_id = cursor.getString(cursor
						.getColumnIndex("office_id"));
				sdiInfo.officename = cursor.getString(cursor
						.getColumnIndex("officename"));
				sdiInfo.leftviewcolor = cursor.getString(cursor
						.getColumnIndex("leftviewcolor"));
				sdiInfo.name_pinyin = cursor.getString(cursor
						.getColumnIndex("name_pinyin"));
				sdiInfo.phone1 = cursor.getString(cursor
						.getColumnIndex("phone1"));
				sdiInfo.phone2 = cursor.getString(cursor
						.getColumnIndex("phone2"));
				sdiInfo.phone3 = cursor.getString(cursor
						.getColumnIndex("phone3"));

				singleItems.add(sdiInfo);
			}
			cursor.close();
		} catch (Exception ex) {
			Log.e(LogTag, ex.getMessage());
		}
		return singleItems;
	}

	/**
	 * Substring search on name within one office: sousuo "li" becomes the pattern "%li%". Any % or
	 * _ typed into sousuo also acts as a wildcard, and SQLite's LIKE ignores case for ASCII
	 * letters.
	 */
	public ArrayList<singlelianxirenData> gettongxunluinfo_sousuo(
			String sousuo,String office_id) {
		ArrayList<singlelianxirenData> singleItems = new ArrayList<singlelianxirenData>();
		String strSql = "select * from Tongxunlu_info where name like ? and office_id =?";
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { "%" + sousuo + "%", String.valueOf(office_id) });
			singlelianxirenData sdiInfo;
			while (cursor.moveToNext()) {
				sdiInfo = new singlelianxirenData();

				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.name = cursor
						.getString(cursor.getColumnIndex("name"));

				sdiInfo.keshi_id = cursor.getString(cursor
						.getColumnIndex("keshi_id"));
				sdiInfo.keshiname = cursor.getString(cursor
						.getColumnIndex("keshiname"));
				sdiInfo.office_id = cursor.getString(cursor
						.getColumnIndex("office_id"));
				sdiInfo.officename = cursor.getString(cursor
						.getColumnIndex("officename"));
				sdiInfo.leftviewcolor = cursor.getString(cursor
						.getColumnIndex("leftviewcolor"));
				sdiInfo.name_pinyin = cursor.getString(cursor
						.getColumnIndex("name_pinyin"));
				sdiInfo.phone1 = cursor.getString(cursor
						.getColumnIndex("phone1"));
				sdiInfo.phone2 = cursor.getString(cursor
						.getColumnIndex("phone2"));
				sdiInfo.phone3 = cursor.getString(cursor
						.getColumnIndex("phone3"));

				singleItems.add(sdiInfo);
			}
			cursor.close();
		} catch (Exception ex) {
			Log.e(LogTag, ex.getMessage());
		}
		return singleItems;
	}

	/**
	 * Never returns null: when no row matches, the object is returned with all its fields left
	 * unset.
	 */
	public singlelianxirenData gettongxunluinfo_id(String id, String office_id) {
		String strSql = "select * from Tongxunlu_info where id =? and office_id =?";
		singlelianxirenData sdiInfo = new singlelianxirenData();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(id), String.valueOf(office_id) });
			// Only the first matching row is read, even if the id and office pair matches several
			// rows.
			if (cursor.moveToFirst())

			{
				sdiInfo.id = cursor.getString(cursor.getColumnIndex("id"));
				sdiInfo.name = cursor
						.getString(cursor.getColumnIndex("name"));
				sdiInfo.keshi_id = cursor.getString(cursor
						.getColumnIndex("keshi_id"));
				sdiInfo.keshiname = cursor.getString(cursor
						.getColumnIndex("keshiname"));
				sdiInfo.office_id = cursor.getString(cursor
						.getColumnIndex("office_id"));
				sdiInfo.officename = cursor.getString(cursor
						.getColumnIndex("officename"));
				sdiInfo.leftviewcolor = cursor.getString(cursor
						.getColumnIndex("leftviewcolor"));
				sdiInfo.name_pinyin = cursor.getString(cursor
						.getColumnIndex("name_pinyin"));
				sdiInfo.phone1 = cursor.getString(cursor
						.getColumnIndex("phone1"));
				sdiInfo.phone2 = cursor.getString(cursor
						.getColumnIndex("phone2"));
				sdiInfo.phone3 = cursor.getString(cursor
						.getColumnIndex("phone3"));
			}
			cursor.close();
		} catch (Exception ex) {
			Log.e(LogTag, ex.getMessage());
		}
		return sdiInfo;
	}

	/**
	 * Write the contact item to the local database
	 * 
	 * @param sdi
	 *            : Contact item to be written to database
	 * @return: True when succeeded, otherwise false
	 */
	public Boolean InsertLocalNotifyItem(singlelianxirenData sdi) {
		// Writes all eleven columns of the contact as one new row.
		Boolean bRet = false;
		try {
			ContentValues cv = new ContentValues();
			cv.put("id", sdi.id);	
			cv.put("name", sdi.name);
			cv.put("keshi_id", sdi.keshi_id);
			cv.put("keshiname", sdi.keshiname);
			cv.put("office_id", sdi.office_id);
			cv.put("officename", sdi.officename);
			cv.put("leftviewcolor", sdi.leftviewcolor);
			cv.put("name_pinyin", sdi.name_pinyin);		
			cv.put("phone1", sdi.phone1);
			cv.put("phone2", sdi.phone2);
			cv.put("phone3", sdi.phone3);		
			Long iRet = BaseDao.gWSqliteDB.insert(
					"Tongxunlu_info", null, cv);
			// SQLiteDatabase.insert returns the new row id, or -1 on error, so only a positive id
			// counts as success.
			bRet = iRet > 0 ? true : false;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}

	/**
	 * Is the contact with this dataID already in the local database?
	 * 
	 * @param dataID
	 *            : Target contact id
	 * @return: true for already there, false not in
	 */
	public Boolean TongxunluItemExists(String dataID) {
		// The lookup is by id alone, across all offices, so an id already stored for another
		// office also counts as existing.
		Boolean bRet = false;
		String strSql = " select id from Tongxunlu_info where id=?";
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
					new String[] { String.valueOf(dataID) });
			// The cursor is closed once the count is read.
			bRet = cursor.getCount() > 0 ? true : false;
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}

	/**
	 * Remove all contacts
	 * 
	 * @return
	 */
	public Boolean ClearTongxunluContacts() {
		// Deletes the rows of every office; the activity uses the per-office variant below
		// instead.
		Boolean bRet = false;
		try {
			String strSql = "delete from Tongxunlu_info";
			BaseDao.gWSqliteDB.execSQL(strSql);
			bRet = true;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
	
	/**
	 * Remove the contacts of the given office
	 * @param officeid
	 * @return
	 */
	public Boolean ClearTongxunluContacts_office(String officeid) {
		Boolean bRet = false;
		try {
			// The office id is bound as a parameter, so only that office's rows are removed.
			String strSql = "delete from Tongxunlu_info where office_id=?";
			BaseDao.gWSqliteDB.execSQL(strSql,
					new Object[] { String.valueOf(officeid) });
			bRet = true;
		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return bRet;
	}
	
	/**
	 * Returns the number of cached rows for the office. On any error it also returns 0, which the
	 * activity treats as an empty cache and answers with a server fetch.
	 */
	public int selectTongxunluContacts(String officeid) {
		int i = 0;
		try {
			String strSql = "select id from Tongxunlu_info where office_id=?";
			try {
				Cursor cursor = BaseDao.gRSqliteDB.rawQuery(strSql,
						new String[] { String.valueOf(officeid) });
				// Only the count is read, then the cursor is closed.
				i = cursor.getCount();
				cursor.close();
			} catch (Exception e) {
				Log.e(LogTag, e.getMessage());
			}

		} catch (Exception e) {
			Log.e(LogTag, e.getMessage());
		}
		return i;
	}

}
