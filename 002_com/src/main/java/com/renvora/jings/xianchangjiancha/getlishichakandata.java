/*
 * One history record of a check, filled by fromJson from a result object in getlishijilu and
 * getshaixuan and passed to the detail screen as the unitinfo extra; every field is a string that
 * defaults to empty.
 */
package com.renvora.jings.xianchangjiancha;

import com.renvora.plat.dataopt.BaseSerializableData;

public class getlishichakandata extends BaseSerializableData {

	private static final long serialVersionUID = 11L;
	  public String id="";
	  public String task_id="";
	  public String unit_name="";
	  public String unit_corperator="";
	  public String unit_address="";
	  public String moni_keshi_id="";
	  public String unit_reg_code="";
	  public String unit_company_code="";
	  public String unit_may_code="";
	  public String unit_phone_num="";
	  public String unit_phone_num2="";
	  public String ct_time="";
	  public String check_main_person_id="";
	  public String check_minor_person_id="";
	  public String moniter1="";
	  public String moniter2="";
	  public String moremoniter="";
	  public String state="";
	  public String lat="";
	  public String lng="";
	  public String task_name="";
	  /**
	   * Read by lishichakanadapter as an integer: empty, 0 or less shows the not-joined KPI label,
	   * above 0 the joined one.
	   */
	  public String hasinkpi="";
	  public  String docurls="";
	  public  String htmlurls="";
	  public getlishichakandata(){
		  super();
	  }

}
