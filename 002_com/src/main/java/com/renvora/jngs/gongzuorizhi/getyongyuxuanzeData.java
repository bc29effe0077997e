/*
 * Fetches the work-log expression entries for the current user's department over a date range and
 * regroups each entry's per-day items by weekday. PacketData writes the department, the two dates
 * and the user id into optData. ParsReturnData decodes the reply into retRows, where each row
 * carries one representative item per weekday plus the full item list per weekday, both ordered
 * Sunday first. The caller gets the outcome through dataMessage: arg1 0 with retRows, or arg1 1
 * with the raw reply text.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class getyongyuxuanzeData extends JngsJsonBase {
    public static String optString = "get_work_log_expressions";
    public String startdate = "";
    public String enddate = "";

    /**
     * Filled in place by ParsReturnData, and rows from one parse are appended after any left from
     * an earlier call.
     */
    public ArrayList<singlegongzuoneirongdata> retRows;
    public getyongyuxuanzeData() {
        super(optString);
        this.interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<>();
    }
    @Override
    public boolean ParsReturnData(){
        dataMessage = new Message();
        boolean bRet = false;
        try {
            // With no parsed reply the message keeps arg1 0 and no obj while the method returns
            // false, so only the return value tells this case apart from success.
            if(outJsonObject!=null){
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for(int i = 0;i < jaArray.length();i++){
                    JSONObject js = jaArray.getJSONObject(i);
                    singlegongzuoneirongdata snInfo = new singlegongzuoneirongdata();
                    snInfo.fromJson(js);
                    List<ArrayList<singlerizhineirongdata>> dataList = new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouyidatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouerdatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhousandatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhousidatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouwudatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhouliudatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> zhoutiandatas=new ArrayList<>();
                    ArrayList<singlerizhineirongdata> Neirongdatas=new ArrayList<>();
                    // Each representative starts as an empty object, so a weekday with no items
                    // still fills its slot in shijiandatas.
                    singlerizhineirongdata zhoutian=new singlerizhineirongdata();
                    singlerizhineirongdata zhouyi= new singlerizhineirongdata();
                    singlerizhineirongdata zhouer= new singlerizhineirongdata();
                    singlerizhineirongdata zhousan= new singlerizhineirongdata();
                    singlerizhineirongdata zhousi= new singlerizhineirongdata();
                    singlerizhineirongdata zhouwu= new singlerizhineirongdata();
                    singlerizhineirongdata zhouliu= new singlerizhineirongdata();
                    // The day field holds a JSON array as text and is parsed here; invalid text
                    // throws JSONException into the outer catch and fails the whole reply.
                    JSONArray jozhoutian=new JSONArray(snInfo.day);
                    for (int j = 0;j < jozhoutian.length();j++){
                        JSONObject jsonObject=jozhoutian.getJSONObject(j);
                        singlerizhineirongdata neirong=new singlerizhineirongdata();
                        neirong.fromJson(jsonObject);
                    // kaohe_day numbers Monday as 1 through Sunday as 7; a non-numeric value
                    // throws NumberFormatException and fails the parse, while numbers outside 1 to
                    // 7 are skipped.
                    switch (Integer.valueOf(neirong.kaohe_day))
                    {
                        case 1:
                            // A later item for the same day replaces the representative. For
                            // example, days 7, 1, 1 make the second Monday item the
                            // representative, while zhouyidatas holds both Monday items.
                            zhouyi=neirong;
                            zhouyidatas.add(neirong);
                            break;
                        case 2:
                            zhouer=neirong;
                            zhouerdatas.add(neirong);
                            break;
                        case 3:
                            zhousan=neirong;
                            zhousandatas.add(neirong);
                            break;
                        case 4:
                            zhousi=neirong;
                            zhousidatas.add(neirong);
                            break;
                        case 5:
                            zhouwu=neirong;
                            zhouwudatas.add(neirong);
                            break;
                        case 6:
                            zhouliu=neirong;
                            zhouliudatas.add(neirong);
                            break;
                        case 7:
                            zhoutian=neirong;
                            zhoutiandatas.add(neirong);
                            break;
                        default:
                            break;
                    }
                }
                    // Sunday is added first, then Monday to Saturday, so index 0 is Sunday in both
                    // shijiandatas and dataLists.
                    Neirongdatas.add(zhoutian);
                    Neirongdatas.add(zhouyi);
                    Neirongdatas.add(zhouer);
                    Neirongdatas.add(zhousan);
                    Neirongdatas.add(zhousi);
                    Neirongdatas.add(zhouwu);
                    Neirongdatas.add(zhouliu);
                    snInfo.shijiandatas.addAll(Neirongdatas);
                    dataList.add(zhoutiandatas);
                    dataList.add(zhouyidatas);
                    dataList.add(zhouerdatas);
                    dataList.add(zhousandatas);
                    dataList.add(zhousidatas);
                    dataList.add(zhouwudatas);
                    dataList.add(zhouliudatas);
                    snInfo.dataLists.addAll(dataList);
                    retRows.add(snInfo);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            }
        } catch (Exception E) {
            dataMessage.arg1 = 1;
            // On failure obj is the raw reply string rather than the list, so handlers need to
            // check arg1 before casting obj.
            dataMessage.obj = recvString;
            Log.e(LogTAG, E.getMessage());
        }
        return bRet;
    }
    @Override
    public void PacketData(){
        try {
            optData.put("keshiid",Const.curUserInfo.department_id);
            optData.put("startdate",this.startdate);
            optData.put("enddate",this.enddate);
            optData.put("userid",Const.curUserInfo.UserId);
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
}
