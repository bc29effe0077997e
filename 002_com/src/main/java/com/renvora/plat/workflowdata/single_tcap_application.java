package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable workflow application record that carries every value as a non-null string, so empty
 * means unset. It mixes the application's own columns with joined display fields.
 */
public class single_tcap_application extends BaseSerializableData {

    private static final long serialVersionUID = 3437927253267413673L;
    public String ID = "";
    public String app_userid = "";
    public String app_tcapid = "";//查实项目ID
    public String app_comid = "";//查实公司ID
    /**
     * A new record starts at step "4", which is receive order in the status list below, not at
     * step 1.
     */
    public String app_flowstep = "4";//当前流程
    public String app_workstep = "";//下一流程办理用户ID
    public String app_workprevtarget = "";//上一流程办理对象ID（普通员工）
    public String app_worktarget = "";//本流程办理对象ID（普通员工）
    public String app_worktargetgroup = "";//本流程办理角色组ID（普通员工）
    public String app_date = "";//发起时间
    public String app_lastupdate = "";//上一办理时间
    public String app_order_date = "";//调查取证时间
    public String app_order_date1 = "";//调查取证结束时间
    public String app_status = "";//流程状态
    //1、申请 2、驳回申请 3、批准申请 4、接收单子 5、反馈纳税人 6、审阅意见 7、归档邮寄 8、归档
    public String app_tel = "";//联系电话
    public String app_nsrremark = "";//纳税申请表备注
    public String app_nsrremark1 = "";//状态锁定
    public String app_retremark = "";//坐标
    public String app_retremark1 = "";//是否首次
    public String app_privateremark = "";//北斗导航、3轴加速度记录仪、规则库信息
    public String app_sceneremark = "";//常用地址、目前地址
    public String app_isuploc = "";//是否上传地址（0/1）
    public String app_isassess = "";//项目是否评估
    public String dm = "";//税号
    public String app_title = "";//单位名称
    public String app_content = "";//详细地址
    public String ct = "";//隶属
    public String app_fromsgyid = "";//下户负责人
    public String appusername = "";//申请人姓名
    public String UserName = "";//发起人名称
    public String app_supervisoruser = "";//负责人名称
    public String superstatus = "";//是否批准
    public String workername = "";//上一流程办理对象
    public String cycletypename = "";//周期类型

    public String tcap_name = "";//查实项目名称
    public String app_supervisor = "";//负责人ID
    /**
     * Defaults to "0", not empty, which presumably means no parent application.
     */
    public String app_parent = "0";
    public String tcap_detail = "";//项目详细内容
    public String cycletype = "";//周期类型：1、小周期 2、月度周期 3、季度周期
    public String weeks = "";//关联周次1-5
    /**
     * Allowed values are 1 to 12 plus the extra codes 13 and 14, so it is not a plain month
     * number.
     */
    public String endmonth = "";//关联月份1-12、13、14
    public String endday = "";//关联日期1-30
    public String app_supervisortime = "";//已提交时间
    public String endtime = "";//关联结束时间
    public String enddate = "";//关联日期
    public String taskcounts = "";//任务数量
    public String Row = "";
    /**
     * This lowercase id is distinct from the uppercase ID field above, and both are kept.
     */
    public String id = "";//工单ID
    public String id_number = "";//身份证号
    public String name = "";//姓名
    public String gender = "";//性别
    public String birth = "";//出生日期
    public String criminal_charge = "";//犯罪指控
    public String department_id = "";//派出机关
    public String create_time = "";//创建时间
    public String expecting_register_time = "";//预约办理时间
    public String real_register_time = "";//实际办理时间
    public String register_info_complete = "";//办理详细信息
    public String transfer_info_complete = "";//移交详细信息
    public String jiaozheng_level = "";//矫正等级
    public String date_to_release = "";//正常刑满日期
    public String status = "";//状态
    public String applyDate_to_release = "" ;//申请的提前刑满日期
    public String approval_to_release = "" ;//审批的提前刑满日期
    public String create_user_id = "";//创建者ID
    public String create_user_name = "";//创建者名稱
    public String is_under_exec = "" ; //在押否
    public String need_exec = "" ; //需要领取
    public String tcap_appid = "";//查实申请ID
}
