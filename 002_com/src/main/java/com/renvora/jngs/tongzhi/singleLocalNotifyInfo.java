/*
 * Holds one notice row for the notice lists and is serializable through its base class.
 * sgyGetLocalNotifys fills it key by key, and sgyGetSelfSendNotify fills it through fromJson.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
        本地公告信息数据实体类
 */

public class singleLocalNotifyInfo extends BaseSerializableData {


	private static final long serialVersionUID = -7466797895334239243L;
	public String id; //notice id
	public String navtitle;//标题
	public String name;//发布者
	public String postdate;//发布时间
	public int status = 0;//本地通知阅读状态
	/**
	 * Kept as a string, "0" by default, taken from the response's isread key and separate from the
	 * int status.
	 */
	public String hasread = "0";
	public String postuserid = "";
	public String fenlei_name = "";
	public String readcount;

}
