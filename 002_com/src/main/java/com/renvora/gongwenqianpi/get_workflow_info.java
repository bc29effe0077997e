/*
 * Requests the detail of one workflow application identified by tcaps_id, tcap_class and
 * tcap_application_id, and unpacks the reply's "result" object into retBundle. ParsReturnData
 * hands five arrays to private helpers. Each helper parses its own section and stores it under one
 * EXT_ key: the base record, the item list, and three maps that group entries by a key field. Each
 * helper catches its own errors, so a bad section only leaves its key out while the call still
 * reports arg1 0 with retBundle as dataMessage.obj.
 */
package com.renvora.gongwenqianpi;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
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
    public static String optString = "get_workflow_info";

    //返回参数信息
    public static String EXT_APPBASEINFO = "EXT_APPBASEINFO";
    public static String EXT_TCAPDATAS = "EXT_TCAPDATAS";
    public static String EXT_TCAPATTACHES = "EXT_TCAPATTACHES";
    public static String EXT_TCAP_ITEMS = "EXT_TCAP_ITEMS";
    public static String EXT_TCAP_RES = "EXT_TCAP_RES";

    /**
     * Set as dataMessage.obj on success and on failure alike; readers check arg1 first, then look
     * up the EXT_ keys, any of which may be absent.
     */
    public Bundle retBundle = new Bundle();
    public String tcaps_id ="0";
    public String tcap_class = "0";
    public String tcap_application_id = "0";
    public get_workflow_info() {
        super(optString);
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // If "result" is absent, ja is null and the first opt call throws. The catch then
                // sets arg1 = 1 with the bundle filled so far while returning false.
                JSONObject ja = outJsonObject.optJSONObject("result");

                //解析Tcap项目
                parseBaseAppinfo(ja.optJSONArray("appbaseinfo"));

                //解析TcapItem
                parseTcapItems(ja.optJSONArray("tcap_items"));

                //解析TcapData
                parseTcapItemDatas(ja.optJSONArray("tcap_datas"));

                //解析AttachesData
                parseAttachesData(ja.optJSONArray("tcap_attaches"));

                //解析Res数据
                parseTcapResData(ja.optJSONArray("tcap_res"));

                // Reached even when every helper failed internally, because the helpers log their
                // exceptions instead of throwing them.
                dataMessage.arg1 = 0;
                dataMessage.obj = retBundle;
                bRet = true;
            } catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
                dataMessage.arg1 = 1;
                dataMessage.obj = retBundle;
            }
            }else
        {
            dataMessage.arg1 = 1;
            dataMessage.obj = retBundle;
        }
        return bRet;
    }

    /**
     * Groups entries by item_type with array order kept inside each group: types a, b, a give {a:
     * [first, third], b: [second]}. A null array leaves EXT_TCAP_RES unset.
     */
    private void parseTcapResData(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据ResData
            Integer ItemNums = jsonArray.length();
            HashMap<String, ArrayList<singleItemResData>> hmResDatas = new HashMap<String, ArrayList<singleItemResData>>();

            for (int i=0;i<ItemNums;i++)
            {
                singleItemResData iteminfo = new singleItemResData();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleItemResData> taskItemDataInfos = hmResDatas.get(iteminfo.item_type);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<singleItemResData>();
                    hmResDatas.put(iteminfo.item_type,taskItemDataInfos);
                }
                taskItemDataInfos.add(iteminfo);
            }
            // Stored only after the loop finishes, so one entry that fails to parse discards the
            // whole map and the key stays absent.
            retBundle.putSerializable(EXT_TCAP_RES,hmResDatas);
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    /**
     * Same grouping scheme keyed by appid and stored under EXT_TCAPATTACHES; null input or any
     * failing entry leaves the key unset.
     */
    private void parseAttachesData(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据AttachesData
            Integer AttachesNum = jsonArray.length();
            HashMap<String, ArrayList<singleRemoteAttacheData>> hmAttacheDatas = new HashMap<String, ArrayList<singleRemoteAttacheData>>();

            for (int i=0;i<AttachesNum;i++)
            {
                singleRemoteAttacheData iteminfo = new singleRemoteAttacheData();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleRemoteAttacheData> taskItemDataInfos = hmAttacheDatas.get(iteminfo.appid);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<singleRemoteAttacheData>();
                    hmAttacheDatas.put(iteminfo.appid,taskItemDataInfos);
                }
                taskItemDataInfos.add(iteminfo);
            }
            retBundle.putSerializable(EXT_TCAPATTACHES,hmAttacheDatas);
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    /**
     * Groups entries by app_itemid into lists in array order and stores the map under
     * EXT_TCAPDATAS only when every entry parses.
     */
    private void parseTcapItemDatas(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据TcapData
            Integer ItemNums = jsonArray.length();
            HashMap<String, ArrayList<singleTaskItemDataInfo>> hmtaskItemDatas = new HashMap<String, ArrayList<singleTaskItemDataInfo>>();

            for (int i=0;i<ItemNums;i++)
            {
                singleTaskItemDataInfo iteminfo = new singleTaskItemDataInfo();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleTaskItemDataInfo> taskItemDataInfos = hmtaskItemDatas.get(iteminfo.app_itemid);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<singleTaskItemDataInfo>();
                    hmtaskItemDatas.put(iteminfo.app_itemid,taskItemDataInfos);
                }
                taskItemDataInfos.add(iteminfo);
            }
            retBundle.putSerializable(EXT_TCAPDATAS, hmtaskItemDatas);
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    /**
     * Keeps a flat list in array order without grouping, stored under EXT_TCAP_ITEMS.
     */
    private void parseTcapItems(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析tcap项目个数
            Integer ItemNums = jsonArray.length();
            ArrayList<singleTaskItemInfo> taskItemInfos = new ArrayList<singleTaskItemInfo>();

            for (int i=0;i<ItemNums;i++)
            {
                singleTaskItemInfo iteminfo = new singleTaskItemInfo();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                taskItemInfos.add(iteminfo);
            }
            retBundle.putSerializable(EXT_TCAP_ITEMS,taskItemInfos);
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    /**
     * Reads only the first element; a null or empty array stores nothing under EXT_APPBASEINFO.
     */
    private void parseBaseAppinfo(JSONArray jsonArray)
    {
        try {
            //解析数据BaseApp
            if(jsonArray != null && jsonArray.length()>0)
            {
                single_tcap_application tcap_application = new single_tcap_application();
                tcap_application.fromJson(jsonArray.getJSONObject(0));
                //填充返回值
                retBundle.putSerializable(EXT_APPBASEINFO, tcap_application);
            }
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }

    }

    @Override
    public void PacketData() {
        try {
            // All three identifiers default to "0", so callers set the ones they need before the
            // request is packed.
            optData.put("tcaps_id", tcaps_id);
            optData.put("tcap_class",tcap_class);
            optData.put("tcap_application_id",tcap_application_id);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
