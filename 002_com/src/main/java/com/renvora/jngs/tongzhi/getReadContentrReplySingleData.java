/*
 * Fetches the reply list for one notice from the data interface URL and turns it into singledata
 * rows. The caller sets noticeId first. PacketData puts it into optData together with state "2".
 * ParsReturnData reads the inherited outJsonObject and copies each element of its "result" array
 * into a new singledata appended to retRows. It then hands retRows back through dataMessage with
 * arg1 0, or hands back the raw recvString with arg1 1 when parsing throws.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getReadContentrReplySingleData extends JngsJsonBase {

    /**
     * Operation name passed to the base constructor.
     */
    public static String optString = "GetNoticeReply";
    public singledata single_data = null;
    public String noticeId = "";

    /**
     * Created once in the constructor and not cleared here, so a second parse on the same instance
     * appends after the rows of the first.
     */
    public ArrayList<singledata> retRows = null;

    public getReadContentrReplySingleData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        retRows = new ArrayList<singledata>();
    }

    public String nid;

    @Override
    public void PacketData() {
        // Reads the current user id from the shared Const.curUserInfo while packing, so it
        // reflects whoever is logged in when the request is built.
        strUserId = Const.curUserInfo.UserId;
        try {
            optData.put("state", "2");
            optData.put("noticeId", noticeId);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject json = outJsonObject;
        try {
            // With no parsed response, bRet stays false and the new Message keeps its defaults of
            // arg1 0 and a null obj.
            if (json != null) {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    single_data = new singledata();
                    // getString throws when a key is missing, so one incomplete element ends the
                    // loop in the catch path and keeps the rows already added.
                    single_data.id = js.getString("Id");
                    single_data.replycontent = js.getString("replycontent");
                    // The response key "refercontent" fills the yinyong_replycontent field.
                    single_data.yinyong_replycontent = js.getString("refercontent");
                    single_data.replytime = js.getString("replytime");
                    single_data.fromname = js.getString("fromname");
                    single_data.fromid = js.getString("fromid");
                    single_data.toid = js.getString("toid");
                    single_data.isread = js.getString("isread");
                    single_data.ispublic = js.getString("ispublic");
                    single_data.noticeid = js.getString("noticeId");
                    single_data.navtitle = js.getString("navtitle");
                    retRows.add(single_data);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception exp) {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, exp.getMessage());
            // Returns true on failure as well, so callers must check dataMessage.arg1 to tell
            // success (0) from error (1).
            bRet = true;
        }
        return bRet;
    }
}
