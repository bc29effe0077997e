/*
 * Requests rolling-picture items from the Const.JSON_INTERFACE_URL_FORSGY endpoint under the
 * operation "sgy_get_rollingpics". PacketData adds fixed values for softid and areaid plus the
 * user's organization id. ParsReturnData turns the "result" array into items and fills dataMessage
 * with arg1 0 and the list, or arg1 1 and the raw reply on failure.
 */
package com.renvora.shichangjianguan_new;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleRollingPicItem;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取滚动图片信息Json
 */
public class GZGetRollingPics extends JsonBase
{
    public String    softidString = "";
    public ArrayList<singleRollingPicItem> retRows;
    public static String optString = "sgy_get_rollingpics";
    public GZGetRollingPics(){
		super(optString);
		this.interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
		// Created once per instance and only appended to, so a second parse on the same instance
		// adds to the earlier rows.
		retRows = new ArrayList<singleRollingPicItem>();
		this.strUserId = Const.strUserID;
    }
    @Override
    public void prepareCustomData(){};

    @Override
    public boolean ParsReturnData()
    {
        boolean bRet = false;
        dataMessage = new Message();
        // Without a parsed reply it returns false, leaving the fresh message with no object.
        if (this.outJsonObject == null)
        {
            return bRet;
        }
        try
        {
            JSONArray jaArray = outJsonObject.getJSONArray("result");
            for(int i=0;i<jaArray.length();i++)
            {
            	JSONObject js = jaArray.getJSONObject(i);
            	singleRollingPicItem snInfo = new singleRollingPicItem();
                snInfo.fromJson(js);
                retRows.add(snInfo);
            }
            dataMessage.arg1 = 0;
            dataMessage.obj = retRows;
            bRet = true;
        }
        catch (Exception e)
        {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData()
    {
        try
        {
            optData.put("softid","2");
            optData.put("areaid","1");
            optData.put("userarea", Const.curUserInfo.OrganizationId);
        }
        catch (JSONException e)
        {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
