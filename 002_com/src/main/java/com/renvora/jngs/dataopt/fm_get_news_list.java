/*
 * Fetches get_farming_news_list using Const.JSON_INTERFACE_URL and converts the "result" array
 * into fm_single_zixun_data rows. Success leaves arg1 0 and retRows in dataMessage. Any exception
 * leaves arg1 1 and recvString, and no request parameters are sent.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class fm_get_news_list extends JngsJsonBase {
    public   ArrayList<fm_single_zixun_data> retRows =new ArrayList<fm_single_zixun_data>();
    public static  String optString="get_farming_news_list";

    public fm_get_news_list() {
        super(optString);
        // Set after super() returns, so it replaces whatever the base constructor put in
        // interfaceUrl.
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage=new Message();
        if(outJsonObject!=null){
            try {
                dataMessage=new Message();
                JSONArray jaArray=this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    fm_single_zixun_data snInfo=new fm_single_zixun_data();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }
                bRet = true;
                if(bRet){
                    dataMessage.arg1=0;
                }else{
                    dataMessage.arg1=1;
                }
                // An empty "result" array still counts as success and hands over an empty list. A
                // failure part way through leaves the earlier rows in retRows even though obj
                // becomes recvString.
                dataMessage.obj = retRows;
            }   catch (Exception e)   {
                dataMessage.arg1 = 1;
                dataMessage.obj=recvString;
                Log.e(LogTAG,e.getMessage());
            }
        }
        return  bRet;
    }

    @Override
    public void PacketData() {

    }

}
