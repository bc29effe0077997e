/*
 * Submits the scored check items of one inspection together with the unit's details, inspectors,
 * location and supervision opinion, then reads back the id of the saved record. PacketData turns
 * arrrightContent into a JSON array under checkscore and puts it alongside the scalar fields in
 * optData. ParsReturnData takes result.id into nRet and treats any id above zero as success.
 */
package com.renvora.jings.jianyanjiance;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendjianyanjiance extends JngsJsonBase {
    public static String optString = "PostScoreItem";
    public String unit_name;//单位名称
    public String unit_corperator;//单位法人
    public String unit_address;//单位地址
    public String unit_phone_num;//单位电话
    public String lat="";//纬度
    public String lng="";//经度
    /**
     * The unit fields and both person ids start as null, unlike the fields below that start as "".
     */
    public String check_main_person_id;//执法检查人id
    public String check_minor_person_id;//执法检查人id
    public String itemid = "";//表id
    public String docname="资质认定检验检测机构执法监督检查项目表";//表名称
    public String navtitle="";//标题title
    public String navcontent="";//标题文件
    public String navids="";//id

    public String jianduyijian="";//监督意见
    public String checktype="";
    public String level = "";

    /**
     * Holds the id from the last reply; when parsing throws it keeps its previous value, so a
     * first failed call leaves it at 0.
     */
    public int nRet = 0;
    public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<>();


    public sgySendjianyanjiance() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (null != outJsonObject) {
            try {
                nRet = outJsonObject.getJSONObject("result").getInt("id");
                // An id of 0 or below counts as failure, although nRet still keeps it.
                if (nRet > 0)
                {
                    bRet = true;
                }

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }
    // 打包原始格式数据
    @Override
    public void PacketData() {
        try {
            JSONArray jARRAY= new JSONArray();
            // Builds one JSON object per item in list order; an empty list sends an empty array.
            for (int i = 0;i < arrrightContent.size();i++)
            {
                singleCheckItemJson sci = arrrightContent.get(i);
                JSONObject jsonObject = new JSONObject();

                // bSelectIndex is sent as text, so an index of 2 goes out as "2", while postscore
                // is put with its own type.
                String checkstate = String.valueOf(sci.bSelectIndex);
                jsonObject.put("score",sci.postscore);
                jsonObject.put("checkstate",checkstate);
                jsonObject.put("itemid",sci.itemId);
                // The explicit index i keeps each object at the same position its item has in
                // arrrightContent.
                jARRAY.put(i, jsonObject);
            }

            optData.put("unit_name", unit_name);//单位名称
            optData.put("unit_corperator", unit_corperator);//单位法人
            optData.put("unit_address", unit_address);//单位地址
            optData.put("unit_phone_num", unit_phone_num);//单位电话

            optData.put("check_main_person_id", check_main_person_id);//执法检查人id
            optData.put("check_minor_person_id", check_minor_person_id);//执法检查人id
            optData.put("tableindex", itemid);//记录表id
            optData.put("jianduyijian", jianduyijian);//监督意见

            optData.put("lat", lat);//纬度
            optData.put("lng", lng);//经度
            optData.put("docname", docname);//表名称

            optData.put("checktype", checktype);


            optData.put("level", level);
            optData.put("checkscore", jARRAY);

            // shuoming is always sent as an empty string.
            optData.put("shuoming", "");

        } catch (Exception e) {
            // An exception leaves optData holding only the keys put before it.
            Log.e(LogTAG, e.getMessage());
        }
    }
}
