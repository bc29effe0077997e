package com.renvora.azdg.zhuantitaolun;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * One topic row. id and content default to "" so equals checks on them never meet null.
 */
public class single_jieda_Item extends BaseSerializableData {

	public String id="";//---唯一标示
	public String class_name="";// 栏目名字
	public String q_title;// 主题标题
	public String q_posttime;// 提问时间
	public String username;//提问人
	public String replycount;   //回复数
	public String q_readcount;// 读取数
	public String q_content="";// 内容
	public String q_istop;// 是否置顶
	public String q_classid;//栏目标示
	public String q_receive_user;

}
