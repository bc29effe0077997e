/*
 * Sends id, type and kaohe_data1 to the JSON interface under the operation name "alter_zitidata".
 * The reply is read the same way as the other posts in this package: the id under result becomes
 * dataMessage.obj.
 */
package com.renvora.jings.jixiaozhibiao;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

//修改自体数据
public class alter_ziti_Data extends JngsJsonBase {
    static public String optString = "alter_zitidata";
    public  alter_ziti_Data()
    {
        super(optString);
        interfaceUrl= "http://" + Const.host("203.0.113.30") + ":9000/Interface/jsoninterface.ashx";
    }

    public String id = "";
    public String type = "";
    public String kaohe_data1 = "";

    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage =new Message();

        if(outJsonObject!=null) {
            try {
                dataMessage = new Message();

                // Success puts the returned id, as text, in obj with arg1 0. On any exception arg1
                // is 1 and obj holds the raw reply so the caller can show or log it.
                String commit_id = outJsonObject.getJSONObject("result").get("id").toString();
                dataMessage.obj = commit_id;
                dataMessage.arg1 = 0;
                }
                catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        // The user id comes from Const.curUserInfo at packing time. The three fields are sent with
        // keys equal to their own names.
        strUserId= Const.curUserInfo.UserId;
        try {
            optData.put("id",id);
            optData.put("type", type);
            optData.put("kaohe_data1", kaohe_data1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
