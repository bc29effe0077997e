/*
 * Serializable work-content item: strings default to empty and isChecked to false, and both lists,
 * dataLists and shijiandatas, are created empty, so a new instance never holds null for them.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作内容
 *
 */
public class singlegongzuoneirongdata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	public String id="";//数据索引id
	public String jiancheng="";//简称
	public String changyongyu="";
	public boolean isChecked=false;//是否点中
	public String shijian="";
	public String day="";
	public String seven="";	
	public String one="";	
	public String two="";	
	public String three="";	
	public String four="";	
	public String five="";	
	public String six="";
	/**
	 * Has no access modifier, so only classes in this package can reach it.
	 */
	List<ArrayList<singlerizhineirongdata>> dataLists=new ArrayList<ArrayList<singlerizhineirongdata>>();
	public ArrayList<singlerizhineirongdata> shijiandatas=new ArrayList<singlerizhineirongdata>();
	
}
