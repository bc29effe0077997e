package com.renvora.jngs.zhaobumen_map;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable office record, filled by fromJson in getmaplistItems and handed to MapActivity as
 * the "data" extra, where lng and lat are parsed as doubles.
 */
public class single_area_data extends BaseSerializableData{
	private static final long serialVersionUID = 1055934257976758249L;
	public String aid;
	public String areaname;//地区名称
	public String lng; 
	public String lat;
	public String addrinfo;//地址描述
	public String paidui;//排队情况
	public String calist;//办事内容
	public String contactus;//联系电话
	public String address;//地址
	public String id;
	public String url;
	public String OrganizationId;
	public String OrganizationName;
	public String OrganizationNo;
	public String socketip;
	public String socketport;
	public String remark;
}
