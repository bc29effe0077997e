/*
 * Serializable record of one grid task, passed between screens as a bundle extra. Every field is a
 * public string that defaults to empty, except id, which starts as "0".
 */
package com.renvora.jngs.newwanggerenwu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_newwangge_datas extends  BaseSerializableData{

	private static final long serialVersionUID = 3437927253267413673L;

	/**
	 * renwuchuli_Activity sends this value as the task id, so a record that was never filled is
	 * submitted with "0".
	 */
	public String id = "0";
	public String doctitle="";
	public String docremark="";
	public String roamusers="";
	public String currentuser="";
	public String posttime="";
	public String currentusername="";
	public String currentstatus="";
	public String Row="";
	public String dengjishijian="";
	public String keshiname="";
	public String fenleiname="";
	public String wentimiaoshu="";
	public String map="";
	public String title="";
	public String postuser="";
	public String status="";
	public String huituiId="";
	public String roamstatus="";
	public String bz_wg="";
	public String wgz_roamremark="";
	public String superior="";
	public String overtime="";
	public String renwuid="";
	public String sta="";
	public String huituiID="";
	public String Wanggezhangid="";
	public String UserName="";
	public String roamremark="";
}
