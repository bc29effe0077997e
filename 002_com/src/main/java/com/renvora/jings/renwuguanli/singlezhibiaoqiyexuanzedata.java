/*
 * Holds one indicator record as plain string fields, serializable so lists of it can travel in a
 * Bundle, as getzhibiaofenleiData does under the key basezbdata. Every field starts as an empty
 * string except workjindu and inspid, which start at "0", so unset values are never null.
 */
package com.renvora.jings.renwuguanli;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezhibiaoqiyexuanzedata extends BaseSerializableData {
    //0.方案评分数据，1.底层考核数据

    public String leibie = "";

    /**
     * Fixed so a serialized instance still matches this class when it is read back.
     */
    private static final long serialVersionUID = 1L;
    public String id = "";
    public String changyongyu = "";
    public String deparmemnt_id = "";
    public String nian = "";
    public String jidu = "";
    public String jiduint = "";
    public String listid = "";
    public String uid = "";
    /**
     * Which kind of ID this holds is told by zblx.
     */
    public String sscsid = "";//初识基础锁定ID或个人指标ID
    public String gerenzbid = "";//个人指标ID
    public String zblx = "";//指标类型 1基础指标 2 个人指标
    public String depid = "";
    public String zbqz = "";//权重
    public String zbfl = "";
    public String zbclcx = "";//考核程序
    public String zbsj = "";//指标上级
    public String fquid = "";
    public String dm = "";
    public String kpijidu = "";
    public String sjzbid = "";//是否是上级指标
    public String zbkhzt = "";
    public String kpifenleiid = "";
    public String zbmc = "";//指标名称
    public String name = "";
    public String value = "";//方案完成值 实际值
    public String sjly = "";//实际来源
    public String fprq = "";
    /**
     * Defaults to "0" rather than empty, so a record with no progress value still reads as zero
     * progress.
     */
    public String workjindu = "0";//完成进度

    public String wanchengliang = "";//完成量
    public String kpimingcheng = "";
    public String jindu = "";//进度
    public String defen = "";//得分
    public String kpizbqz = "";
    public String kpizbsj = "";
    public String zbbh = "";
    public String kpigongzuo = "";
    public String kpizbfl = "";
    public String kpibiaozhun = "";
    public String kpisjly = "";
    public String chushizbid = "";
    public String jgskpiid = "";
    public String class_title = "";
    public String class_remark = "";
    public String beizhu = "";

    public String beizhu1 = "";

    public String zbid = "";
    public String jgsname = "";
    public String style = "";
    public String create_time = "";
    public String inspid = "0";
    public String jsgid = "";
    public String kaohe_ct = "";
    public String UserName = "";

}
