/*
 * Serializable holder for one inspection record, with every field a string defaulting to empty so
 * readers meet no nulls; it carries no logic.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_ercigongshui_data extends BaseSerializableData {
    /**
     * Java serialization compares this value when reading an instance back; changing it makes
     * earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1055934257976758249L;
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
    /**
     * The date is kept as separate year, month and day strings.
     */
    public String year = "";
    public String month = "";
    public String day = "";
    public String check_iteam = "";
    public String a_key = "";
    public String a_key_iteam = "";
    public String b_key = "";
    public String b_key_iteam = "";
    public String result_1 = "";
    public String result_2 = "";
    public String result_3 = "";
    public String result_4 = "";
    public String result_5 = "";
    public String result_6 = "";

    public String docname = "食品销售日常检查监督结果记录表";//文书名称

    public String checksuggest = "";
    public String states = "";

    public String task_id = "";
}
