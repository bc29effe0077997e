/*
 * Holds one farm's profile text, coordinates and picture path, plus its attached pictures as a
 * list of singleAttachInfo.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.ArrayList;

public class singleFarmingData extends BaseSerializableData {
	private static final long serialVersionUID = -4216802695179163242L;

    public String id="";//id
	public String uid="";//农业用户id
	public String farmingname="";//农场名称
	public String  intro= "";//农场介绍
	public String  produce= "";
	public String  ecology= "";
	public String  live= "";
	public String  linkman= "";
	public String  contacus= "";
	public String  adkeyword= "";
	public String  address= "";
	public String picpath="";
	public String lng="";
	public String lat="";

	/**
	 * The list starts empty rather than null, so callers can add to it or loop over it at once.
	 */
	public ArrayList<singleAttachInfo> picsInfos=new ArrayList<singleAttachInfo>();

}
