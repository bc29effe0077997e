/*
 * Requests one document by docid and turns the reply into an attachment list, a list of
 * single_shenpi_state records and one single_gongwen_application record. PacketData writes docid
 * into the inherited optData. ParsReturnData reads the inherited outJsonObject and builds the
 * three values from the "attaches", "roams" and "docinfo" arrays of its "result" object. It packs
 * them into an Intent set as dataMessage.obj, with arg1 0 on success and 1 on failure. The private
 * parse helpers group JSON entries into maps stored in retBundle under the EXT_ keys, the same
 * layout get_workflow_info produces.
 */
package com.renvora.gongwenqianpi;

import android.content.Intent;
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

public class get_enclosure_info extends WorkFlowJsonBase {
    private ArrayList<single_enclosure_application> arrayList;
    private ArrayList<single_shenpi_state> arrayList_shenpi;
    private single_gongwen_application single_dangqian;
    public static String optString = "get_singledocument_info";
    public String docid;
    /**
     * Set as dataMessage.obj on failure; only the private parse helpers put anything into it.
     */
    public Bundle retBundle = new Bundle();

    public get_enclosure_info() {
        super(optString);
    }

    public static String EXT_APPBASEINFO = "EXT_APPBASEINFO";
    public static String EXT_TCAPDATAS = "EXT_TCAPDATAS";
    public static String EXT_TCAPATTACHES = "EXT_TCAPATTACHES";
    public static String EXT_TCAP_ITEMS = "EXT_TCAP_ITEMS";
    public static String EXT_TCAP_RES = "EXT_TCAP_RES";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {


                JSONObject ja = outJsonObject.optJSONObject("result");

                try {
                    // A missing "result" or "attaches" throws here. The inner catch then marks
                    // the message as failed and rethrows, so no lists are sent.
                    JSONArray jsonArray = ja.getJSONArray("attaches");

                    // Each parse builds fresh lists, so parsing again on the same object does not
                    // append to earlier results.
                    arrayList = new ArrayList<single_enclosure_application>();
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject objuserinfo = jsonArray.getJSONObject(k);
                        single_enclosure_application objuser = new single_enclosure_application();
                        objuser.fromJson(objuserinfo);
                        arrayList.add(objuser);
                    }
                    JSONArray jsonArray2 = ja.getJSONArray("roams");
                    arrayList_shenpi = new ArrayList<single_shenpi_state>();
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        JSONObject objuserinfo1 = jsonArray2.getJSONObject(k);
                        single_shenpi_state objuser1 = new single_shenpi_state();
                        objuser1.fromJson(objuserinfo1);
                        arrayList_shenpi.add(objuser1);
                    }


                    JSONArray jsonArray3 = ja.getJSONArray("docinfo");
                    single_dangqian = new single_gongwen_application();
                    // Only the first docinfo entry is read; an empty array makes getJSONObject(0)
                    // throw, which fails the whole parse the same way a missing key does.
                    single_dangqian.fromJson(jsonArray3.getJSONObject(0));

                } catch (Exception e) {
                    // On failure obj is a Bundle rather than an Intent, so whoever reads the
                    // message must check arg1 before deciding what obj holds.
                    dataMessage.arg1 = 1;
                    dataMessage.obj = retBundle;
                    // Rethrowing skips the Intent building below and lands in the outer catch,
                    // which only logs, so bRet stays false and arg1 stays 1.
                    throw e;
                }
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The receiver must use exactly these keys, fujianlist, shenpilist and dangqian,
                // to read the three values back from the Intent extras.
                bundle.putSerializable("fujianlist", arrayList);
                bundle.putSerializable("shenpilist",arrayList_shenpi);
                bundle.putSerializable("dangqian",single_dangqian);
                intent.putExtras(bundle);

                dataMessage.arg1 = 0;
                dataMessage.obj = intent;
                bRet = true;
            } catch (Exception ex) {
                Log.e(LogTAG, ex.getMessage());
            }
        }else {
            // No reply object at all is reported the same way as a parse failure: arg1 1 with
            // retBundle as obj.
            dataMessage.arg1 = 1;
            dataMessage.obj = retBundle;
        }
        return bRet;
    }

    /**
     * Groups entries by item_type, keeping array order within each group: entries typed a, b, a
     * become {a: [first, third], b: [second]}. A null array leaves EXT_TCAP_RES unset. Because the
     * map is stored only after the loop, one failing entry is logged and no map is stored at all.
     */
    private void parseTcapResData(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据ResData
            Integer ItemNums = jsonArray.length();
            HashMap<String, ArrayList<singleItemResData>> hmResDatas = new HashMap<>();

            for (int i=0;i<ItemNums;i++)
            {
                singleItemResData iteminfo = new singleItemResData();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleItemResData> taskItemDataInfos = hmResDatas.get(iteminfo.item_type);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<>();
                    hmResDatas.put(iteminfo.item_type,taskItemDataInfos);
                }
                taskItemDataInfos.add(iteminfo);
            }
            retBundle.putSerializable(EXT_TCAP_RES,hmResDatas);
        }catch (Exception ex)
        {
            Log.e(LogTAG, ex.getMessage());
        }
    }

    /**
     * Same grouping as parseTcapResData but keyed by appid and stored under EXT_TCAPATTACHES; a
     * null array or a failing entry leaves that key unset.
     */
    private void parseAttachesData(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据AttachesData
            Integer AttachesNum = jsonArray.length();
            HashMap<String, ArrayList<singleRemoteAttacheData>> hmAttacheDatas = new HashMap<>();

            for (int i=0;i<AttachesNum;i++)
            {
                singleRemoteAttacheData iteminfo = new singleRemoteAttacheData();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleRemoteAttacheData> taskItemDataInfos = hmAttacheDatas.get(iteminfo.appid);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<>();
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
     * Groups entries by app_itemid into lists kept in array order, storing the map under
     * EXT_TCAPDATAS only if every entry parses.
     */
    private void parseTcapItemDatas(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析数据TcapData
            Integer ItemNums = jsonArray.length();
            HashMap<String, ArrayList<singleTaskItemDataInfo>> hmtaskItemDatas = new HashMap<>();

            for (int i=0;i<ItemNums;i++)
            {
                singleTaskItemDataInfo iteminfo = new singleTaskItemDataInfo();
                iteminfo.fromJson(jsonArray.getJSONObject(i));

                ArrayList<singleTaskItemDataInfo> taskItemDataInfos = hmtaskItemDatas.get(iteminfo.app_itemid);
                if(taskItemDataInfos == null)
                {
                    taskItemDataInfos = new ArrayList<>();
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
     * Unlike the other helpers this keeps a flat list in array order with no grouping, stored
     * under EXT_TCAP_ITEMS.
     */
    private void parseTcapItems(JSONArray jsonArray)
    {
        if(jsonArray == null) return;

        try {
            //解析tcap项目个数
            Integer ItemNums = jsonArray.length();
            ArrayList<singleTaskItemInfo> taskItemInfos = new ArrayList<>();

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
     * Only the first array element is parsed; a null or empty array stores nothing, so
     * EXT_APPBASEINFO is absent rather than empty.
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
            // docid must be set before the request is packed; the Android JSONObject removes a key
            // whose value is null, so an unset docid sends no docid key.
            optData.put("docid",docid);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
