/*
 * Fetches the attachment URLs of one unit, identified by hasunitid, and returns them as a list of
 * strings in dataMessage with arg1 0.
 */
package com.renvora.jings.xianchangjiancha;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：获取图片下载路径
 */
public class  getpicture extends JngsJsonBase
{
    public static String optString="getXianChangFiles";
    public  String hasunitid;
    ArrayList<String> retRows = new ArrayList<String>();
    public getpicture()
    {
        super(optString);
        // Unlike the history record requests, this one goes to JSON_DATA_INTERFACE_URL.
        super.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }


    @Override
    public boolean ParsReturnData()
    {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject bjJsonObject = null;
        bjJsonObject = this.outJsonObject;
        try
        {
            if(bjJsonObject != null)
            {

               JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                for(int j=0;j<jaArray.length();j++)
                {
                    JSONObject jo1 = jaArray.optJSONObject(j);
                    // optString yields an empty string when attach_url is absent, so such an entry
                    // still adds a row whose URL is BASE_URL alone.
                    String resault = jo1.optString("attach_url");
                    retRows.add(resault);
                }
                bRet = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        }catch(Exception e)
        {
            // An exception is only logged, and the method returns false.
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData()
    {
        try{
            optData.put("hasunitid",hasunitid);
        }catch(Exception e)
        {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
