package com.renvora.gongwenqianpi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_shenpi_state extends BaseSerializableData {

	private static final long serialVersionUID = 3437927253267413673L;
	
	/**
	 * Status values are compared as strings; the avatar treats "2" as rejected and any other value
	 * as grey.
	 */
	public String id = "0";// 审批List id

	/**
	 * An empty remark keeps an entry out of the expandable remark list.
	 */
	public String roamremark = "";// 审批意见
	public String documentid = "";// 单据id
	public String roamstatus = "";// 状态 0未审核 1通过
	public String roamorder = "";// 流转次
	public String roamuser = "";// 流转用户
	public String UserName="";// 用户名称
	public String roamtime="";// 传阅时间
}
