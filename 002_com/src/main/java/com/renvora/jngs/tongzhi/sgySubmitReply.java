/*
 * Posts a reply to a notice under "postNoticeReply" to the data interface URL. PacketData sends
 * the recipient toid, the current user as fromid, the reply text, the notice id, ispublic and the
 * quoted refercontent. ParsReturnData reads result.id into nRet and reports success when it is
 * positive. It sets dataMessage.what to 0 when the id was read and to 1 when parsing failed.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class sgySubmitReply extends JngsJsonBase {
public static String optString = "postNoticeReply";
    /**
     * Hides the inherited interfaceUrl. The constructor sets the inherited field through super, so
     * this one stays null.
     */
    public String interfaceUrl;
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String noticeid = "";
    public String ispublic ="";
    /**
     * Not sent, because PacketData puts the logged-in user's id as fromid instead.
     */
    public String fromid = "";
    public String toid = "";
    public String refercontent = "";
    public String replycontent = "";

    public int nRet = 0;

    public sgySubmitReply() {
        super(optString);
        super.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        // With no response, what and bRet keep their defaults of 0 and false, so what 0 alone does
        // not mean success.
        if (outJsonObject != null) {
           try{
               JSONObject js = outJsonObject.getJSONObject("result");
               nRet = js.getInt("id");
               dataMessage.what = 0;
               // For example, id 37 gives nRet 37 and true, while id 0 gives false with what still
               // 0.
               if(nRet > 0 )
                   bRet = true;

           }catch (Exception e){
               dataMessage.what = 1;
               Log.e(LogTAG,e.getMessage());
           }
        }
        return bRet;
    }

    public NotifyReceivers notifyReceivers;

    @Override
    public void PacketData() {
        try {
            optData.put("toid",toid);
            optData.put("fromid",Const.curUserInfo.UserId);//自己的id
            optData.put("replycontent",replycontent);
            optData.put("noticeId",noticeid);//通知表ID
            optData.put("ispublic",ispublic);
            optData.put("refercontent",refercontent);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

    /**
     * Converts the keys of the selected group and company maps into "groups" and "companys"
     * arrays, but PacketData does not use it. A null nrc throws a NullPointerException out of this
     * method, since only JSONException is caught.
     */
    public JSONObject transReceivers(NotifyReceivers nrc) {
        JSONObject jsonret = new JSONObject();
        JSONArray jsonGroupsArray = new JSONArray();
        JSONArray jsonCompanyArray = new JSONArray();
        try {
            HashMap map = nrc.SelectedGroups;
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object val = entry.getKey();
                jsonGroupsArray.put(val);
            }
            jsonret.put("groups", jsonGroupsArray);

            HashMap map2 = nrc.SelectedCompanys;
            Iterator iter2 = map2.entrySet().iterator();
            while (iter2.hasNext()) {
                Map.Entry entry = (Map.Entry) iter2.next();
                Object val = entry.getKey();
                jsonCompanyArray.put(val);
            }
            jsonret.put("companys", jsonCompanyArray);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
        return jsonret;
    }


}
