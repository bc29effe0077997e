/*
 * Serializable record of one planned task, covering status, numbering, source, content, creator,
 * remarks and completion fields. All eighteen fields are strings that start empty. Dates and ids
 * are therefore kept as text, and any parsing happens outside this class.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
 * 计划任务信息
 */

public class singleTaskInfo extends BaseSerializableData
{
	private static final long	serialVersionUID	= -706160378917649832L;
	

    public String	task_status					= "";
	public String	taskid						= "";
	public String	tasknumber					= "";
	public String	task_source_id				= "";
	public String	task_special				= "";
	public String	task_content				= "";	
	public String	task_create_ct				= "";	
	public String	task_createor_id			= "";	
	public String	task_finalreciever			= "";	
	public String	task_creator_leader			= "";
	public String	task_paifa					= "";	
	public String	task_creator_sleader		= "";	

	public String	task_reject_remark			= "";
	public String	task_reback_remark			= "";
	public String	task_tabe_require			= "";
	public String	task_complete_date			= "";
	public String	create_id					= "";
	public String	finalreciever_id			= "";
}
