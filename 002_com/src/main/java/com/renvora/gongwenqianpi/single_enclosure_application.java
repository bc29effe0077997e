/*
 * Holds one attachment record as serializable strings that default to empty, so the whole record
 * can be put into a Bundle for another activity.
 */
package com.renvora.gongwenqianpi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_enclosure_application extends BaseSerializableData {

	private static final long serialVersionUID = 3437927253267413673L;
	public String id = "";// 附件id
	public String filename = "";// 附件名称
	public String pid = "";
	public String realname = "";
	public String posttime = "";
	public String postuser = "";
	
}
