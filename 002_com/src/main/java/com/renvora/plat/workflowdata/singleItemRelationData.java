/*
 * Plain serializable record that relates a checked item, by its ID, to a source table and field
 * and to a related table and field.
 */
package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

//查实项目关联数据
public class singleItemRelationData extends BaseSerializableData {
	private static final long serialVersionUID = -692001163404408787L;
	public String tcapitemid = "";//查实项目ID
	public String srcfield = "";//单据字段
	public String isindexfield = "0";//是否内部字段
	public String reltable = "";//关联表
	public String srctable = "";//来源表
	public String relfield = "";//相关字段
}
