/*
 * Sends a request for whatever operation name the constructor receives and reads a reply that is
 * either a list or a single id. PacketData copies each entry of sendArrList into optData, and
 * prepareCustomData adds the fixed query fields before calling the base version. ParsReturnData
 * first treats "result" as an array of objects, turning each one into a HashMap of strings. If
 * anything on that path throws, it reads "result" as an object and takes its "id".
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

public class forwardJson extends JngsJsonBase {
    public String currentPage = "";
    public String uid = "";
    public String phone = "";
    public String id = "";
    public String qid = "";
    public String mark_type = "";
    public String struid = "";
    public String date = "";
    public String reason = "";
    public String warning_id = "";
    public String remark_txt = "";
    public String biaoji;
    public ArrayList<HashMap<String, String>> retRows;

    public forwardJson(String opt) {
        super(opt);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<HashMap<String, String>>();
    }

    @Override
    public boolean ParsReturnData() {
        // Unlike the other parsers in this package, no Message is created before the null check,
        // so a null outJsonObject returns false and leaves dataMessage as it was.
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);

                    HashMap<String, String> hashitem = new HashMap<String, String>();
                    // Each key is copied with optString, so numbers, booleans and nested objects
                    // or arrays arrive as text; for example {"n":3} becomes n mapped to "3".
                    Iterator<?> it = js.keys();
                    for (int m = 0; m < js.length(); m++) {
                        while (it.hasNext()) {
                            String strKey = it.next().toString();
                            hashitem.put(strKey, js.optString(strKey));
                        }
                    }
                    retRows.add(hashitem);
                }
                dataMessage = new Message();
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
                bRet = true;

            } catch (Exception e) {
                // "result" is not a list; fall back to reading a single id
                try {
                    // optString gives an empty string for a missing id, so {"result":{}} still
                    // succeeds with an empty id. A result that is absent or an array throws here
                    // and reaches the failure branch.
                    id = this.outJsonObject.getJSONObject("result")
                            .optString("id").toString();
                    dataMessage = new Message();
                    dataMessage.arg1 = 0;
                    dataMessage.obj = id;
                    bRet = true;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    dataMessage = new Message();
                    dataMessage.arg1 = 1;
                    dataMessage.obj = recvString;
                    bRet = false;
                }
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            if (sendArrList != null) {
                Set<String> keys = sendArrList.keySet();
                if (keys != null) {
                    Iterator<String> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        Object value = sendArrList.get(key);
                        // Each value is cast to String, so sendArrList must hold only String
                        // values.
                        optData.put((String) key, (String) value);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

    @Override
    public void prepareCustomData() {
        try {
            // The fields default to empty strings, so each of these keys is always sent, with an
            // empty value when unset. currentPage goes out under the lower-case key currentpage.
            optData.put("currentpage", currentPage);
            optData.put("date", date);
            optData.put("qid", qid);
            optData.put("mark_type", mark_type);
            optData.put("phone", phone);
            optData.put("struid", struid);
            optData.put("warning_id", warning_id);
            optData.put("remark_txt", remark_txt);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
        super.prepareCustomData();
    }

}
