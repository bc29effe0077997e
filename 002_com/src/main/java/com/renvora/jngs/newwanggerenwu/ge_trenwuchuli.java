package com.renvora.jngs.newwanggerenwu;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * Request for operation "sgy" that sends one handling step of a grid task: the task's id, the
 * handling type as roamstatus, the opinion as roamremark, the rollback kind as huitui and
 * jieshourenid. On success, obj holds the returned result.id as a string and arg2 holds it as an
 * int.
 */
public class ge_trenwuchuli extends JngsJsonBase {
    public static String optString = "sgy";
    private int id = 0;
    public String renwuid = "0";
    public String roamstatus = "";
    public String roamremark = "";
    public String huitui = "0";
    public String jieshourenid = "";

    public ge_trenwuchuli() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                dataMessage = new Message();
                // If result or its id is missing, this throws and the catch sets arg1 to 1 with
                // the raw response as obj.
                String commit_id = this.outJsonObject.getJSONObject("result").get("id").toString();
                dataMessage.obj = commit_id;
                dataMessage.arg1 = 0;
				/*将  Json字串类型值转换为int类型*/
                if (commit_id != null) {
                    try {
                        // If the id is not numeric, arg2 keeps the last value parsed, which is 0
                        // at first, while arg1 still signals success.
                        id = Integer.parseInt(commit_id);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                dataMessage.arg2 = id;
            }
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        // Always returns false, even on success.
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("id", renwuid);
            optData.put("roamstatus", roamstatus);
            optData.put("roamremark", roamremark);
            optData.put("huitui", huitui);
            optData.put("jieshourenid", jieshourenid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
