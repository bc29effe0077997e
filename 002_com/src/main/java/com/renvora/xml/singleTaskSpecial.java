/*
 * Serializable id and name pair for one task item, both strings starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 任务事项对象
 */
public class singleTaskSpecial implements Serializable 
{
	public String								id							= "";				//计划事项来源id
	public String								task_special_name			= "";				//计划事项来源内容
}
