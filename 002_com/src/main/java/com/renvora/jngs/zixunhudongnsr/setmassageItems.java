/*
 * Posts one chat message of the current dialog and reports the outcome to dataHandler. RunData
 * builds optData through PacketData, adds uid and currentpage, wraps the result as "optdata" and
 * posts it. Any failure sends a Message with arg1 1 and the message's noticeid in obj. A normal
 * reply goes through ParsReturnData, which puts a singlezixunItem carrying the server's noticeid
 * in obj. Callers set the static notice and the instance noticeid before running.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;
import com.renvora.plat.util.HttpConnection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class setmassageItems extends JsonBase {
    public static String optString = "post_chatgroup_info";
    public ArrayList<singlezixunItem> retRows = null;
    public static String weidu;
    /**
     * Static, so one text is shared by every instance; PacketData sends it as chatcontent.
     */
    public static String notice;
    public static String state;
    public int noticeid;

    public setmassageItems() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlezixunItem>();
    }

    @Override
    public boolean RunData(String strHttp) {
        boolean ret = false;
        try {
            PacketData();

            optData.put("uid", strUserId);
            optData.put("currentpage", currentPage);

            inJsonObject.put("optdata", optData);
            Log.d(LogTAG, "待发数据：" + inJsonObject.toString());
            recvString = HttpConnection.GetConnectionPostResult(strHttp, inJsonObject.toString());

            Log.d(LogTAG, "返回数据：" + recvString);

            // Any reply containing "error:" counts as a failure, even one that would also parse as
            // JSON.
            if (recvString.indexOf("error:") >= 0) {
                // report the failed message id back to the sender
                dataMessage = new Message();
                dataMessage.arg1 = 1;
                dataMessage.obj =  noticeid;
                if (dataMessage != null && dataHandler != null) {
                    dataHandler.sendMessage(dataMessage);
                }
                ret = false;
                Log.e(LogTAG, recvString);
                return ret;
            } else {
                outJsonObject = new JSONObject(recvString);
                Log.d(LogTAG, recvString);
                ret = true;

            }

            if (ret)
                ret = ParsReturnData();
            if (dataMessage != null && dataHandler != null) {
                dataHandler.sendMessage(dataMessage);
            }

        } catch (Exception error) {
            // report the failed message id back to the sender
            dataMessage = new Message();
            // Network errors, a null reply and malformed JSON all end here and send the same
            // failure message as the error branch above.
            dataMessage.arg1 = 1;
            dataMessage.obj = noticeid;
            if (dataHandler != null) {
                dataHandler.sendMessage(dataMessage);
            }
            ret = false;
            Log.e(LogTAG, "" + error.getMessage());
        }

        return ret;
    }

    @Override
    public void PacketData() {
        try {
            // noticeid goes out as a string; if it was never set it is the int default 0 and is
            // sent as "0".
            optData.put("noticeid", noticeid + "");
            optData.put("chatcontent", notice);
            optData.put("recid", Const.strCurrentdialogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONObject jaobject = outJsonObject.getJSONObject("result");
                singlezixunItem snInfo = new singlezixunItem();
                // optInt gives 0 when the reply has no noticeid. arg1 stays 0 here, so a receiver
                // tells this message from a failure by arg1.
                snInfo.noticeid = jaobject.optInt("noticeid");
                dataMessage.obj = snInfo;
            } catch (Exception error) {
                Log.e(LogTAG, error.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void prepareCustomData() {

    }

}
