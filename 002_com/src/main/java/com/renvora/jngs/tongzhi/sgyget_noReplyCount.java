/*
 * Asks the data interface under "getNoReadNotice" whether any unread notices exist. It records the
 * answer in nRet as 1 for a non-empty "result" array and 0 for an empty one. PacketData adds no
 * fields, so the request carries only what the base supplies, and the answer is read from nRet and
 * dataMessage.arg1.
 */
package com.renvora.jngs.tongzhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import org.json.JSONArray;

public class sgyget_noReplyCount extends JngsJsonBase{
    public static String optString = "getNoReadNotice";
    public String interfaceUrl;
    public String navtitle = "";
    public String navcontent = "";
    public String navids = "";
    public String noticeid = "";
    public String ispublic ="";
    public String fromid = "";
    public String toid = "";
    public String refercontent = "";
    public String replycontent = "";

    public int nRet = 0;

    public sgyget_noReplyCount() {
        super(optString);
        super.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
          try{
              JSONArray ja = outJsonObject.getJSONArray("result");
              // Only the presence of elements is checked, so nRet is 1 whether the array holds one
              // entry or fifty.
              if (ja.length() > 0){
                  nRet = 1;
               dataMessage.arg1=0;
              }else {
               dataMessage.arg1 = 0;
                  nRet = 0;
              }

          }catch (Exception e){
              // A missing or non-array result leaves nRet at its previous value and sets arg1 to
              // 1.
              dataMessage.arg1 = 1;
              Log.e(LogTAG,e.getMessage());
          }
        }
        return bRet;
    }

    public NotifyReceivers notifyReceivers;

    @Override
    public void PacketData() {
    }


}
