package com.renvora.tongxunlu;

import android.database.Cursor;
import android.util.Log;

import com.renvora.jngs.data.BaseDao;
import com.renvora.plat.data.singleContact;
import com.renvora.plat.data.singleDepartmentInfo;

import java.util.ArrayList;

/**
 * 通讯录查询：科室和联系人取自同步到本地的 Tongxunlu_info，自定义分组取自 customgroups
 */
public class ContactsDao {
	public String LogTag = "ContactsDao";

	/**
	 * 全部科室及其人数
	 */
	public ArrayList<singleDepartmentInfo> getDepartmentInfos() {
		ArrayList<singleDepartmentInfo> ret = new ArrayList<singleDepartmentInfo>();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(
					"select keshi_id, keshiname, count(*) as contactcount from Tongxunlu_info group by keshi_id, keshiname order by keshi_id",
					null);
			while (cursor.moveToNext()) {
				singleDepartmentInfo sdi = new singleDepartmentInfo();
				sdi.id = cursor.getString(0);
				sdi.name = cursor.getString(1);
				sdi.contactcount = cursor.getString(2);
				ret.add(sdi);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 联系人所在的科室，查不到时为空的科室
	 */
	public singleDepartmentInfo getDepartmentInfoByContact(String userId) {
		singleDepartmentInfo sdi = new singleDepartmentInfo();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery("select keshi_id, keshiname from Tongxunlu_info where id=?",
					new String[] { userId });
			if (cursor.moveToNext()) {
				sdi.id = cursor.getString(0);
				sdi.name = cursor.getString(1);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return sdi;
	}

	public ArrayList<singleContact> getContactInfos() {
		return queryContacts("select id, name from Tongxunlu_info order by name_pinyin", null);
	}

	public ArrayList<singleContact> getContactInfos(String departmentId) {
		return queryContacts("select id, name from Tongxunlu_info where keshi_id=? order by name_pinyin",
				new String[] { departmentId });
	}

	public ArrayList<singleContact> getContactInfosByKeyWord(String keyWord) {
		return queryContacts(
				"select id, name from Tongxunlu_info where name like ? or keshiname like ? order by name_pinyin",
				new String[] { "%" + keyWord + "%", "%" + keyWord + "%" });
	}

	private ArrayList<singleContact> queryContacts(String sql, String[] args) {
		ArrayList<singleContact> ret = new ArrayList<singleContact>();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				singleContact sc = new singleContact();
				sc.id = cursor.getString(0);
				sc.name = cursor.getString(1);
				ret.add(sc);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 全部联系人的姓名，用于输入时自动完成
	 */
	public ArrayList<String> prepareContactsArray() {
		ArrayList<String> ret = new ArrayList<String>();
		for (singleContact sc : getContactInfos()) {
			ret.add(sc.name);
		}
		return ret;
	}

	/**
	 * 自定义分组
	 */
	public ArrayList<customGroup> getDepartmentInfos2() {
		ArrayList<customGroup> ret = new ArrayList<customGroup>();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery("select id, name from customgroups order by id", null);
			while (cursor.moveToNext()) {
				ret.add(new customGroup(cursor.getString(0), cursor.getString(1), new ArrayList<customContact>()));
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 自定义分组中的联系人
	 */
	public ArrayList<customContact> getContactInfos2(String groupId) {
		ArrayList<customContact> ret = new ArrayList<customContact>();
		try {
			Cursor cursor = BaseDao.gRSqliteDB.rawQuery(
					"select contact_id, contact_name from customgroupcontacts where group_id=?", new String[] { groupId });
			while (cursor.moveToNext()) {
				ret.add(new customContact(cursor.getString(0), cursor.getString(1)));
			}
			cursor.close();
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
		}
		return ret;
	}

	/**
	 * 新建自定义分组
	 */
	public boolean addGroup(String name) {
		return execWrite("insert into customgroups (name) values (?)", new Object[] { name });
	}

	public boolean renameGroup(String groupId, String name) {
		return execWrite("update customgroups set name=? where id=?", new Object[] { name, groupId });
	}

	/**
	 * 删除自定义分组及其中的联系人
	 */
	public boolean deleteGroup(String groupId) {
		return execWrite("delete from customgroupcontacts where group_id=?", new Object[] { groupId })
				&& execWrite("delete from customgroups where id=?", new Object[] { groupId });
	}

	public boolean addGroupContact(String groupId, customContact contact) {
		return execWrite("insert into customgroupcontacts (group_id, contact_id, contact_name) values (?,?,?)",
				new Object[] { groupId, contact.id, contact.name });
	}

	public boolean removeGroupContact(String groupId, String contactId) {
		return execWrite("delete from customgroupcontacts where group_id=? and contact_id=?",
				new Object[] { groupId, contactId });
	}

	private boolean execWrite(String sql, Object[] args) {
		try {
			BaseDao.gWSqliteDB.execSQL(sql, args);
			return true;
		} catch (Exception e) {
			Log.e(LogTag, "" + e.getMessage());
			return false;
		}
	}
}
