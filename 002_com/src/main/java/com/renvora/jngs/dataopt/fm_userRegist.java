/*
 * Registers a user under fm_user_regist by sending retRows, converted with toJsonObject, as
 * "userinfo". retRows must therefore be filled before PacketData runs, and the account and pass
 * fields are not sent by this class.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.dataopt.fm_single_userinfo_Data;

import org.json.JSONObject;

public class fm_userRegist extends JngsJsonBase {
    public static  String optString="fm_user_regist";
    public   String account;
    public   String pass;
    public   fm_single_userinfo_Data  retRows = new fm_single_userinfo_Data();
    public fm_userRegist()   {
        super(optString);
    }

    @Override
    public boolean ParsReturnData()   {
        boolean bRet=false;
        dataMessage=new Message();
        if(outJsonObject!=null){
            try {
                dataMessage=new Message();
                // optInt yields 0 when "id" is missing or not numeric and converts a numeric
                // string, so {"id":"17"} succeeds while {"id":""} fails.
                int iRet=this.outJsonObject.getJSONObject("result").optInt("id");
                if(iRet>0){
                    bRet=true;
                }else{
                    bRet=false;
                }
                if(bRet){
                    dataMessage.arg1=0;
                }else{
                    dataMessage.arg1=1;
                }
                // obj is retRows on both outcomes of the id check; only the exception branch below
                // puts recvString there.
                dataMessage.obj = retRows;
            }   catch (Exception e)   {
                dataMessage.arg1 = 1;
                dataMessage.obj=recvString;
                Log.e(LogTAG,e.getMessage());
            }
        }
        return  bRet;
    }

    @Override
    public void PacketData()   {
        try{
            optData.put("userinfo",retRows.toJsonObject());
        }   catch (Exception e)   {
            Log.e(LogTAG,e.getMessage());
        }
    }
}
