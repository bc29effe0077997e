/*
 * Serializable cart entry. All eight fields are strings that start empty, so an unassigned value
 * serializes as "" and never as null.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 *购物车信息结构
 */
public class singleShopping implements Serializable
{
	public String						id			   					= "";			//购物车ID 号		
	public String						power_id		   				= "";
	public String						shopping_number 				= "";
	public String						shopping_name 					= "";
	public String						shopping_per      				= "";
	public String						shopping_count 				= "";
	public String						shopping_class 				= "";
	public String						shopping_remark 				= "";

}
