/*
 * Serializable id and text pair for one task dispatch entry, both starting empty.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 计划派发
 */
public class singleTaskpaifa implements Serializable 
{
	public String								id							= "";				//计划派发id
	public String								task_paifa			= "";				//计划派发发表内容
}
