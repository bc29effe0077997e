/*
 * Serializable holder for one report record filled by getSearchResultData, which sets tran_code,
 * app_userid, app_tcapid and the package-private appinfo.
 */
package com.renvora.workreport;

import com.renvora.plat.dataopt.BaseSerializableData;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;

/**
 * Description:单个报告记录封装
 */
public class singleHasReportsItemData extends BaseSerializableData {
    private static final long serialVersionUID = 3437927253267413673L;
    /**
     * Not set by getSearchResultData, so it keeps its empty default there.
     */
    public String ID = "";
    /**
     * 用户序号
     */
    public String app_userid = "";
    /**
     * 报告名称
     */
    public String app_title = "";
    /**
     * 申请序号
     */
    public String app_tcapid = "";
    /**
     *交易代码
     **/
    public String tran_code;
    /**
     *申报流程信息
     **/
    single_tcap_application appinfo;
    /**
     *以申请表为准的流程主时间列表
     **/
    public ArrayList<singleTaskItemInfo> arrItemData;
}
