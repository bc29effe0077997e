/*
 * Builds a list request and turns its "result" array into singleFaGui rows. PacketData adds a
 * fixed appid to inJsonObject, then copies the caller's pairs plus the title and type filters into
 * optData. ParsReturnData reads outJsonObject and appends one row per array element to retRows. It
 * leaves a Message in dataMessage: arg1 0 with the rows as obj, or arg1 1 with the raw reply text.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGeneralListData extends JngsJsonBase {
    /**
     * Static, so the value set before construction is the operation name passed to the base
     * constructor, and it also picks the endpoint below.
     */
    public static String optString = "";
    public String softidString = "";
    public String zcfg_type = "";
    public String classtype = "";
    public String title = "";

    public GetGeneralListData() {
        super(optString);
        // Every operation except "nsrGetAllNoteInfoJson" is sent to the FORSGY interface URL; that
        // one keeps whatever URL the base constructor set.
        if (!optString.equals("nsrGetAllNoteInfoJson"))
            interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<>();

    }

    public ArrayList<singleFaGui> retRows;
    // 界面要显示的返回字段名
    public ArrayList<String> RevFieldNameArrList;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        // With no parsed reply the method returns false, and the fresh Message has arg1 0 and a
        // null obj.
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                // Rows are appended and never cleared, so a second parse on one instance keeps the
                // earlier rows. Rows read before an exception also stay in retRows.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleFaGui singleFaGui1 = new singleFaGui();
                    singleFaGui1.ct = js.optString("ct");
                    singleFaGui1.id = js.optString("id");
                    singleFaGui1.title = js.optString("title");
                    singleFaGui1.content = js.optString("content");
                    singleFaGui1.contenturl = js.optString("contenturl");
                    singleFaGui1.msgclass = js.optString("msgclass");
                    singleFaGui1.OrgId = js.optString("OrgId");

                    retRows.add(singleFaGui1);
                }

                bRet = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } catch (Exception ex) {
                android.util.Log.e(LogTAG, ex.getMessage());
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {

            inJsonObject.put("appid", "A00002");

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
            // These fixed keys are put after the caller's pairs, so they replace any same-named
            // entries from sendArrList.
            optData.put("class", "zcfg");
            optData.put("title", title);
            optData.put("zcfg_type", zcfg_type);
            optData.put("condition", "");
        } catch (JSONException ex) {
            android.util.Log.e(LogTAG, ex.getMessage());
        }
    }

}
