/*
 * Serializable record of one monthly peer review, carrying only its month string, empty by
 * default.
 */
package com.renvora.jings.huping;

import com.renvora.plat.dataopt.BaseSerializableData;

public class pingfenjilu extends BaseSerializableData {

	private static final long serialVersionUID = 3437927253267413673L;
	public String month="";

	public String getMonth() {
		return month;
	}
}
