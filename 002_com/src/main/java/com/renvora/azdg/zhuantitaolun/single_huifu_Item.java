/*
 * One reply of a topic; getZTTLxiangqingData fills it from JSON and passes lists of it inside a
 * Bundle.
 */
package com.renvora.azdg.zhuantitaolun;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_huifu_Item extends BaseSerializableData {

	public String r_content;// 回复的内容
	public String username;// 回复用户
	public String r_posttime;// 回复的时间
	public String r_isrecommend;// 是否推荐
	public boolean istop=false;

}
