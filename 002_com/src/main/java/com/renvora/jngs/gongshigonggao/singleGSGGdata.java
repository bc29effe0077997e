/*
 * Serializable data for one announcement as shown in the list and detail screens. Every field
 * starts as an empty string.
 */
package com.renvora.jngs.gongshigonggao;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleGSGGdata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";// 文章编号
	public String title = "";// 文章名称
	public String listname = "";// 文章来源
	public String contenturl ="";//文章html页面;
	public String ct = "";// 发文时间
	public String picurl = "";// 大图片url
	public String readcount ="";//阅读数量

}
