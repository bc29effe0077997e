/*
 * One list entry with id, name and style strings, empty by default; equality compares id only,
 * which list contains lookups rely on.
 */
package com.renvora.jngs.tongxunlu_keshi_xuanze;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlekeshi_Data extends BaseSerializableData {
	private static final long serialVersionUID = -1;
	public String id = "";
	public String name = "";
	public String style = "";

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof singlekeshi_Data) {
			final singlekeshi_Data t = (singlekeshi_Data) obj;
			return this.id.equals(t.id);
		} else {
			return super.equals(obj);
		}
	}

}
