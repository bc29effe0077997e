/*
 * General-purpose request whose operation name comes from the caller. prepareCustomData writes the
 * form fields into optData before calling the base version, and PacketData adds any caller pairs
 * from sendArrList. ParsReturnData accepts two reply shapes. An array of objects has each object
 * copied key by key into a HashMap<String,String> in retRows. A single object has its "id" stored
 * in biaoji. In both cases dataMessage gets arg1 0, with the rows or the id as obj.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouwenJson extends JngsJsonBase {
    public String currentPage = "";
    public String uid = "";

    public ShouwenJson(String optData) {
        super(optData);
        interfaceUrl = Const.JSON_INTERFACE_URL;

        retRows = new ArrayList<HashMap<String, String>>();
    }

    /**
     * Filled only by ParsReturnData and never cleared, so a reused instance keeps the rows of
     * earlier replies.
     */
    public ArrayList<HashMap<String, String>> retRows;

    public String state = "";
    public String channel = "";
    public String taxcode = "";
    public String nashuiname = "";
    public String banshuiname = "";
    public String telepohone = "";
    public String overdate = "";
    public String type = "";
    public String question = "";
    public String classs = "";
    public String reply = "";
    public String qid = "";
    public String answer = "";
    public String phone;
    public String biaoji;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    HashMap<String, String> hashitem = new HashMap<>();

                    Iterator it = js.keys();

                    // The iterator is drained on the first pass, so later passes of the outer loop
                    // do nothing, and an object with no keys yields an empty map.
                    for (int m = 0; m < js.length(); m++) {
                        while (it.hasNext()) {
                            String strKey = it.next().toString();
                            // optString turns every value, numbers and nested objects included,
                            // into text.
                            hashitem.put(strKey, js.optString(strKey));
                        }
                    }
                    retRows.add(hashitem);

                }

                dataMessage = new Message();
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
                bRet = true;
            } catch (Exception ex) {
                // Reached when "result" is not an array; for example {"result":{"id":"42"}} gives
                // biaoji "42". If this second read also fails, the method returns false,
                // dataMessage is not reassigned, and any rows already added stay in retRows.
                try {
                    // 结果不是数组时，按单个对象取 id
                    JSONObject jaArray = outJsonObject.getJSONObject("result");
                    String id = jaArray.optString("id").toString();
                    biaoji = id;
                    dataMessage = new Message();
                    dataMessage.arg1 = 0;
                    dataMessage.obj = biaoji;
                    bRet = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            if (sendArrList != null) {
                Set<String> ks = sendArrList.keySet();
                if (ks != null) {
                    Iterator<String> it = ks.iterator();

                    while (it.hasNext()) {
                        Object kk = it.next();
                        Object vv = sendArrList.get(kk);
                        optData.put((String) kk, (String) vv);
                    }
                }
            }
        } catch (JSONException ex) {
            android.util.Log.e(LogTAG, ex.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        try {
            //通用的不需要再进行设置
            optData.put("currentpage", currentPage);
            optData.put("state", state);
            optData.put("channel", channel);
            optData.put("taxcode", taxcode);
            optData.put("nashuiname", nashuiname);
            optData.put("banshuiname", banshuiname);
            optData.put("telepohone", telepohone);
            optData.put("overdate", overdate);
            optData.put("type", type);
            optData.put("question", question);
            optData.put("classs", classs);
            optData.put("reply", reply);
            optData.put("qid", qid);
            optData.put("answer", answer);
            // phone has no default, and org.json drops a key whose put value is null, so an unset
            // phone is not sent at all.
            optData.put("phone", phone);
        } catch (Exception ex) {
            android.util.Log.e(LogTAG, ex.getMessage());
        }
        super.prepareCustomData();
    }
}
