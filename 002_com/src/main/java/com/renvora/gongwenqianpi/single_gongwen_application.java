/*
 * Holds one document's fields as serializable strings with empty defaults, except id. The id's "0"
 * default makes the approval activity skip its attachment fetch, and roamstatus and currentstatus
 * select the list badge.
 */
package com.renvora.gongwenqianpi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_gongwen_application extends BaseSerializableData {
	private static final long serialVersionUID = 3437927253267413673L;

	public String id = "0";// 单据id
	public String doctitle = "";// 单据主题
	public String docremark = "";// 内容
	public String roamusers = "";// 流转用户
	public String currentuser = "";// 当前用户
	public String posttime = "";// 发起时间
	public String postuser = "";// 发起人
	public String currentusername = "";// 当前审批人
	public String roamstatus = "";// 状态，0为待审批，1为审批完毕
	public String currentstatus = "";// 当前状态，2为退回
	public String UserName="";//下发人
	
}
