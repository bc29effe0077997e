/*
 * Serializable record of one submitted entry, holding four data slots and four name slots plus
 * status and note fields, all kept as strings.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezitijiaodata extends BaseSerializableData {

    private static final long serialVersionUID = 1L;
    public String id;
    public String changyongyu;
	public String deparmemnt_id;
	public String nian;
    public String jidu;
	public String jiduint;
	public String kaohe_zhibiaoid;
	public String keshi_type;
	public String kaohe_id;
    public String kaohe_data1;
    public String kaohe_data2;
    public String kaohe_data3;
    public String kaohe_data4;
    public String kaohe_ct;
    public String check_status;
    public String name1;
    public String name2;
    public String name3;
    public String name4;
	public String zbmc;
    public String contentpics;
	public String beizhu;

    
	
	/**
	 * Sets every field to an empty string, so a fresh instance can be serialized or shown without
	 * a null check on any of its fields.
	 */
	public singlezitijiaodata()
	{
	    id="";
	    changyongyu="";
		deparmemnt_id="";
		nian="";
	    jidu="";
		jiduint="";
		kaohe_zhibiaoid="";
		keshi_type="";
		kaohe_id="";
	    kaohe_data1="";
	    kaohe_data2="";
	    kaohe_data3="";
	    kaohe_data4="";
	    kaohe_ct="";
	    check_status="";
	    name1="";
	    name2="";
	    name3="";
	    name4="";
		zbmc="";
	    contentpics="";
		beizhu="";
	}
}
