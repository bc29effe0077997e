/*
 * One list row: an aid of "0" marks a row whose id opens another level; other rows open
 * contenturl, and picurl gives the image.
 */
package com.renvora.jngs.dangzuzhi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_DZZ_data extends BaseSerializableData
{
	private static final long serialVersionUID = 1055934257976758249L;
	public String aid ="";
	public String id ="";
	public String title ="";
	public String listname ="";
	public String contenturl ="";
	public String ct ="";
	public String picurl ="";
}
