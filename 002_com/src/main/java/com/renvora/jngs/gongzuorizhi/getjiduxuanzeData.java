/*
 * Fetches the list of singlejiduxuanzedata periods. When isnow is "1", it also stores in the
 * shared Const.nowjidu_id the id of the row for the current year and quarter. PacketData adds
 * nothing, so the request carries only what the base class sends. ParsReturnData fills retRows,
 * calls nowjidu on each row as it goes, and reports retRows or the raw reply text through
 * dataMessage.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class getjiduxuanzeData extends JngsJsonBase {
    public static String optString = "get_kaohe_zhouqi";

    public getjiduxuanzeData() {
        super(optString);
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
        retRows = new ArrayList<>();
    }


    /**
     * Only the exact string "1" turns on the current-quarter lookup during parsing; the empty
     * default leaves Const.nowjidu_id untouched.
     */
    public String isnow="";

    public int yue=1;

    public ArrayList<singlejiduxuanzedata> retRows;

    @Override
    public boolean ParsReturnData() {
        boolean isOK = false;
        dataMessage = new Message();
        if (this.outJsonObject != null) {
            try {
                dataMessage = new Message();
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                JSONObject js;
                singlejiduxuanzedata snInfo;
                for (int i = 0; i < jaArray.length(); i++) {
                    js = jaArray.getJSONObject(i);
                    snInfo = new singlejiduxuanzedata();
                    snInfo.fromJson(js);
                    this.retRows.add(snInfo);
                    // Rows are checked in order, so if several rows match the current quarter, the
                    // id of the last one is what Const.nowjidu_id keeps.
                    if(isnow.equals("1")) {
                        nowjidu(snInfo);
                    }
                }
                isOK = true;
                if (isOK) {

                    dataMessage.arg1 = 0;
                    dataMessage.obj = retRows;
                }
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = this.recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return isOK;

    }

    @Override
    public void PacketData() {

    }

    /**
     * Matches a row when its nian equals the current four-digit year and its jiduint equals the
     * quarter of the current month, both read in the default time zone. For example, in May the
     * month "05" falls in the second block, so a row with jiduint "2" and the current year sets
     * Const.nowjidu_id. A row that matches nothing leaves the value unchanged.
     */
    public void nowjidu(singlejiduxuanzedata snInfo) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM");//时间格式
        Date curDate =  new Date(System.currentTimeMillis());
        String date = sDateFormat.format(curDate);//按照sDateFormat格式将当前时间的时间戳转换为字符串数据
        SimpleDateFormat sDateFormat2 = new SimpleDateFormat("yyyy");//时间格式
        String madedate = sDateFormat2.format(curDate);
        //判断季度的种类
        if (snInfo != null && madedate.equals(snInfo.nian)) {
            if (date.equals("01") || date.equals("02") || date.equals("03")) {
                if ("1".equals(snInfo.jiduint)) {
                    Const.nowjidu_id = snInfo.id;
                }
            }
            if (date.equals("04") || date.equals("05") || date.equals("06")) {
                if ("2".equals(snInfo.jiduint)) {
                    Const.nowjidu_id = snInfo.id;
                }
            }
            if (date.equals("07") || date.equals("08") || date.equals("09")) {
                if ("3".equals(snInfo.jiduint)) {
                    Const.nowjidu_id = snInfo.id;
                }
            }
            if (date.equals("10") || date.equals("11") || date.equals("12")) {
                if ("4".equals(snInfo.jiduint)) {
                    Const.nowjidu_id = snInfo.id;
                }
            }
        }
    }
}
