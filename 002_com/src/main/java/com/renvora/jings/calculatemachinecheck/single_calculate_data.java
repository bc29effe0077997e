/*
 * Serializable record holding the answers of one inspection form, with every String field starting
 * empty so setCalculate_data's PacketData never puts a null.
 */
package com.renvora.jings.calculatemachinecheck;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_calculate_data extends BaseSerializableData
{
    private static final long serialVersionUID = 1055934257976758249L;
    /**
     * setCalculate_data sends unit_id and states as empty strings and check_address from
     * unit_address, so values set in these three fields are not sent by it.
     */
    public String unit_id = "";
    public String check_address = "";
    public String unit_name = "";
    public String unit_address = "";
    public String unit_corperator = "";
    public String unit_phone_num = "";
    public String unit_code = "";
    public String unit_mail = "";//email

    public String check_company="";
    public String check_quantity = "";//计量器具
    public String check_year = "";//年检数
    public String check_year_true = "";//实检数

    public String qingkuang1="";//计量仪表检测是否符合法定要求
    public String qingkuang2="";//是否有违法计量器具
    public String qingkuang3="";//是否张贴有年检有效期标识,并在有效期内
    public String qingkuang4="";//是否对计量器具进行维护和保养


    public String checker1="";
    public String checker2="";

    public String check_times = "";
    public String check_score = "";
    public String check_reply = "";
    public String check_iteam = "";
    public String a_key = "";
    public String a_key_iteam = "";
    public String b_key = "";
    public String b_key_iteam = "";

    public String checksuggest="";//监督检查建议
    public String tableindex="";
    public String states="";
    public String task_id="";//任务id
    /**
     * setCalculate_data sends its own docname literal, so changing this default does not change
     * what it submits.
     */
    public String docname="强检计量器具检查表";//文件名称

}
