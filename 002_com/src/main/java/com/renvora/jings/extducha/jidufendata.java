package com.renvora.jings.extducha;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 季度扣分统计的一行
 */
public class jidufendata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
}
