/*
 * Builds the "sgyGetSignType" request for the current user against Const.JSON_DATA_INTERFACE_URL
 * and parses the reply. ParsReturnData reads result.signtype into singleSignTypeInfo objects and
 * result.signinfo into singleSignInfo objects, then puts both lists in a Bundle on dataMessage. On
 * success arg1 is 0 and obj is the type list. On a missing body or any parse error, arg1 is 1 and
 * obj holds the raw recvString.
 */
package com.renvora.jngs.kaoqinguanli;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.singleSignInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSignTypeInfos extends JngsJsonBase {

    public static String optString = "sgyGetSignType";
    public ArrayList<singleSignInfo> retRows;
    public ArrayList<singleSignTypeInfo> retSignTypeInfos;

    public getSignTypeInfos() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        // The base prepareCustomData is called directly because this class overrides it with an
        // empty body.
        super.prepareCustomData();
        strUserId = Const.curUserInfo.UserId;
    }

    @Override
    public void prepareCustomData() {

    }

    @Override
    public void PacketData() {
        // The user id is read again when packing, so it matches the user who is logged in when the
        // request is sent.
        strUserId = Const.curUserInfo.UserId;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // If "result" or either array is missing, opt returns null and the next call
                // throws; the catch below turns that into arg1 1.
                JSONObject joObject = outJsonObject.optJSONObject("result");
                //获取签到类型信息
                JSONArray jsTypes = joObject.optJSONArray("signtype");
                retSignTypeInfos = new ArrayList<singleSignTypeInfo>();
                for (int i = 0; i < jsTypes.length(); i++) {
                    JSONObject subjs = jsTypes.getJSONObject(i);
                    singleSignTypeInfo scjg = new singleSignTypeInfo();
                    scjg.fromJson(subjs);
                    retSignTypeInfos.add(scjg);
                }
                //获取签到信息
                retRows = new ArrayList<singleSignInfo>();
                // The two arrays are parsed in order, so a failure in signinfo still leaves a
                // filled retSignTypeInfos.
                JSONArray jsInfos = joObject.optJSONArray("signinfo");
                for (int i = 0; i < jsInfos.length(); i++) {
                    JSONObject subjs = jsInfos.getJSONObject(i);
                    singleSignInfo scjg = new singleSignInfo();
                    scjg.fromJson(subjs);
                    retRows.add(scjg);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("signinfo", retRows);
                bundle.putSerializable("signtype", retSignTypeInfos);
                dataMessage.setData(bundle);
                dataMessage.arg1 = 0;
                // obj carries only the type list; the sign-in rows can be reached only through the
                // Bundle key "signinfo".
                dataMessage.obj = retSignTypeInfos;
                bRet = true;
            }
            catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        else {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
        }
        return bRet;
    }
}
