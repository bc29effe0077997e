package com.renvora.jngs.tongxunlu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezongzuData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String type = "";
	public String office_id = "";
	public String keshicount = "";
	public String rencount = "";
	public String leftviewcolor = "";
	public String is_pizhu = "";
	public String shichang = "";
	public String zuid = "";
	public String zuname = "";
	public String JianfenValue = "";
	public java.util.ArrayList<singlelianxirenData> zuData;
}
