/*
 * Builds the "get_member_list" request and parses its reply for the department member picker.
 * PacketData adds the departmentId parameter. ParsReturnData turns each object in the reply's
 * "result" array into a singlekeshirenyuan_Data row and puts the result into dataMessage for the
 * caller's handler. On success arg1 is 0 and obj holds the rows. If parsing throws, arg1 is 1 and
 * obj holds the raw reply text. The caller sets dataHandler and departmentId before calling
 * RunDataAsync.
 */
package com.renvora.jngs.tongxunlu_keshirenyuan_xuanze;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//获取科室人员
public class getKeshirenyuanData extends JngsJsonBase {
    public static String optString = "get_member_list";
    public ArrayList<singlekeshirenyuan_Data> retRows = new ArrayList<>();
    public String departmentId = "";

    public getKeshirenyuanData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {


        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                singlekeshirenyuan_Data fanhuidata;
                // getJSONArray throws when "result" is missing or is not an array, which sends
                // control to the error branch below.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                for (int j = 0; j < jaArray.length(); j++) {
                    JSONObject js = jaArray.getJSONObject(j);
                    fanhuidata = new singlekeshirenyuan_Data();
                    fanhuidata.fromJson(js);
                    retRows.add(fanhuidata);

                }


                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;

                return true;
            }


            // Reached only when no reply object was parsed, and it returns false.
            return bRet;

        } catch (Exception e) {

            dataMessage.arg1 = 1;                    //标识数据接收错误
            dataMessage.obj = recvString;

            Log.e(LogTAG, e.getMessage());
        }

        // A parse error still returns true, with the error marked through arg1 set to 1.
        return true;
    }

    @Override
    public void PacketData() {

        try {
            optData.put("departmentId", departmentId);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
