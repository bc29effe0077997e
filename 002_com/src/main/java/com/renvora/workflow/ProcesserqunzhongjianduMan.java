/*
 * Handles a pushed packet for one application record. doProcessData stores the packet, takes its
 * ArtData as the id that PacketData sends as app_id, and starts the base-class async run.
 * ParsReturnData turns the reply into a Message. When the first result row parses, doOnParseOK
 * decides whether to show a notification that opens QunzhongJianduManageListActivity. It also
 * decides whether the packet is marked for a reply.
 */
package com.renvora.workflow;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.workflowdata.single_tcap_application;

import org.json.JSONArray;

public class ProcesserqunzhongjianduMan extends Base_SocketProcesser {
    //返回的数据,验证后的数据请在这里改下类型

    public single_innerdoc_info retRows;
    /**
     * Operation name handed to the base constructor; the Pub processor declares the same value in
     * its own field.
     */
    public static String optString = "get_single_baseappinfo";
    public String app_id;

    public ProcesserqunzhongjianduMan() {
        super(optString);//在这里传入方法名称
        interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public boolean ParsReturnData() {
         /* 校验完成后对数据的操作 */

        dataMessage = new Message();
        // The message carries the socket command as what and the whole packet in its bundle, so a
        // receiver can match the reply to its push.
        dataMessage.what = this.socketDataInfo.SocketCommand; // 设置命令码

        // 加入数据包到消息中
        Bundle bundle = new Bundle();
        bundle.putSerializable(Base_SocketProcesser.EXT_SOCKETCMD_DATA,
                this.socketDataInfo);
        dataMessage.setData(bundle);

        boolean bRet = false;

        if (outJsonObject != null) {
            try {

                // optJSONArray returns null when "result" is missing or is not an array. The
                // length call then throws, and the catch below sets arg1 to 1. An empty array
                // leaves arg1 at its default 0, obj null and no notification.
                JSONArray ja = outJsonObject.optJSONArray("result");

                if (ja.length() > 0) {
                    dataMessage.arg1 = 0;
                    single_tcap_application sta = new single_tcap_application();
                    // Only the first row is turned into an application; any further rows are
                    // ignored.
                    sta.fromJson(ja.optJSONObject(0));
                    dataMessage.obj = sta;
                    this.doOnParseOK();

                }

            } catch (Exception je) {
                dataMessage.arg1 = 1;

                Log.e(LogTAG, je.getMessage());
            }

        }
        // 错误处理
        else
            dataMessage.arg1 = 1;
        return bRet;
    }

    /**
     * Sends the id taken from the push as app_id. If the put throws, the exception is swallowed
     * and optData is left without the field.
     */
    @Override
    public void PacketData() {
        // 最基础的处理
        try {
            // 指定传给WEBSERVER的Data数据
            this.optData.put("app_id", IdData);

        } catch (Exception e) {
        }
    }

    @Override
    public void prepareCustomData() {
        super.prepareCustomData();
        // Replaces the user id with the logged-in user's id after the base preparation has run.
        strUserId = Const.curUserInfo.UserId;
    }

    @Override
    public void doProcessData(SocketDataInfo data) {

        // 要把需要解析的数据赋值上
        this.socketDataInfo = data;
        this.IdData = socketDataInfo.ArtData;
        this.RunDataAsync();
    }

    @Override
    public void doOnParseOK() {

        single_notify_todisplay sntd = new single_notify_todisplay();
        if (this.dataMessage != null) {
            single_tcap_application sta = (single_tcap_application) dataMessage.obj;

            // Only step "4" produces a notification here. Steps "5", "0", "3" and any other value
            // return early, so neither a notification nor isNeedReply is set.
            if (sta.app_workstep.equals("5") || sta.app_workstep.equals("0")) {
                return;
            } else if (sta.app_workstep.equals("3")) {
                // do nothing
                return;
            } else if (sta.app_workstep.equals("4")) {
                sntd.NotifyContent = "您有新的投诉信息需要处理";
                sntd.NotifyTitle = "您有新的投诉信息需要处理";
            } else {
                return;
            }

        }

        // The socket command doubles as the notification id, and tapping the notification opens
        // the management list activity.
        sntd.NotifyID = String.valueOf(this.socketDataInfo.SocketCommand);
        sntd.NotifyStartModel = QunzhongJianduManageListActivity.class.getName();
        Common.ShowNotify(sntd);

        // 如果要回执请设置
        this.isNeedReply = true;
    }

    @Override
    public void doOnParseErr() {
        // A failed parse never asks for a reply.
        this.isNeedReply = false;
    }
}
