/*
 * Holds one selectable person record whose string fields default to empty and serialize through
 * the base class. Two records are equal when their UserId strings match.
 */
package com.renvora.jngs.tongxunlu_fuzeren_xuanze;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlefuzeren_Data extends BaseSerializableData {
	private static final long serialVersionUID = -1;

	public String UserId = "";
	public String UserName = "";
	public String departmentname = "";
	public String departid = "";
	public String UserNo = "";	

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof singlefuzeren_Data) {
			final singlefuzeren_Data t = (singlefuzeren_Data) obj;
			return this.UserId.equals(t.UserId);
		} else {
			return super.equals(obj);
		}
	}

}
