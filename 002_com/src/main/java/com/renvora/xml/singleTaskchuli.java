/*
 * Serializable id and text pair for one handling type, both starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 处理类型对象
 */
public class singleTaskchuli implements Serializable 
{
	public String								id							= "";				//计划事项ID
	public String								task_chuli					= "";				//计划事项内容
}
