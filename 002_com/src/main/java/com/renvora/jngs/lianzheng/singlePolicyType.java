/*
 * Holds one policy type as an Id and Name pair.
 */
package com.renvora.jngs.lianzheng;

import java.io.Serializable;

public class singlePolicyType implements Serializable
{

	public String Id;//Id
	public String Name;

	public singlePolicyType()
	{
		Id = "";
		Name = "";
	}
}
