/*
 * Serializable record of one company's details: name, address, tax code, contact people with their
 * phones and ID numbers, department and assigned officer, and map coordinates. Every field starts
 * as an empty string, so readers get "" rather than null until a value is set.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleComponyInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable when the class is
     * recompiled.
     */
    private static final long serialVersionUID = 8968486489844222648L;

    public String id = "";
    public String company_name = "";
    public String company_address = "";
    public String tax_code = "";
    public String faren_name = "";
    public String company_group = "";
    public String company_type = "";
    public String faren_phone = "";
    public String chaiwu_name = "";
    public String chaiwu_phone = "";
    public String kuaiji_name = "";
    public String kuaiji_phone = "";
    public String varant1 = "";
    public String varant2 = "";
    public String varant3 = "";
    public String dm = "";
    public String area_id = "";
        //法人身份证号码
    public String faren_identity = "";
    //财务负责人身份证号
    public String chaiwu_identity ="";
    //会计负责人身份证号
    public String kuaiji_identity = "";
    public String departyment_id = "";
    public String departyname = "";
    public String departyphone = "";
    public String zhuanguan_id="";
    public String zhuanguan_name = "";
    public String zhuanguan_phone = "";
    public String ordergroup = "";
    /**
     * Coordinates are kept as text, not numbers, so any parsing happens wherever they are used.
     */
    public String nsr_lng = "";
    public String nsr_lat = "";
    public String sgy_lng = "";
    public String sgy_lat = "";
    public String txt_latlngString = "";
    public String et_shuomingString = "";
    public String company_color = "";
}
