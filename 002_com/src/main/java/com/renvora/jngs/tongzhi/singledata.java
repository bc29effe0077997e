/*
 * A plain serializable record with no logic of its own: callers read and write its public fields
 * directly, and every field except two is a String that stays null until assigned.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singledata extends BaseSerializableData{
	/**
	 * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
	 * so adding or removing fields does not by itself break reading older serialized instances.
	 */
	private static final long serialVersionUID = -1L;
	public String id;	
	public String app_title;
	public String navtitle;
	public String app_date;
	public String app_content;
	public String use;
	public String fromid;
	public String name;
	public String tcp_id;
	public String state;
	public String app_order_date;
	public String app_receiverids;
	public String app_fromsgyid; //发送该条通知的人的职工id
	/**
	 * These two int counters default to 0, not null, when never set.
	 */
	public int remain; 
	public int counts; 
	
	
	
	public String appid;
	public String app_workstep; 
	public String replycontent;
	public String isread;  //是否阅读
	public String noticeid;  //合同ID
	public String item_name; //合同条款
	public String datetime; //到期时间
	public String revname;  //接收人
	public String fromname;  //发送人
	public String deal_tcapname;  //处理人
	public String jujue;  //拒绝
	public String change_date; //延期时间
	public String yinyong_replycontent; //填写引用回复内容
	public String company_name; //公司名称
	public String carname;   //车型
	public String cartype;//车型控件类型
	public String phone; //电话
	public String newremark;//备注
	public String time2; //锁车时间
	public String time1; //行驶预计时间
	public String toid;  //接收人ID
	public String remark;
	public String nextid;
	public String ispublic; //是否显示
	public String nsrid;
	public String replytime;


	


	public singledata(){}
}
