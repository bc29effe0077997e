package com.renvora.jings.huping;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 互评中给一名同事打的一项分：评分项（itemid、zhibiao_name）、等级（level、levelname）和分数
 * （add_kaoke_pingjia 的 shuzuming 中的一项）
 */
public class mr_pingjia_history extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String itemid = "";
	public String zhibiao_name = "";
	public String level = "";
	public String levelname = "";
	public String score = "";
}
