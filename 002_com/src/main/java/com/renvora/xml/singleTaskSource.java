/*
 * Serializable id and name pair for one task source, both starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

public class singleTaskSource implements Serializable 
{
	public String								id							= "";				//计划来源id
	public String								task_source_name			= "";				//计划来源内容
}
