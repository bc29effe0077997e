package com.renvora.plat.dataopt;

import com.renvora.marketjgl.JsonBase;

import android.util.Log;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取企业相册（电子档案按分类 classid）的照片列表
 */
public class sgyGetComPics extends JsonBase {
    public static String optString = "sgy_get_com_pics";
    public String comid = "";
    public String classid = "";
    public ArrayList<singleAttachInfo> retRows = new ArrayList<singleAttachInfo>();

    public sgyGetComPics() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.strUserID;
    }

    @Override
    public void prepareCustomData() {
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", strUserId);
            optData.put("comid", comid);
            optData.put("classid", classid);
        } catch (Exception ex) {
            Log.e(LogTAG, "" + ex.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        try {
            JSONArray jaArray = outJsonObject.getJSONArray("result");
            for (int i = 0; i < jaArray.length(); i++) {
                JSONObject js = jaArray.getJSONObject(i);
                singleAttachInfo sai = new singleAttachInfo();
                sai.id = js.optString("id");
                sai.uid = js.optString("userid");
                sai.comid = js.optString("comid");
                sai.attachfilename = js.optString("attachfilename");
                sai.attachfileurl = js.optString("attachfileurl");
                sai.attachthumburl = js.optString("attachthumburl");
                sai.attachdate = js.optString("attachdate");
                sai.remark = js.optString("remark");
                retRows.add(sai);
            }
            bRet = true;
        } catch (Exception ex) {
            Log.e(LogTAG, "" + ex.getMessage());
        }
        return bRet;
    }
}
