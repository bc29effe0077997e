/*
 * Serializable id and name pair for one task target, both starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 任务对象
 */
public class singleTaskduixiang implements Serializable 
{
	public String								id							= "";				//计划对象id
	public String								task_duixiang_name			= "";				//计划对象内容
}
