package com.renvora.jngs.yimiaotixing;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 子类属性
 */
public class singlechilddata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id="";//子类ID
	public String nickname="";//昵称
	public String name="";//大名
	public String sex="1";//性别（0女1男）
	public String birth="";//出生年月
	public String vccinationcard="";//接种卡号
	public String vccinationadress="";//接种地点（接种单位）
	
	public String uid="";//关联账号ID
}
