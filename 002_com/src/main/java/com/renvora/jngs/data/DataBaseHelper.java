/*
 * Creates and upgrades the app's local SQLite database "LocalTaxData" through SQLiteOpenHelper.
 * Android calls onCreate when the database file does not exist yet, and onUpgrade when the stored
 * version is lower than DataBase_Ver. onCreate issues one CREATE TABLE after another: the first
 * eight run unguarded, so an SQLException in any of them propagates out of onCreate, while the
 * later ones catch and log their failures so the remaining tables are still built. A schema change
 * needs an updated CREATE statement, a matching case in onUpgrade keyed on the old version, and a
 * higher DataBase_Ver.
 */
package com.renvora.jngs.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * 说明 ： 在改变数据库结构后，请修改DataBase_Ver
 *
 */


public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * At version 2, a device holding a version-1 database gets onUpgrade(1, 2), while a fresh
	 * install runs onCreate, which already includes the column that the upgrade adds.
	 */
	public static final int DataBase_Ver = 2; //数据库的版本号

	public static final String DBBase_Name = "LocalTaxData";  //数据库的名字


	private SharedPreferences pre;

	public DataBaseHelper(Context context) {
		// Passing a null CursorFactory makes queries use the default cursor class.
		super(context,DBBase_Name ,null,DataBase_Ver );
	}




	@Override
	public void onCreate(SQLiteDatabase myDB) {
			String strSql ="";

			//公司信息
			strSql = "create table companyinfo(companyid int ,companyname nvarchar(20),taxcode nvarchar(50),clienttype nvarchar(32),clientname nvarchar(64),clientphone nvarchar(64),clientid nvarchar(32));";
			myDB.execSQL(strSql);

			//信息
			strSql = "create table messages(id INTEGER PRIMARY KEY,fromid nvarchar(20),toid nvarchar(20),content nvarchar(1024),ct DATE NULL,status int, direct nvarchar(16), isread  int default 0,uniquecode int);";
			// An INTEGER PRIMARY KEY column aliases the rowid, so an insert that omits id gets one
			// assigned automatically.
			myDB.execSQL(strSql);

			//用户表
			strSql = "CREATE TABLE \"userinfo\" (\"id\" INTEGER,\"name\" TEXT,\"phone\" TEXT,\"shortphone\" TEXT,\"department_id\" INTEGER)";
			myDB.execSQL(strSql);
            //部门表
            strSql = "CREATE TABLE \"keshiinfo\" (\"id\" INTEGER,\"name\" TEXT,\"tel_num\" TEXT,\"ordergrade\" INTEGER )";
            myDB.execSQL(strSql);
            //轮播图表
            strSql = "CREATE TABLE \"rollingpics\" (\"id\" INTEGER,\"areaid\" INTEGER, \"softid\" INTEGER,\"picpath\" TEXT,\"navtype\" INTEGER, \"navurl\" TEXT,\"navtitle\" TEXT, \"navcontent\" TEXT,\"postdate\" DATE)";
            myDB.execSQL(strSql);
            //本地化动态表
            strSql = "CREATE TABLE [localnotifys] (" +
                    "[id] INTEGER  NULL, "+
                    "[navtitle] TEXT  NULL, "+
                    "[postdate] TEXT  NULL, "+
                    "[status] INTEGER DEFAULT '0' NULL, "+
                    "[name] VARCHAR(20)  NULL, "+
                    "[readcount] INTEGER DEFAULT '0' NULL, "+
                    "[hasread] INTEGER DEFAULT '0' NULL"+
                    ")";
            myDB.execSQL(strSql);

            //请假表
            strSql = "CREATE TABLE \"askleaves\" " +
                    "(\"sgyid\" INTEGER, " +
                    "\"leavetype\" INTEGER, " +
                    "\"leavestartdate\" DATE, " +
                    "\"leaveenddate\" DATE, " +
                    " \"leavestatus\" INTEGER, " +
                    " \"leavereason\" TEXT)";
            myDB.execSQL(strSql);
            //插卡扫描 本地表
			strSql="CREATE TABLE [jichalocaldata] ( [id] INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, [groid] INTEGER  NULL,  [comid] INTEGER  NULL, [filename] TEXT  NULL, [customname] TEXT  NULL, [postdate] DATE  NULL, [remark] TEXT  NULL, [filesize] INTEGER DEFAULT '0' NULL, [hasfilesize] INTEGER  NULL, [rid] INTEGER DEFAULT '0' NULL, [appid] INTEGER DEFAULT '0' NULL, [uid] INTEGER  NOT NULL)";
			// The uid column is NOT NULL, so an insert into this table fails unless it supplies
			// uid; id is assigned by AUTOINCREMENT.
			myDB.execSQL(strSql);
			//通讯录地址表
			strSql="CREATE  TABLE \"sgy_address_datas\" (\"id\" INTEGER,\"pid\" TEXT,\"tuid\" TEXT )";
			try
			{
				// From here on each CREATE is wrapped in its own try/catch, so one failure, such
				// as the table already existing, is only logged. This handler logs a fixed text
				// without the exception detail.
				myDB.execSQL(strSql);
			}
			catch(SQLException ex)
			{
				Log.e("error","CREATE failed");
			}
			//通讯录分组表
			strSql="CREATE TABLE \"sgy_address_group\" (\"id\" INTEGER,\"uid\" TEXT,\"addressgroup\" TEXT ,\"memo\" TEXT)";
			try
			{
				myDB.execSQL(strSql);
			}
			catch(SQLException ex)
			{
				Log.e("error","CREATE failed");
			}

			//宝宝表
			strSql = "CREATE TABLE [Child_info] (" +
						"[id] INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT," +
						"[uid] VARCHAR(50)  NULL," +
						"[childid] VARCHAR(50)  NULL," +
						"[name] VARCHAR(50)  NULL," +
						"[nickname] VARCHAR(50)  NULL," +
						"[sex] INTEGER DEFAULT '0' NULL," +
						"[birth] DATE  NULL," +
						"[vccinationcard] VARCHAR(50)  NULL," +
						"[vccinationadress] VARCHAR(50)  NULL" +
					")";

			try
			{
				myDB.execSQL(strSql);
			}
			catch(SQLException ex)
			{
				Log.e("error","CREATE failed");
			}

			//疫苗表
			strSql="CREATE TABLE [Vaccine_base] (" +
						"[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," +
						"[uid] VARCHAR(50)  NULL," +
						"[childid] VARCHAR(50)  NULL," +
						"[vaccinename] VARCHAR(50)  NULL," +
						"[vaccinetype] VARCHAR(50)  NULL," +
						"[datetyle] VARCHAR(50)  NULL," +
						"[inoculationdate] DATE  NULL)";
			try
			{
				myDB.execSQL(strSql);
			}
			catch(SQLException ex)
			{
				Log.e("error","CREATE failed");
			}
			//时间表
			strSql="CREATE TABLE [Remind_time] (" +
					"[id] INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT," +
					"[time] VARCHAR(50)  NULL)";
			try
			{
				myDB.execSQL(strSql);
			}
			catch(SQLException ex)
			{
				Log.e("error","CREATE failed");
			}
			//通讯录2
			try {
				strSql="CREATE TABLE [Tongxunlu_info] (" +
						"[id] VARCHAR(50)  NOT NULL," +
						"[name] VARCHAR(50)  NULL," +
						"[keshi_id] VARCHAR(50)  NULL," +
						"[keshiname] VARCHAR(50)  NULL," +
						"[officename] VARCHAR(50)  NULL," +
						"[office_id] VARCHAR(50)  NULL," +
						"[leftviewcolor] VARCHAR(50)  NULL," +
						"[name_pinyin] VARCHAR(50)  NULL," +
						"[phone1] VARCHAR(50)  NULL," +
                        "[phone2] VARCHAR(50)  NULL," +
                        "[phone3] VARCHAR(50)  NULL)";
				// This catch takes any Exception and logs its text, unlike the SQLException-only
				// handlers above.
				myDB.execSQL(strSql);
			}
			catch (Exception ex) {
				Log.e("error",ex.toString());
			}

			try {
				strSql="CREATE TABLE [RiliTixing_info] (" +
						"[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," +
						"[TixingShijian] VARCHAR(50)  NOT NULL," +
						"[Tixingneirong] VARCHAR(50)  NOT NULL," +
						"[changyongyu] VARCHAR(50)  NOT NULL," +
						"[changyongyuid] VARCHAR(50)  NOT NULL," +
						"[shichang] VARCHAR(50)  NOT NULL," +
						"[guanjianci] VARCHAR(50)  NOT NULL," +
						"[day] VARCHAR(50)  NOT NULL," +
						"[date_] VARCHAR(50)  NOT NULL," +
						"[beizhu] VARCHAR(50)  NULL," +
						"[files] VARCHAR(50)  NULL," +
                        "[tixingdate] TIMESTAMP NULL)";
				// Eight columns besides id are NOT NULL, so an insert must supply all of them.
				// tixingdate is created here so that fresh installs match databases upgraded from
				// version 1.
				myDB.execSQL(strSql);
			}
			catch (Exception ex) {
				Log.e("error",ex.toString());
			}
	}

	@Override
	public void onUpgrade(SQLiteDatabase myDB, int oldVersion, int newVersion) {
        // Upgrades are chosen by the old version. Case 1 adds tixingdate and then falls through to
        // default, so an oldVersion of 2 or higher does nothing. If the column already exists, the
        // ALTER fails and is only logged. A new case 2 placed before default would also run for
        // version-1 databases through the fall-through, which chains the upgrades in order.
        switch(oldVersion)
        {
            case 1:
                try {
                    String strSql = "ALTER TABLE RiliTixing_info ADD tixingdate TIMESTAMP";
                    myDB.execSQL(strSql);
                }
                catch (Exception ex) {
                    Log.e("error",ex.toString());
                }
            default:
                break;
        }
	}

}
