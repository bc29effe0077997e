package com.renvora.jngs.gongzuorizhi;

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
}
