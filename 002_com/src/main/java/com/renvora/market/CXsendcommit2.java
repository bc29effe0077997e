/*
 * Request for the "searchliverecord" operation, sent to Const.JSON_INTERFACE_URL_FORSGY. It
 * carries the person, class, special, company-name and opinion filters, and success means only
 * that the reply contains a "result" object.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class CXsendcommit2 extends JsonBase {


    public static String optString="searchliverecord";
    public ArrayList<String> retRows = null;
    public String uid,currentpage = "",strPhone = "",name = "";
    public String paifaperson = "",banliperson = "",taskclass = "",taskspecial = "",oponion = "",comname = "";
    public String boolweifa = null,remark = "";
    public String boolzhizuo = null;
    public String duixiang = null;
    public CXsendcommit2() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;

        retRows = new ArrayList<String>();
    }
    public int nRet = 0;
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // Only the presence of "result" is checked. A missing or non-object value throws,
                // is logged, and leaves bRet false; retRows is never filled here.
                outJsonObject.getJSONObject("result");

                bRet = true;

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }

        return bRet;
    }


    @Override
    public void PacketData() {
        try {
            // The page is fixed at "1". All the puts share one try block, so an exception on one
            // key skips every key after it.
            optData.put("currentpage", "1");
			optData.put("paifaperson", paifaperson);
			optData.put("banliperson", banliperson);
			optData.put("taskclass", taskclass);
			optData.put("taskspecial", taskspecial);
            optData.put("comname", comname);
            optData.put("oponion ", oponion);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
