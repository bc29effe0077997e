/*
 * Serializable model for one food-sales routine inspection result record.
 * setshipinxiaoshou_data.PacketData copies its fields into the outgoing request.
 */
package com.renvora.jings.shipinxiaoshou;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_shipinxiaoshou_data extends BaseSerializableData {

    /**
    食品销售日常检查监督结果记录表

     检查单位ID	unit_id
    检查地址	check_address
    单位名称	unit_name
    单位地址	unit_address
    法定代表人/负责人	unit_corperator
    联系方式	unit_phone_num
    已检查总次数	check_times
    检查人1	checker1
    检查人2	checker2
    消除隐患回复或复查情况	check_reply
     */
    private static final long serialVersionUID = 1055934257976758249L;

    /**
     * Every field starts as an empty string, so an unfilled model sends empty values rather than
     * nulls. org.json's put drops a key whose value is null.
     */
    public String unit_id = "";
    public String check_address = "";
    public String unit_name = "";
    public String unit_address = "";
    public String unit_corperator = "";
    public String unit_phone_num = "";
    public String number = "";
    public String check_times = "";
    public String check_score = "";
    public String checker1 = "";
    public String checker2 = "";
    public String check_reply = "";
    public String year = "";
    public String month = "";
    public String day = "";
    public String check_iteam = "";
    public String a_key = "";
    public String a_key_iteam="";
    public String b_key = "";
    public String b_key_iteam = "";
    public String result_1="";
    public String result_2="";
    public String result_3 = "";
    public String result_4 = "";
    public String result_5 = "";
    public String result_6 = "";
    public String checksuggest = "";
    public String states = "";
    public String task_id = "";
    /**
     * docname defaults to the record title, but setshipinxiaoshou_data sends its own fixed title
     * and never reads this field.
     */
    public String docname = "食品销售日常检查监督结果记录表";

}
