/*
 * Builds a Post_JiXiao_CheckUnit request from a unit's details in singleAddCheckUnits, adds
 * submitid as real_checkid, and starts it asynchronously. SubmitUpData returns at once, and the
 * result reaches the caller only through getidHandler, which it sets as the request's dataHandler.
 */
package com.renvora.jings.richangjianguan;

import android.os.Handler;

import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
import com.renvora.xml.singleAddCheckUnits;

/**
 * 日常检查表提交类
 */
public class RichangJianChaZBTiJiao {
    public static void SubmitUpData(singleAddCheckUnits singleUnitInfo, String submitid, Handler getidHandler){
        Post_JiXiao_CheckUnit neirongtijiao =new Post_JiXiao_CheckUnit();
        neirongtijiao.unit_name=singleUnitInfo.unit_name;
        neirongtijiao.unit_corperator=singleUnitInfo.unit_corperator;
        neirongtijiao.unit_address=singleUnitInfo.unit_address;
        neirongtijiao.unit_may_code=singleUnitInfo.unit_may_code;
        neirongtijiao.unit_reg_code=singleUnitInfo.unit_reg_code;
        neirongtijiao.real_checkid=submitid;
        neirongtijiao.unit_company_code=singleUnitInfo.unit_company_code;
        neirongtijiao.unit_phone_num=singleUnitInfo.unit_phone_num;
        // The unit's genrenkpiid goes out under the differently named genrenzhibiao field.
        neirongtijiao.genrenzhibiao=singleUnitInfo.genrenkpiid;
        neirongtijiao.dataHandler=getidHandler;
        neirongtijiao.RunDataAsync();
    }
}
