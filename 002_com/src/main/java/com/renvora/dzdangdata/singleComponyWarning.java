package com.renvora.dzdangdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleComponyWarning extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String warning_id = "";
	public String company_name = "";
	public String companytaxcode = "";
	public String Indexname = "";
	public String IndexSmallClass = "";
	public String indexclass = "";
	public String frequency = "";
	public String mark_type = "";
	public String read_type = "";
	public String warningalertstate = "";
	public String warningassessmentstate = "";
	public String warningassessstate = "";
	public String warningclass = "";
	public String warningcount = "";
	public String warningprojectstate = "";
	public String warningscore = "";
	public String warningtime = "";
	public String weightvalue = "";
}
