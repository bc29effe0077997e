/*
 * Requests get_farming_list with the recommend value and parses the "result" array into
 * singleFarmingData rows appended to retRows. On success dataMessage.arg1 is 0 and obj is retRows.
 * An exception sets arg1 to 1 and obj to recvString.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getFarmsList  extends JngsJsonBase {
    public  String recommend;
    /**
     * PacketData does not read this field, so setting it does not change the request.
     */
    public String enddate;
    public   ArrayList<singleFarmingData> retRows =new ArrayList<singleFarmingData>();
    public static  String optString="get_farming_list";
    public getFarmsList()  {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet=false;
        dataMessage=new Message();
        if(outJsonObject!=null){
            try {
                dataMessage=new Message();
                // getJSONArray throws if "result" is absent or not an array, which routes to the
                // failure branch.
                JSONArray jaArray=this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleFarmingData snInfo=new singleFarmingData();
                    snInfo.fromJson(js);
                    retRows.add(snInfo);
                }
                bRet = true;
                if(bRet){
                    dataMessage.arg1=0;
                }else{
                    dataMessage.arg1=1;
                }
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
    public void PacketData() {
        try{
            // A null recommend makes put remove the key, so the request goes out without it.
            optData.put("recommend",this.recommend);


        }   catch (Exception e)   {
            e.printStackTrace();

        }

    }
}
