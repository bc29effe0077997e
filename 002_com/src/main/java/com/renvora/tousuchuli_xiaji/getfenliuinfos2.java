/*
 * Fetches the departments a complaint can be routed to under a given parent department, and turns
 * the reply into single_fenliu_data items. The caller sets flowparentid before the request runs.
 * PacketData sends that id together with the current user's number. ParsReturnData fills retData
 * and posts it on dataMessage with arg1 0, or sets arg1 1 when parsing throws.
 */
package com.renvora.tousuchuli_xiaji;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//流转信息列表，已经流转到那个部门
public class getfenliuinfos2 extends WorkFlowJsonBase{

    public static String optString ="get_flowing_fenlei";
    public String flowparentid;//上一部门id
    public String checkstatus;
    public ArrayList<single_fenliu_data> retData = new ArrayList<>();

    public getfenliuinfos2(){
        super(optString);
        this.interfaceUrl =Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        try {
            if (outJsonObject != null) {
                //解析
                JSONObject js = outJsonObject;
                // The reply's "result" array holds one object per department. If that key is
                // absent, ja is null, so length() throws and the catch reports arg1 1.
                JSONArray ja = js.optJSONArray("result");
                int arraysize = ja.length();
                for(int i = 0;i<arraysize;i++){
                    single_fenliu_data sta = new single_fenliu_data();
                    sta.fromJson(ja.optJSONObject(i));
                    retData.add(sta);
                }

                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retData;
            }
        }
        catch (Exception ex) {
            dataMessage.arg1 = 1;
            Log.e(LogTAG, ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", Const.curUserInfo.UserNo);
            optData.put("parentid",flowparentid);
        }
        catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
