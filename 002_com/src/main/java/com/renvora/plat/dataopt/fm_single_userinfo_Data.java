/*
 * Carries one user's account, organization, role, contact, device and company details as public
 * string fields, which callers read and write directly with no methods or checks. Fields with an
 * initializer start as "" or "0"; the rest start null, so readers must handle null on them.
 */
package com.renvora.plat.dataopt;

public class fm_single_userinfo_Data extends BaseSerializableData {

    /**
     * Must stay unchanged across compatible edits, or instances serialized earlier will fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1245217556809176905L;

    public String UserAccount = "";
    public String UserName;
    public String name;
    public String UserId = "0";
    public String department_id;
    public String extdepartment_id;
    public String area_id;

    public String CardNo = "";
    public String Password;
    public String Question;
    public String Answer;
    public String OrganizationId;
    public String OrganizationName;
    public String RoleId;
    public String UserGroupId;
    public String Title;

    public String Gender;
    public String Email;
    public String QQ;
    public String Mobile;
    public String Telephone;
    public String Address;

    public String ModifyTime;

    public String UserNo;
    public String Theme;

    public String Remark;
    public String DeleteMark;
    public String AllowDelete;
    public String Status;
    public String CreateUserId;
    public String CreateUserName;
    public String CreateTime;
    public String ModifyUserId;
    public String ModifyUserName;
    public String ordergrade;

    public String picurl;
    public String pic_urlyuan;

    public String phoneserialnumber;
    public String simserialnumber;
    public String shortphone;
    public String deviceid;
    public String userroleid;
    public String roleinfo;
    public String type;

    public String style = "1";

    public String keshistyle  = "";
    public String is_zhuanjia = "0";
    public String viewkqreport = "0";
    public String chaosong_type = "0";
    public String company_id = "0";
    /**
     * These lowercase fields are separate from the similarly named UserId and UserName above, so
     * assigning one never updates the other.
     */
    public String userid = "";
    public String uid = "0";
    public String com_id = "";
    public String username = "";
    public String com_position = "";
    public String regist_code = "";
    public String company_name = "";
    public String company_address = "";
    public String business_scope = "";
    public String person_name = "";
    public String link_phone = "";
    public String banshichu = "";
    public String unicode = "";
    public String flag = "";
}
