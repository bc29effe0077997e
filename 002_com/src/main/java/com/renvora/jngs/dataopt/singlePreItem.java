package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * post_evaluation 返回的一行
 */
public class singlePreItem extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
}
