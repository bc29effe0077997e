package com.renvora.jngs.yimiaotixing;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 疫苗相关属性
 */
public class singleYimiaostate extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id;//疫苗编号
	public String vaccinetype;//疫苗类型
	public String vaccinename;//疫苗名称
	public String contenturl;//疫苗详情
	public String inoculationdate;//接种时间
	public String datetyle;//接种常用名称级（数字）
	
	public String uid;//系统ID
	public String childid;//孩子ID
	public String zid;//是否注射（0未注射，其他为ID）
}
