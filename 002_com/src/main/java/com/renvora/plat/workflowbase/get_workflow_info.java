/*
 * Builds and parses the get_workflow_info request sent to the shared JSON interface URL.
 * PacketData puts the five request fields into optData. ParsReturnData reads outJsonObject, takes
 * its "result" object and hands six of its arrays to separate parsers. Each parser stores one
 * section in retBundle under its EXT_ key, either as a list in server order or as a map that
 * groups records by item_type or app_itemid. The filled bundle becomes dataMessage.obj, and
 * because each parser catches its own errors, a bad section only leaves its key absent.
 */
package com.renvora.plat.workflowbase;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.workflowdata.singleItemRelationData;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class get_workflow_info extends WorkFlowJsonBase {

    /**
     * Operation name passed to the base constructor. The EXT_ constants are the retBundle keys
     * under which the parsed sections are stored.
     */
    public static String optString = "get_workflow_info";
    public static String EXT_APPBASEINFO = "EXT_APPBASEINFO";
    public static String EXT_TCAPDATAS = "EXT_TCAPDATAS";
    public static String EXT_TCAPATTACHES = "EXT_TCAPATTACHES";
    public static String EXT_TCAP_ITEMS = "EXT_TCAP_ITEMS";
    public static String EXT_TCAP_RES = "EXT_TCAP_RES";
    public static String EXT_TCAP_RELATION = "EXT_TCAP_RELATION";
    public static String EXT_FUJIAN = "EXT_TCAP_FUJIAN";



    /**
     * Collects all parsed sections. It is created once per instance, so a second parse on the same
     * object keeps any keys from the first run that the second run does not rewrite.
     */
    public Bundle retBundle = new Bundle();
    /**
     * Request parameters: the three IDs default to "0" and the group and task code default to
     * empty strings. Set them before PacketData runs.
     */
    public String tcaps_id = "0";
    public String tcap_class = "0";
    public String tcap_application_id = "0";
    public String strWorkFlow_Group = "";
    public String strTaskCode = "";
    public ArrayList<singleRemoteAttacheData> fujianDataInfos;

    public get_workflow_info() {
        super(optString);
        // Every request from this class goes to Const.JSON_DATA_INTERFACE_URL.
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                // A missing "result" makes js null, so the next line throws. The catch then
                // returns false and leaves dataMessage at its defaults (arg1 0, obj null).
                JSONObject js = this.outJsonObject.optJSONObject("result");
                // Each call writes its own key, so their order does not change the output.
                // optJSONArray returns null for an absent or non-array section, and each parser
                // skips a null array.
                parseBaseAppinfo(js.optJSONArray("appbaseinfo"));
                parseTcapItems(js.optJSONArray("tcap_items"));
                parseTcapItemDatas(js.optJSONArray("tcap_datas"));
                parseAttachesData(js.optJSONArray("tcap_attaches"));
                parseTcapResData(js.optJSONArray("tcap_res"));
                parseRelationItems(js.optJSONArray("tcap_relation"));
                // Reaching here counts as success even if some sections failed inside their own
                // parsers.
                dataMessage.arg1 = 0;
                dataMessage.obj = retBundle;
                bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        } else {
            // With no response object the caller still gets the bundle, possibly empty, with arg1
            // 1, and the method returns false.
            dataMessage.arg1 = 1;
            dataMessage.obj = retBundle;
        }
        return bRet;
    }


    /**
     * 解析资源数据
     *
     * @param optJSONArray
     */
    private void parseTcapResData(JSONArray optJSONArray) {
        if (optJSONArray != null) {
            HashMap<String, ArrayList<singleItemResData>> hmResDatas;
            try {
                singleItemResData iteminfo;
                Integer len = optJSONArray.length();
                hmResDatas = new HashMap<String, ArrayList<singleItemResData>>();
                for (int i = 0; i < len; i++) {
                    iteminfo = new singleItemResData();
                    iteminfo.fromJson(optJSONArray.getJSONObject(i));

                    // Groups records by item_type in array order: types A, B, A give {A:[1st,3rd],
                    // B:[2nd]}. A null item_type is a valid HashMap key and gathers those records
                    // together.
                    ArrayList<singleItemResData> taskItemDataInfos = hmResDatas.get(iteminfo.item_type);
                    if (taskItemDataInfos == null) {
                        taskItemDataInfos = new ArrayList<singleItemResData>();
                        hmResDatas.put(iteminfo.item_type, taskItemDataInfos);
                    }
                    taskItemDataInfos.add(iteminfo);
                }
                // The map is stored only after the whole loop. A bad element aborts the section
                // and stores nothing under EXT_TCAP_RES.
                retBundle.putSerializable(EXT_TCAP_RES, hmResDatas);

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
    }

    /**
     * 解析网络附件数据
     *
     * @param optJSONArray
     */
    private void parseAttachesData(JSONArray optJSONArray) {
        if (optJSONArray != null) {
            HashMap<String, ArrayList<singleRemoteAttacheData>> hmAttacheDatas;
            try {
                singleRemoteAttacheData iteminfo;
                Integer len = optJSONArray.length();
                hmAttacheDatas = new HashMap<String, ArrayList<singleRemoteAttacheData>>();
                for (int i = 0; i < len; i++) {
                    iteminfo = new singleRemoteAttacheData();
                    iteminfo.fromJson(optJSONArray.getJSONObject(i));

                    // Attachments are grouped by the item they belong to (app_itemid), so a reader
                    // can look up one item's files directly.
                    ArrayList<singleRemoteAttacheData> taskItemDataInfos = hmAttacheDatas.get(iteminfo.app_itemid);
                    if (taskItemDataInfos == null) {
                        taskItemDataInfos = new ArrayList<singleRemoteAttacheData>();
                        hmAttacheDatas.put(iteminfo.app_itemid, taskItemDataInfos);
                    }
                    taskItemDataInfos.add(iteminfo);
                }
                retBundle.putSerializable(EXT_TCAPATTACHES, hmAttacheDatas);

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
    }

    private void fujianAttachesData(JSONArray optJSONArray) {
        if (optJSONArray != null) {

            try {
                singleRemoteAttacheData iteminfo;
                Integer len = optJSONArray.length();
                if (fujianDataInfos == null) fujianDataInfos = new ArrayList<singleRemoteAttacheData>();

                for (int i = 0; i < len; i++) {
                    iteminfo = new singleRemoteAttacheData();
                    iteminfo.fromJson(optJSONArray.getJSONObject(i));
                    fujianDataInfos.add(iteminfo);
                }
                retBundle.putSerializable(EXT_FUJIAN, fujianDataInfos);

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }

    }

    /**
     * 解析ITEM数据
     *
     * @param optJSONArray
     */
    private void parseTcapItemDatas(JSONArray optJSONArray) {
        if (optJSONArray != null) {
            HashMap<String, ArrayList<singleTaskItemDataInfo>> hmtaskItemDatas;
            try {
                singleTaskItemDataInfo iteminfo;
                Integer len = optJSONArray.length();
                hmtaskItemDatas = new HashMap<String, ArrayList<singleTaskItemDataInfo>>();

                for (int i = 0; i < len; i++) {
                    iteminfo = new singleTaskItemDataInfo();
                    iteminfo.fromJson(optJSONArray.getJSONObject(i));

                    // Grouped by app_itemid like the attachments, so item data and attachments for
                    // the same item share a key.
                    ArrayList<singleTaskItemDataInfo> taskItemDataInfos = hmtaskItemDatas.get(iteminfo.app_itemid);
                    if (taskItemDataInfos == null) {
                        taskItemDataInfos = new ArrayList<singleTaskItemDataInfo>();
                        hmtaskItemDatas.put(iteminfo.app_itemid, taskItemDataInfos);
                    }
                    taskItemDataInfos.add(iteminfo);
                }
                retBundle.putSerializable(EXT_TCAPDATAS, hmtaskItemDatas);

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
    }

    private void parseTcapItems(JSONArray optJSONArray) {
        if (optJSONArray != null) {
            ArrayList<singleTaskItemInfo> taskItemInfos;
            try {
                singleTaskItemInfo iteminfo;
                Integer len = optJSONArray.length();
                // A list in server order; an empty array still stores an empty list.
                taskItemInfos = new ArrayList<singleTaskItemInfo>();
                for (int i = 0; i < len; i++) {
                    iteminfo = new singleTaskItemInfo();
                    iteminfo.fromJson(optJSONArray.getJSONObject(i));
                    taskItemInfos.add(iteminfo);
                }
                retBundle.putSerializable(EXT_TCAP_ITEMS, taskItemInfos);

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
    }

    private void parseBaseAppinfo(JSONArray optJSONArray) {

        try {
            // Only the first element is used. An empty or missing array leaves EXT_APPBASEINFO
            // absent from the bundle.
            if (optJSONArray != null && optJSONArray.length()>0) {
                single_tcap_application tcap_application = new single_tcap_application();
                tcap_application.fromJson(optJSONArray.getJSONObject(0));
                retBundle.putSerializable(EXT_APPBASEINFO, tcap_application);
            } 
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
    /**
     * 解析关联项目
     * @param optJSONArray
     */
    private void parseRelationItems(JSONArray optJSONArray) {
	    if(optJSONArray!=null)
	    {   
	        ArrayList<singleItemRelationData> relationItemInfos;
	        try
	        {
	            singleItemRelationData iteminfo;
	            Integer len=optJSONArray.length();
	            // Like parseTcapItems: a list in server order, and an empty array stores an empty
	            // list.
	            relationItemInfos=new ArrayList<singleItemRelationData>();
	            for(int i=0;i<len;i++)
	            { 
	                iteminfo=new singleItemRelationData();
	                iteminfo.fromJson(optJSONArray.getJSONObject(i));
	                relationItemInfos.add(iteminfo);
	            }
	            retBundle.putSerializable(EXT_TCAP_RELATION, relationItemInfos);
	    
	        }catch(Exception err)
	        {
	            Log.e(LogTAG, err.getMessage());
	        } 
	    }
	}

	@Override
	public void PacketData() {
        try {
            // The keys are the parameter names the server receives; the group and task code go out
            // as tcap_group and taskcode.
            this.optData.put("tcaps_id", this.tcaps_id);
            this.optData.put("tcap_class", this.tcap_class);
            this.optData.put("tcap_application_id", this.tcap_application_id);
            this.optData.put("tcap_group", this.strWorkFlow_Group);
            this.optData.put("taskcode", this.strTaskCode);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
