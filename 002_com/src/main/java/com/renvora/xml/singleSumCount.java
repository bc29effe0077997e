/*
 * Serializable summary of a unit search. It holds one count string per criterion of
 * singleRandomSearch, such as units_type_count for units_type, plus txt_getsum, and all of them
 * start empty.
 */
package com.renvora.xml;

import java.io.Serializable;

 /*
 * 检索之后的总条件
 */
public class singleSumCount implements Serializable 
{
	public String								units_name_count			   		= "";			
	public String								units_type_count 					= "";			
	public String								unit_industry_count				    = "";			
	public String								unit_scale_count      				= "";			
	public String								unit_scope_count 					= "";			
	public String								unit_address_count 					= "";			
	public String								unit_time_count 					= "";	
	public String								txt_getsum 					        = "";			
}
