/*
 * A serializable holder for one task's fields. Every field is a string that starts empty, and
 * sgyAskShenhe keeps a list of these in retRows.
 */
package com.renvora.jngs.kaoqinguanli;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleTaskInfo extends BaseSerializableData {

    /**
     * A fixed id keeps serialized instances compatible across builds that do not change the
     * fields.
     */
    private static final long serialVersionUID = -706160378917649832L;

    public String taskid = "";
    public String tasknumber = "";
    public String task_source_id = "";
    public String task_special = "";
    public String task_content = "";
    public String task_create_ct = "";
    public String task_createor_id = "";
    public String task_status = "";
    public String task_finalreciever = "";
    public String task_creator_leader = "";
    public String task_creator_sleader = "";
    public String task_reject_remark = "";
    public String task_reback_remark = "";
    public String task_tabe_require = "";
    public String task_complete_date = "";
    public String create_id = "";
    public String finalreciever_id = "";
    public String task_paifa = "";
}
