/*
 * Fetches one company's full record. PacketData sends the company id as cid, and prepareCustomData
 * sets the user id from shared global data. ParsReturnData copies the first element of the result
 * array into a new singleComponyInfo held in retComponyInfo. The class extends JsonBase rather
 * than JngsJsonBase.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单个企业详情
 */
public class sgyGetComponyDetail extends JsonBase {
    public static String optString="sgy_get_single_compony_detail";

    public String compidString="";
    public singleComponyInfo retComponyInfo;

    /**
     * The no-argument constructor uses this operation name and points interfaceUrl at an http
     * endpoint on port 9000. The other constructor takes any operation name and leaves
     * interfaceUrl to the base class.
     */
    public sgyGetComponyDetail() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
    }

    public sgyGetComponyDetail(String optString){
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (this.outJsonObject != null) {
            try{
                JSONArray jArray = this.outJsonObject.getJSONArray("result");
                JSONObject js = jArray.getJSONObject(0);
                // The object is created before the fields are read, so a parse that fails partway
                // leaves retComponyInfo half filled while the method returns false.
                retComponyInfo=new singleComponyInfo();

                // Each field from id through ordergroup uses getString, so one missing key throws
                // and fails the whole parse.
                retComponyInfo.id=js.getString("id");
                retComponyInfo.company_name=js.getString("company_name");
                retComponyInfo.company_address=js.getString("company_address");
                retComponyInfo.tax_code=js.getString("tax_code");
                retComponyInfo.faren_name=js.getString("faren_name");
                retComponyInfo.company_group=js.getString("company_group");
                retComponyInfo.company_type=js.getString("company_type");
                retComponyInfo.faren_phone=js.getString("faren_phone");
                retComponyInfo.chaiwu_name=js.getString("chaiwu_name");
                retComponyInfo.chaiwu_phone=js.getString("chaiwu_phone");
                retComponyInfo.kuaiji_name=js.getString("kuaiji_name");
                retComponyInfo.kuaiji_phone=js.getString("kuaiji_phone");
                retComponyInfo.varant1=js.getString("varant1");
                retComponyInfo.varant2=js.getString("varant2");
                retComponyInfo.varant3=js.getString("varant3");
                retComponyInfo.dm=js.getString("dm");
                retComponyInfo.area_id=js.getString("area_id");
                retComponyInfo.faren_identity=js.getString("faren_identity");
                retComponyInfo.chaiwu_identity=js.getString("chaiwu_identity");
                retComponyInfo.kuaiji_identity=js.getString("kuaiji_identity");
                retComponyInfo.departyment_id=js.getString("departyment_id");
                retComponyInfo.departyname=js.getString("departyname");
                retComponyInfo.departyphone=js.getString("departyphone");
                retComponyInfo.zhuanguan_id=js.getString("zhuanguan_id");
                retComponyInfo.zhuanguan_name=js.getString("zhuanguan_name");
                retComponyInfo.zhuanguan_phone=js.getString("zhuanguan_phone");
                retComponyInfo.ordergroup=js.getString("ordergroup");

                // The four coordinates use optString instead, so a record without a location still
                // parses.
                retComponyInfo.nsr_lng=js.optString("nsr_lng");
                retComponyInfo.nsr_lat=js.optString("nsr_lat");
                retComponyInfo.sgy_lng=js.optString("sgy_lng");
                retComponyInfo.sgy_lat=js.optString("sgy_lat");

            }catch (Exception e){
                Log.e(LogTAG,e.getMessage());
                return false;
            }
            // Reached only when every field was read, because any exception returns false earlier.
            bRet = true;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("cid", this.compidString);
        } catch (Exception ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        // strUserId comes from the shared userid value, converted with toString.
        this.strUserId=GlobalData.getSharedData("userid").toString();
    }

}
