/*
 * Holds one policy record parsed from the server reply; each field starts as an empty string, so
 * none reads null before it is filled.
 */
package com.renvora.jngs.lianzheng;

import java.io.Serializable;

public class singlePolicy implements Serializable
{

	public String Title;
	public String Content;
	public String Type;
	public String State;
	public String General;
	public String EditTime;
	public String CreatorId;
	public String AuditState;
	public String PolicyId;
	public String OrganizationId;
	public String Type_Name;

	public singlePolicy()
	{
		Title = "";
		Content = "";
		Type = "";
		State = "";
		General = "";
		EditTime = "";
		CreatorId = "";
		AuditState = "";
		PolicyId = "";
		OrganizationId = "";
		Type_Name="";
	}
}
