package com.renvora.jngs.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：打开后各 Dao 通过 gRSqliteDB（读）和 gWSqliteDB（写）访问
 */
public class BaseDao {
	public static final String DB_NAME = "jngsdata.db";
	public static final int DB_VERSION = 1;

	public static SQLiteDatabase gRSqliteDB;
	public static SQLiteDatabase gWSqliteDB;


	/**
	 * 打开数据库（只打开一次）
	 */
	public static void getDataBase(Context context) {
		if (gWSqliteDB == null || !gWSqliteDB.isOpen()) {
			gWSqliteDB = new DBHelper(context.getApplicationContext()).getWritableDatabase();
			gRSqliteDB = gWSqliteDB;
		}
	}

	static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// 本地检查附件上传记录
			db.execSQL("create table jichalocaldata (id integer primary key autoincrement, uid text, comid text,"
					+ " groid text, appid text, app_itemid text, rid text, filename text, customname text,"
					+ " filesize text, hasfilesize text, postdate text, remark text)");
			// 疫苗提醒
			db.execSQL("create table Remind_time (id integer primary key autoincrement, time text)");
			db.execSQL("create table Child_info (id integer primary key autoincrement, uid text, name text,"
					+ " nickname text, sex text, birth text, vccinationadress text, vccinationcard text)");
			db.execSQL("create table Vaccine_base (id integer primary key autoincrement, uid text, childid text,"
					+ " vaccinename text, vaccinetype text, inoculationdate text, datetyle text)");
			// 本地通知
			db.execSQL("create table localnotifys (id integer primary key, name text, navtitle text, postdate text,"
					+ " readcount text, status integer default 0, hasread text)");
			// 请假
			db.execSQL("create table askleaves (id integer primary key autoincrement, sgyid text, leavetype text,"
					+ " leavestartdate text, leaveenddate text, leavereason text, leavestatus text)");
			// 通讯录
			db.execSQL("create table Tongxunlu_info (id text, office_id text, officename text, keshi_id text,"
					+ " keshiname text, name text, name_pinyin text, phone1 text, phone2 text, phone3 text,"
					+ " leftviewcolor text)");
			// 通讯录自定义分组
			db.execSQL("create table customgroups (id integer primary key autoincrement, name text)");
			db.execSQL("create table customgroupcontacts (group_id text, contact_id text, contact_name text)");
			// 工作日志提醒
			db.execSQL("create table Rizhitixing (id integer primary key autoincrement, TixingShijian text,"
					+ " Tixingneirong text, changyongyu text, changyongyuid text, shichang text, guanjianci text,"
					+ " day text, date_ text, beizhu text, files text)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
