/*
 * Serializable holder for one indicator's base information, kept entirely as strings.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezhibiaobaseinfodata extends BaseSerializableData{
	
    private static final long serialVersionUID = 1L;
	public String id;
	public String csflid;
	public String zbgroup;
	public String cssjzbid;
	public String kpigongzuo;
	public String kpizbqz;
	public String kpizbsj;
	public String kpijidu;
	public String depid;
	public String zbqz;
	public String zbfl;
	public String zbsj;
	public String fprq;
	public String fpuid;
	public String jgszbmc;
	public String zbms;
	public String kpimingcheng;
	public String kpibiaozhun;
	
	
	/**
	 * Sets every field to an empty string, so a new instance starts with no null field.
	 */
	public singlezhibiaobaseinfodata()
	{
		id="";
		csflid="";
		zbgroup="";
		cssjzbid="";
		kpigongzuo="";
		kpizbqz="";
		kpizbsj="";
		kpijidu="";
		depid="";
		zbqz="";
		zbfl="";
		zbsj="";
		fprq="";
		fpuid="";
		jgszbmc="";
		zbms="";
		kpimingcheng="";
		kpibiaozhun="";
	}
}
