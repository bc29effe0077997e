/*
 * Serializable holder for one entry of the "re" array in the sample reply below, with one String
 * field per key.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singletypedata extends BaseSerializableData{
	/*
	 * 
	 * {"rc":1,"re":[{"id":"145","name":"新增一个测试分类","fenleiid":"0","fenlei_name":"所有分类"}]}
	 * 
	 */
	private static final long serialVersionUID = -1L;
	/**
	 * Fields start as empty strings, so unset values are never null.
	 */
	public String id="";	
	public String name="";
	public String fenleiid="";
	public String fenlei_name="";

	public singletypedata(){}
}
