/*
 * A serializable record for one sign-in type, filled by fromJson in getSignTypeInfos and passed on
 * in a Bundle.
 */
package com.renvora.jngs.kaoqinguanli;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleSignTypeInfo extends BaseSerializableData {
	/**
	 * A fixed id keeps records readable after serialization as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 7192575529096923132L;

	public String id = "0";//0初始值
	public String name = "";//类型名称
	public String signedtime = "";//签到时间点
	public String alerttime = "";//弹出时间点
	public String signtype = "";//签到类型
	public String dm = "";//签到代码
	public String signstart = "";//签到限制开始时间
	public String signend = "";//签到限制结束时间
	public String userGroupId = "";//用户群id
	public int num = 0;//已经签到数量
}
