/*
 * Serializable pair of an id and a task_banli string, both starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 任务事项对象
 */
public class singleTaskbanli implements Serializable 
{
	public String								id							= "";				//计划事项ID
	public String								task_banli					= "";				//计划事项内容
}
