/*
 * Serializable log entry made mostly of strings that default to empty, plus shaixuan, an int that
 * defaults to 0.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 日志数组
 */
public class singlerizhiData extends BaseSerializableData {
	private static final long serialVersionUID = 2878005014587157160L;
	public String id = "0";
	public String picurl = "";
	public String uid = "0";
	public String username = "";
	public String yidurenshu = "";
	public String company_name = "";
	public String UserName = "";
	/**
	 * postdate and logcontent have no initializer, so they stay null until set, unlike id and uid,
	 * which start as "0".
	 */
	public String postdate;
	public String point = "";
	public int shaixuan=0;//筛选类型
	public String publice="";
	public String logcontent;//日志内容
	public String kaohe_niandu="";//年度分离出来
	public String kaohe_jidu="";//季度分离出来
	public String kaohe_rizhigeren="";//日志添加的人
	public String kaohe_rizhicontent="";//日志内容
	public String kaohe_ct="";//日志创建时间
	public String kaohe_beizhu="";//备注标签
}
