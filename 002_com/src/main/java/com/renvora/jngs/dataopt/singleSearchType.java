/*
 * Holds one search category as an id, a name and its stype value.
 */
package com.renvora.jngs.dataopt;

import java.io.Serializable;

public class singleSearchType implements Serializable {
	private static final long serialVersionUID = -1742040745937089362L;
	
	public String id="0";
	public String name="";
	public String stype="";

}
