package com.renvora.jings.extducha;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 季度督查得分的一行；督查界面只用作本地列表的元素类型
 */
public class jidufendata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
}
