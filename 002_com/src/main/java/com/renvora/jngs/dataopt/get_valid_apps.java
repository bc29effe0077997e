/*
 * Fetches the module menu list with sgyGetSelfModules and keeps only the entries under one parent
 * menu. ParsReturnData makes two passes over "result". The first pass finds the MenuId of the
 * first entry whose MenuName equals a fixed label. The second pass turns each entry whose ParentId
 * equals that id into a single_app_info in retRows. Before success is reported, the matching raw
 * entries are also stored as JSON text through GlobalData.SetSharedData under Const.APP_DATAS_TAG.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.CustomJsonBase;
import com.renvora.plat.dataopt.single_app_info;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_valid_apps extends CustomJsonBase {
    public   ArrayList<single_app_info> retRows=new ArrayList<single_app_info>();
    public  static  String  optString="sgyGetSelfModules";
    public String retDatasString = "";
    public String ctype="";
    public get_valid_apps() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public void prepareCustomData() {
        // Read at call time, so it reflects the user held in Const.curUserInfo when the request is
        // prepared.
        strUserId= Const.curUserInfo.UserId;
    }


    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage=new Message();
        if(outJsonObject != null) {
            try {
                //获取结果集
                JSONArray jaArray=this.outJsonObject.getJSONArray("result");
                Integer  iCount=jaArray.length();
                JSONObject js;
                // If no entry matches, this stays empty and the second pass selects entries whose
                // ParentId is empty or missing, since optString returns an empty string for both.
                String sgyMenuID="";
                for (int i=0;i < iCount;i++)   {
                    js=jaArray.getJSONObject(i);
                    if(js.optString("MenuName").equals("内部手机端"))    {
                        sgyMenuID=js.optString("MenuId");
                        break;
                    }
                }

                JSONArray jsonModels=new JSONArray();
                for (int i = 0; i < iCount; i++) {
                    js=jaArray.getJSONObject(i);
                    // Example: given entries {MenuId 10 with the matching MenuName}, {MenuId 11,
                    // ParentId 10} and {MenuId 12, ParentId 5}, only MenuId 11 is kept.
                    if(js.optString("ParentId").equals(sgyMenuID))    {
                        single_app_info snInfo=new  single_app_info();
                        snInfo.id=js.optString("MenuId");
                        snInfo.modelclass=js.optString("NavigateUrl");
                        snInfo.modeltitle=js.optString("MenuTitle");
                        snInfo.modelicon=js.optString("PhoneUrl");//手机端图标

                        snInfo.modelindex=js.optString("SortCode");


                        snInfo.modelgroup=js.optString("mgroupID");
                        // An absent or empty mgroupID becomes group "0".
                        if(snInfo.modelgroup.equals("")){
                            snInfo.modelgroup="0";
                        }
                        snInfo.isshown=js.optString("DeleteMark");
                        jsonModels.put(js);
                        retRows.add(snInfo);
                    }
                }
                // Reached only after both passes finish, so an exception earlier skips the store
                // and leaves the shared data unchanged.
                GlobalData.SetSharedData(Const.APP_DATAS_TAG, jsonModels.toString());
                bRet = true;
                dataMessage.arg1=0;
                dataMessage.obj = retRows;
            }catch(Exception e){
                dataMessage.arg1 = 1;
                dataMessage.obj=recvString;
                Log.e(LogTAG,e.getMessage());
            }
        }
        return  bRet;
    }

    @Override
    public void PacketData()   {}
}
