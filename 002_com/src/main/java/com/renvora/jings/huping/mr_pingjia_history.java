package com.renvora.jings.huping;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 互评打分的一项：指标（itemid、zhibiao_name）的一个等级（level、levelname）及其分数
 */
public class mr_pingjia_history extends BaseSerializableData {
	public String itemid = "";
	public String zhibiao_name = "";
	public String level = "";
	public String levelname = "";
	public String score = "";
}
