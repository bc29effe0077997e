package com.renvora.jngs.tongxunlu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlelianxirenData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String name_pinyin = "";
	public String office_id = "";
	public String officename = "";
	public String keshi_id = "";
	public String keshiname = "";
	public String keshicount = "";
	public String rencount = "";
	public String leftviewcolor = "";
	public int lefimg;
	public String phone1 = "";
	public String phone2 = "";
	public String phone3 = "";
	public String zuid = "";
	public String zuname = "";
	public String JianfenValue = "";
}
