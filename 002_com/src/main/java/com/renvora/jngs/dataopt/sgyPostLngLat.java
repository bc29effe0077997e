/*
 * Submits a located longitude and latitude for a company. PacketData sends comid, lng and lat, and
 * ParsReturnData sets retStatus from the id under result.
 */
package com.renvora.jngs.dataopt;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.JsonBase;

/**
 * 定位结果提交
 */
public class sgyPostLngLat extends JsonBase {
    public static String optString="sgy_post_com_lnglat";

    public String lng="";
    public String lat="";
    public String comid;

    /**
     * 0 means the server reported a positive id and 1 means anything else. It starts at 1, so an
     * unparsed call reads as failed.
     */
    public int retStatus=1;

    public sgyPostLngLat() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (this.outJsonObject != null) {
            try
            {
                int retnum=this.outJsonObject.getJSONObject("result").optInt("id");
                // For example, id 12 gives 0, while id 0 or a missing id (which optInt reads as 0)
                // gives 1. The method still returns true in both cases.
                if(retnum>0){
                    retStatus=0;
                }else{
                    retStatus=1;
                }
                bRet = true;
            }
            catch (Exception ex)
            {
                Log.e(LogTAG,ex.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("comid",this.comid);
            optData.put("lng", this.lng);
            optData.put("lat", this.lat);
        } catch (Exception ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
    }
}
