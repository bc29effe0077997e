package com.renvora.jngs.gongzuorizhi;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;

import java.util.ArrayList;

/**
 * 本地保存的工作日志提醒
 */
public class RizhitixingDao {
	public String LogTag = "RizhitixingDao";

	public ArrayList<singleRilitixingdata> getTixinginfo() {
		ArrayList<singleRilitixingdata> ret = new ArrayList<singleRilitixingdata>();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery("select * from Rizhitixing order by TixingShijian", null);
			while (cursor.moveToNext()) {
				singleRilitixingdata data = new singleRilitixingdata();
				data.id = cursor.getString(cursor.getColumnIndex("id"));
				data.TixingShijian = cursor.getString(cursor.getColumnIndex("TixingShijian"));
				data.Tixingneirong = cursor.getString(cursor.getColumnIndex("Tixingneirong"));
				data.changyongyu = cursor.getString(cursor.getColumnIndex("changyongyu"));
				data.changyongyuid = cursor.getString(cursor.getColumnIndex("changyongyuid"));
				data.shichang = cursor.getString(cursor.getColumnIndex("shichang"));
				data.guanjianci = cursor.getString(cursor.getColumnIndex("guanjianci"));
				data.day = cursor.getString(cursor.getColumnIndex("day"));
				data.date_ = cursor.getString(cursor.getColumnIndex("date_"));
				data.beizhu = cursor.getString(cursor.getColumnIndex("beizhu"));
				data.files = cursor.getString(cursor.getColumnIndex("files"));
				ret.add(data);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 保存一条提醒
	 */
	public boolean addTixing(singleRilitixingdata data) {
		boolean bRet = false;
		try {
			ContentValues cv = new ContentValues();
			cv.put("TixingShijian", data.TixingShijian);
			cv.put("Tixingneirong", data.Tixingneirong);
			cv.put("changyongyu", data.changyongyu);
			cv.put("changyongyuid", data.changyongyuid);
			cv.put("shichang", data.shichang);
			cv.put("guanjianci", data.guanjianci);
			cv.put("day", data.day);
			cv.put("date_", data.date_);
			cv.put("beizhu", data.beizhu);
			cv.put("files", data.files);
			bRet = BaseDao.gWSqliteDB.insert("Rizhitixing", null, cv) > 0;
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return bRet;
	}
}
