/*
 * Sends an indicator id, a data string and a remark to the JSON interface under the operation name
 * "Post_ZhiTi_Data". PacketData copies the three public fields into optData, and ParsReturnData
 * turns the reply's result.id into dataMessage.
 */
package com.renvora.jings.jixiaozhibiao;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

public class Post_ZiTi_Data extends JngsJsonBase {
    static public String optString = "Post_ZhiTi_Data";
    public Post_ZiTi_Data()
    {
        super(optString);
        interfaceUrl="http://" + Const.host("203.0.113.30") + ":9000/Interface/jsoninterface.ashx";
    }

    public String zibiaoid="";
    public String datas="";
    public String beizhudata="";

    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage =new Message();

        if(outJsonObject!=null) {
            try {
                dataMessage = new Message();

                // On success, arg1 is 0 and obj is the returned id as text. If result or id is
                // missing, the catch sets arg1 to 1 and obj to the raw reply.
                String commit_id = outJsonObject.getJSONObject("result").get("id").toString();
                dataMessage.obj = commit_id;
                dataMessage.arg1 = 0;
            }catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        strUserId= Const.curUserInfo.UserId;
        try {
            optData.put("zibiaoid",zibiaoid);
            optData.put("datas", datas);
            // The beizhudata field is sent under the key "beizhu".
            optData.put("beizhu", beizhudata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
