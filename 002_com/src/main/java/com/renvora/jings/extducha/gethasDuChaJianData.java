/*
 * Fetches recorded rows for one person, period and item under the operation
 * get_extDuChaJianFenRenYuanDataList. Set jidu, renyuanid and itemid before the request is built,
 * since PacketData copies them into optData along with the current user id. ParsReturnData turns
 * each element of the reply's "result" array into a singlerealjianfen. Unlike the sibling
 * requests, it places the list itself in dataMessage.obj rather than a Bundle.
 */
package com.renvora.jings.extducha;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class gethasDuChaJianData extends JngsJsonBase{
	public static String optString = "get_extDuChaJianFenRenYuanDataList";
    public gethasDuChaJianData(){
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    public String jidu = "0";
    public String renyuanid = "";// 人员id
    public String itemid = "";//检查项id

    /**
     * Filled by ParsReturnData and never cleared, so repeated parses on one instance keep the
     * earlier rows.
     */
    public ArrayList<singlerealjianfen> retRows = new ArrayList<>();
    @Override
    public boolean ParsReturnData(){
        boolean bRet = false;
        dataMessage = new Message();

        JSONObject outJsonObject = this.outJsonObject ;
        try{
            if(outJsonObject != null)
            {
                dataMessage = new Message();
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for(int i=0; i<jaArray.length(); i++){
                    JSONObject js = jaArray.getJSONObject(i);
                    singlerealjianfen snInfo = new singlerealjianfen();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }


                bRet = true;
                dataMessage.arg1 = 0;
                // obj is the live retRows list, so a handler receiving it shares the same object
                // this request appends to.
                dataMessage.obj = retRows;
            }
        }
        catch (Exception e){
            // On any parse error obj holds the raw reply string instead of a list, so a handler
            // has to check arg1 before casting obj.
            dataMessage.arg1=1;
            dataMessage.obj= this.recvString;
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
    	this.strUserId = Const.curUserInfo.UserId;
    	try {
			this.optData.put("jidu", jidu);
			this.optData.put("renyuanid", renyuanid);
			this.optData.put("itemid", itemid);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
