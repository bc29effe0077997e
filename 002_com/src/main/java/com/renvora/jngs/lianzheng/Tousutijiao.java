/*
 * Submits a report: PacketData puts the phone and content into optData for the "post_tousu"
 * operation, and ParsReturnData reads the id under "result" in the reply. An id of "0" or "-1"
 * counts as failure, and any other id counts as success. The result is returned and also mirrored
 * in dataMessage.arg1, as 0 for success and 1 for failure.
 */
package com.renvora.jngs.lianzheng;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

public class Tousutijiao extends JngsJsonBase {
    public static String optString = "post_tousu";//提交投诉举报
    public String uid = "";
    public String uphone = "";
    public String navcontent = "";

    public Tousutijiao() {
        super(optString);//设置操作类型
        // The endpoint is set per instance after the base constructor runs, built from Const.host
        // and port 9000.
        interfaceUrl="http://" + Const.host("203.0.113.30") + ":9000/Interface/jsoninterface.ashx";
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
            	dataMessage = new Message();
            	String commit_id = outJsonObject.getJSONObject("result").get("id").toString();
             
             if(commit_id.equals("0")||commit_id.equals("-1")){
            	 bRet = false;
             }else{
            	 bRet = true;
            	 
             }
             dataMessage.arg1 = bRet ? 0 : 1;//成功 0，失败 1
                
            } catch (Exception e) {
                dataMessage.arg1 = 1;//失败
                dataMessage.obj=recvString;
                Log.e(LogTAG,e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uphone", uphone);
            optData.put("navcontent", navcontent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   

}
