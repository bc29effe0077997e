/*
 * Serializable work-log content entry of fourteen string fields, all empty by default; it is the
 * element type of the lists held by singlegongzuoneirongdata.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 工作内容
 */
public class singlerizhineirongdata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	
	public String id="";//数据索引id
	public String shichang="";
	public String rizhiid="";
	public String jiancheng="";
	public String kaohe_niandu="";
	public String kaohe_jidu="";
	public String kaohe_rizhigeren="";
	public String kaohe_rizhicontent="";
	public String kaohe_ct="";
	public String kaohe_beizhu="";
	public String kaohe_tishiyu="";
	public String kaohe_day="";
	public String imgsrc="";
	public String fujianfiles="";
}
