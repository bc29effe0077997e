/*
 * Serializable row of one peer-review detail as text fields, all empty by default. isxuan holds
 * selection as "1" or "0".
 */
package com.renvora.jings.huping;

import com.renvora.plat.dataopt.BaseSerializableData;

public class hupingxiangqing extends BaseSerializableData {

	private static final long serialVersionUID = 3437927253267413673L;
	public String month="";
	public String UserName="";
	public String zhibiao_name="";
	public String levelname="";
	public String  score="";
	public String totalscore="";
	public String isxuan="0";//是否选中，1为已选中，0为未选中
}
