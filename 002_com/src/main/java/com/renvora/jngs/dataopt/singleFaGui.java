/*
 * Holds one regulation entry as plain public fields, serialisable as a whole.
 */
package com.renvora.jngs.dataopt;

import java.io.Serializable;

public class singleFaGui  implements Serializable {
	private static final long serialVersionUID = -1L;
	public String id="0";//法规编号
	public String title="";//法规名称
	public String picurl="";//图片
	public String name="";//来源
	
	/**
	 * The fields from here on have no default and stay null until set.
	 */
	public String readcount;
	public String displaytype;
	public String ct;
	public String msgclass;
	public String contenturl;
	public String type;
	public String listname;
	public String area;
	public String content;
	public String OrgId;
	

}
