/*
 * Holds one food production inspection record as strings: enterprise details, inspection number,
 * times, score, inspectors, date parts, key items, six results and the suggestion. Every field
 * except docname starts as "" and none is null. So JSONObject.put keeps every key when the record
 * is packed.
 */
package com.renvora.jings.shipinshengchan;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 食品生产信息
 */
public class single_shipinshengchan_data extends BaseSerializableData {
    /**
     * Java serialization checks this fixed version id when an instance is read back from its
     * serialized form.
     */
    private static final long serialVersionUID = 1055934257976758249L;

    public String unit_name = "";
    public String unit_address = "";
    public String unit_corperator = "";
    public String unit_phone_num = "";
    public String number="";
    public String check_times="";
    public String check_score="";
    public String checker1="";
    public String checker2="";
    public String check_reply="";
    public String year="";
    public String month="";
    public String day="";
    public String check_iteam="";
    public String a_key="";
    public String a_key_iteam="";
    public String b_key="";
    public String b_key_iteam="";
    public String result_1="";
    public String result_2="";
    public String result_3="";
    public String result_4="";
    public String result_5="";
    public String result_6="";
    public String checksuggest="";
    public String docname = "食品生产经营日常监督检查结果记录表";
    public String states = "";

    public String task_id = "";

}
