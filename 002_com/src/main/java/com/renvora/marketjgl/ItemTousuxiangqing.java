/*
 * Holds the details of one complaint case as public string fields, each defaulting to an empty
 * string except zbyj. ThreeDescribeActivity receives it as the obj of a successful message and
 * copies fields such as reg_time, from_man, from_phone, to_man, deadline and contents into its
 * TextViews. It shows the reply row only when is_huifu is non-empty.
 */
package com.renvora.marketjgl;

import com.renvora.plat.dataopt.BaseSerializableData;

public class ItemTousuxiangqing extends BaseSerializableData {
    private static final long serialVersionUID = 3437927253267413673L;
    public String reg_code = "";
    public String reg_time = "";
    public String sourceid = "";
    public String deadline = "";
    public String delaytime = "";
    public String departmentid = "";
    public String to_man = "";
    public String to_address = "";
    public String to_phone = "";
    public String memo = "";
    public String applicationid = "";
    public String soname = "";
    public String anjian_zongzhi = "";
    public String is_manyi = "";
    public String zhengyi_jine = "";
    public String id = "";
    public String flowparentid = "";
    public String fakuan_jine = "";
    public String from_phone = "";
    public String huifu_shuoming ="";
    public String flowingid = "";
    public String status = "";
    public String contents = "";
    public String wanhui_jine ="";
    public String wholeflowname = "";
    public String is_lian ="";
    public String is_jiaji = "";
    public String is_congfu ="";
    public String is_banjie = "";
    public String is_huifu ="";
    public String from_address = "";
    public String moshou_jine = "";
    public String from_man = "";
    public String dealname= "";
    public String files= "";
    public String deal_phone= "";
    /**
     * zbyj stays null unless filled; the detail screen passes it straight to the remarks TextView.
     */
    public String zbyj;
}
