/*
 * Holds one defect row; setputongzhiji_data sends quexian as the row's describe text and numbers
 * the rows itself instead of using xuhao.
 */
package com.renvora.jings.putongzhiji;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlequexianItem extends BaseSerializableData{
	public String xuhao;
	public String quexian;
}
