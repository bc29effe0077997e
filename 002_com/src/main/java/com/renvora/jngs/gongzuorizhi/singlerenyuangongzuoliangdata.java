/*
 * Serializable per-person workload row: UserId, UserName, shichang and is_pizhu, all strings that
 * default to empty.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 人员工作量
 */
public class singlerenyuangongzuoliangdata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	
	public String UserId = "";
	public String UserName = "";
	public String shichang="";
	public String is_pizhu="";//是否批注
}
