/*
 * Requests the rows for one indicator from a JSON interface and turns the "result" array into
 * singlezitijiaodata objects. PacketData puts gettype and zbid into the request first.
 * ParsReturnData then appends each row to retRows and builds a Message: arg1 is 0 with the list as
 * obj on success, or 1 with the raw received text when parsing throws.
 */
package com.renvora.jings.jixiaozhibiao;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gethaszitidata extends JngsJsonBase {
    public static String optString = "gethaszitidata";
    public gethaszitidata() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        retRows = new ArrayList<>();
    }

    /**
     * Sent as "0" unless the caller sets it before the request is packed.
     */
    public String gettype ="0";
    public String zbid="";

    public ArrayList<singlezitijiaodata> retRows;

    @Override
    public boolean ParsReturnData()
    {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try
        {
            if (outJsonObject != null)
            {
                dataMessage = new Message();

                // A missing or non-array "result" throws here and ends in the failure branch; rows
                // already appended stay in retRows.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for(int i =0; i< jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singlezitijiaodata snInfo = new singlezitijiaodata();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = (retRows);
            }
        }
        catch (Exception e)
        {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(this.LogTAG, e.getMessage());
        }
        // When outJsonObject is null, bRet stays false and dataMessage is a fresh Message with
        // arg1 at its default 0 and no obj.
        return bRet;
    }
    @Override
    public void PacketData() {
        this.strUserId = Const.curUserInfo.UserId;
        try {
            this.optData.put("gettype",this.gettype);
            this.optData.put("zbid", this.zbid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
