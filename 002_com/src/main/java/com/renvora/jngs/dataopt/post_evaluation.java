/*
 * Posts an evaluation. PacketData sends farmid, phone and remark, and ParsReturnData reads the id
 * under result and keeps it in id. It passes that id on dataMessage with arg1 0 on success, or
 * with arg1 1 and "-1" on failure.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

public class post_evaluation extends JngsJsonBase {
    public static String optString="post_evaluation";

    public String retDatasString="";
    public String id="";
    public String farmid="";
    public String phone="";
    public String remark="";

    public ArrayList<singlePreItem> retRows=new ArrayList<singlePreItem>();

    public post_evaluation() {
        super(optString);

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        this.dataMessage = new Message();
        if (this.outJsonObject != null) {
            try
            {
                dataMessage = new Message();
                // optString returns a default instead of throwing when id is absent, so only a
                // missing result object reaches the catch block.
                id = outJsonObject.getJSONObject("result").optString("id").toString();
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = id;
            }
            catch (Exception e)
            {
                // Putting -1 in both id and obj lets callers spot a failed parse from either
                // place.
                id = "-1";
                dataMessage.arg1 = 1;
                dataMessage.obj = id;
                Log.e(LogTAG,e.getMessage());
            }

        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("farmid", this.farmid);
            optData.put("phone", this.phone);
            optData.put("remark", this.remark);
        } catch (Exception ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }
}
