/*
 * Request object for the "printscore_public" operation, sent to Const.JSON_INTERFACE_URL. The
 * caller fills the public fields before running it. PacketData copies five of them into the
 * request. ParsReturnData takes result.urldoc from the reply and returns it unchanged, whether
 * absolute or relative.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

public class postwenshu extends JngsJsonBase{

public static String optString = "printscore_public";

    public String task_id = "";
    public String jclx = "";
    public String applicationid = "";
    public String docname = "";
    public String urldoc = "";
    public String tableindex = "";

    public postwenshu() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        // If there is no reply object, the method returns false with a fresh Message whose arg1 is
        // 0 and obj is null.
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                // getJSONObject and getString throw if result or urldoc is missing. That leads to
                // arg1 1, with the raw reply text as obj.
                urldoc = outJsonObject.getJSONObject("result").getString("urldoc");
                if(urldoc.equals("")){

                }else{
                }
                // An empty urldoc still counts as success here.
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = urldoc;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        // If one put fails, the remaining fields are skipped and the request goes out incomplete.
        try {
            optData.put("tableindex",tableindex);
            optData.put("task_id", task_id);
            optData.put("jclx", jclx);
            optData.put("applicationid", applicationid);
            optData.put("docname", docname);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
