/*
 * Builds the request body for one inspection form and turns the server's reply into an Android
 * Message carrying a document address. The base class supplies optData, outJsonObject, recvString
 * and dataMessage. PacketData fills optData from the shipinxiaoshou record, and ParsReturnData
 * reads outJsonObject, so callers fill shipinxiaoshou before the request and read dataMessage
 * after it.
 */
package com.renvora.jings.calculatemachinecheck;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

public class setCalculate_data extends JngsJsonBase {

    public static String optString;

    public single_calculate_data shipinxiaoshou = new single_calculate_data();

    static {
        // Runs once when the class loads, before any constructor, so every instance passes this
        // same operation name to the base class.
        optString = "printScore_30";
    }

    public setCalculate_data() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    /*打包需要提交的数据*/
    @Override
    public void PacketData() {
        // A JSON error is only printed, so optData may be left holding just the keys put before
        // the failure.
        try {

            String docname="强检计量器具检查表";
            String tableindex="30";

            optData.put("unit_name", shipinxiaoshou.unit_name);//企业名称
            optData.put("linker", shipinxiaoshou.unit_corperator);//联系人
            optData.put("unit_address", shipinxiaoshou.unit_address);//抽查地点
            optData.put("unit_phone_num",shipinxiaoshou.unit_phone_num);//联系电话
            optData.put("check_company",shipinxiaoshou.check_company);
            optData.put("youbian", shipinxiaoshou.unit_code);//邮编
            optData.put("email",shipinxiaoshou.unit_mail);//邮箱


            optData.put("jiliangqiju",shipinxiaoshou.check_quantity);//计量器具
            optData.put("nianjianshu",shipinxiaoshou.check_year);//年检数
            optData.put("shijianshu",shipinxiaoshou.check_year_true);//实检数


            optData.put("qingkuang1",shipinxiaoshou.qingkuang1);//计量仪表检测是否符合法定要求
            optData.put("qingkuang2",shipinxiaoshou.qingkuang2);//是否有违法计量器具
            optData.put("qingkuang3",shipinxiaoshou.qingkuang3);//是否张贴有年检有效期标识,并在有效期内
            optData.put("qingkuang4",shipinxiaoshou.qingkuang4);//是否对计量器具进行维护和保养

            optData.put("checksuggest",shipinxiaoshou.checksuggest);//监督检查建议

            optData.put("tableindex",tableindex);
            optData.put("states","");
            optData.put("unit_id","");

            optData.put("docname",docname);
            optData.put("submitid",shipinxiaoshou.task_id);
            // check_address is filled from unit_address, not from the record's check_address
            // field.
            optData.put("check_address",shipinxiaoshou.unit_address);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*解析并取回数据*/
    @Override
    public boolean ParsReturnData() {
        boolean bIsOk = false;
        // Created before the try so the catch block always has a Message to mark.
        dataMessage = new Message();

        try {
            // With no parsed reply the method returns false and leaves the Message with arg1 0 and
            // obj null.
            if (outJsonObject != null) {

                dataMessage = new Message();

                String urlString = outJsonObject.optJSONObject("result").optString("urldoc");
                if (urlString.length() == 0) throw new Exception("result has no urldoc");
                // A full URL is used as is; a relative one such as "/doc/30.doc" becomes
                // Const.BASE_URL followed by that path.
                if (urlString.startsWith("http"))
                {
                    dataMessage.obj = urlString;
                }else
                {
                    //如果只返回了相对路径
                    dataMessage.obj = Const.BASE_URL+urlString;
                }

                bIsOk = true;
                dataMessage.arg1 = 0;

            }

        } catch (Exception e) {
            // A missing result object or an empty urldoc ends here: arg1 1 flags failure and obj
            // carries the raw reply text instead of a URL.
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, e.getMessage());
        }


        return  bIsOk;
    }
}
