/*
 * Posts one chat message to the current conversation and reports the outcome to dataHandler.
 * RunData packs noticeid, the static notice text and recid through PacketData, adds uid and
 * currentpage, and posts the JSON. It then either sends a failure message carrying noticeid or
 * parses the reply through ParsReturnData and sends that message. The caller sets notice and
 * noticeid before running it.
 */
package com.renvora.jngs.zixunhudong;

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
    public static String weidu;
    public static String state;
    /**
     * Static, so its value is shared by every instance and stays set until the next assignment.
     */
    public static String notice;
    /**
     * Returned as obj of every failure message, which lets the handler tell which message failed.
     */
    public int noticeid;

    public ArrayList<singlezixunItem> retRows = null;


    public setmassageItems() {
        super(optString);

        // 准备接口地址
        super.interfaceUrl = Const.JSON_INTERFACE_URL;
        super.strUserId = Const.curUserInfo.UserId;
        retRows = new ArrayList<singlezixunItem>();

    }

    @Override
    public boolean RunData(String strHttp) {
        boolean bRet = false;
        try {
            PacketData();
            optData.put("uid", strUserId);
            optData.put("currentpage", currentPage);
            inJsonObject.put("optdata", optData);
            Log.d(LogTAG, "待发数据：" + inJsonObject.toString());
        /* 获取返回数据 */
            recvString = HttpConnection.GetConnectionPostResult(strHttp,
                    inJsonObject.toString());
            Log.d(LogTAG, "返回数据：" + recvString);

            // A reply containing "error:" anywhere counts as failure, with arg1 1 and obj
            // noticeid; for example, noticeid 5 gives obj 5.
            if (recvString.indexOf("error:") >= 0) {
                dataMessage = new Message();
                dataMessage.arg1 = 1;
                dataMessage.obj = this.noticeid;
                if (dataMessage != null) {
                    if (dataHandler != null)
                        dataHandler.sendMessage(dataMessage);

                }
                Log.e(LogTAG, recvString);

                bRet = false;

            } else {
                // A reply that is not JSON throws here and falls to the catch, which sends the
                // same failure message.
                this.outJsonObject = new JSONObject(recvString);
                Log.d(LogTAG, recvString);
                bRet = true;
                if (bRet)
                    // 如果下载到的数据处理正常，才进行下载回来数据的分析
                    bRet = ParsReturnData();

                // 将生成的OBJ信息进行返回
                if (dataMessage != null) {
                    if (dataHandler != null)
                        dataHandler.sendMessage(dataMessage);
                }
            }
        } catch (Exception ex) {
            dataMessage = new Message();
            dataMessage.arg1 = 1;
            dataMessage.obj = this.noticeid;
            if (dataHandler != null)
                dataHandler.sendMessage(dataMessage);
            Log.e(LogTAG, ex.getMessage());
        }

        return bRet;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        // 处理完成后，把处理后的结果反馈给集合数据对象
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {

                JSONObject jaobject = outJsonObject.getJSONObject("result");
                singlezixunItem snInfo = new singlezixunItem();
                // optInt gives 0 when noticeid is missing or not numeric.
                snInfo.noticeid = jaobject.optInt("noticeid");

                dataMessage.obj = snInfo;
            } catch (Exception ex1) {
                Log.e(LogTAG, ex1.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("noticeid", noticeid + "");
            optData.put("chatcontent", notice);
            optData.put("recid", Const.strCurrentdialogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareCustomData() {

    }
}
