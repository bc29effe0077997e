/*
 * Posts a new notice under "postnotify" with navtitle, navcontent, fenleiid and navids, and reads
 * the new record's id back. PacketData sets the current user id and puts the four fields into
 * optData. ParsReturnData reads result.id into nRet, marks success when it is positive and reports
 * it through dataMessage.arg1 with what 1. transReceivers builds the same groups/companys shape as
 * in sgySendNotice, but PacketData does not call it.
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

public class sgySendNoticeSend extends JngsJsonBase{
    public static String optString = "postnotify";
    /**
     * This field hides the inherited interfaceUrl. The constructor writes the inherited one
     * through super, so this one stays null.
     */
    public String interfaceUrl;
    public String navtitle = "";
    public String navcontent = "";
    public String fenleiid = "";
    public String navids = "";
    public int nRet = 0;

    public sgySendNoticeSend() {
        super(optString);
        super.interfaceUrl = Const.JSON_INTERFACE_URL;
        // Runs the base prepareCustomData once at construction. The empty override below makes any
        // later call on this instance do nothing.
        super.prepareCustomData();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
           try{
               dataMessage = new Message();
               JSONObject js = outJsonObject.getJSONObject("result");
               nRet = js.getInt("id");
               // An id of 0 or below leaves bRet false but still passes the value in arg1; for
               // example, 0 gives arg1 0 and what 1.
               if(nRet > 0 )
                   bRet = true;
               dataMessage.arg1 = nRet;
               dataMessage.what= 1;

           }catch (Exception e){
               // On a parse error nRet keeps its previous value and dataMessage keeps what 0 and
               // arg1 0.
               Log.e(LogTAG,e.getMessage());
           }
        }
        return bRet;
    }

    public com.renvora.jngs.tongzhi.NotifyReceivers notifyReceivers;

    @Override
    public void PacketData() {
        strUserId = Const.curUserInfo.UserId;
        try {
            optData.put("navtitle",navtitle);
            optData.put("navcontent",navcontent);
            optData.put("fenleiid",fenleiid);
            optData.put("navids",navids);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }

    }

    /**
     * Turns the keys of SelectedGroups and SelectedCompanys into two JSON arrays. Only
     * JSONException is caught, so a null nrc throws out of the method.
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

    @Override
    public void prepareCustomData(){

    }
}
