/*
 * Submits an edit of an existing log. PacketData sends textinfo, jidu, niandu, beizhu and rizhiid
 * along with the current user's id from Const.curUserInfo. ParsReturnData reads the id inside the
 * reply's result object and passes it on as a string in dataMessage.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

public class get_xiugairizhi extends JngsJsonBase {
    public static String optString = "alter_work_log";

    public get_xiugairizhi() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
    }

    public String textinfo = "";

    public String jidu = "";

    public String niandu = "";


    public String userid;

    public String beizhu = "";

    public String rizhiid = "";

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                dataMessage=new Message();
                // getJSONObject and get throw when result or its id is missing, which sends
                // control to the catch. toString turns a numeric id such as 42 into "42".
                String commit_id = this.outJsonObject.getJSONObject("result").get("id").toString();

                dataMessage.obj = commit_id;
                dataMessage.arg1 = 0;

            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = this.recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return isOK;

    }

    @Override
    public void PacketData() {
        try {
            this.optData.put("textinfo", textinfo);
            this.optData.put("jidu", jidu);
            this.optData.put("niandu", niandu);
            // The id comes from Const.curUserInfo at the moment PacketData runs.
            this.optData.put("userid", Const.curUserInfo.UserId);
            this.optData.put("beizhu", beizhu);
            this.optData.put("rizhiid", rizhiid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
