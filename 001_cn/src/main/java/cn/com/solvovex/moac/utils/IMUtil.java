package cn.com.solvovex.moac.utils;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * 即时通讯消息的处理
 */
public class IMUtil {

    /**
     * 处理撤回消息（emit 为 "ch"）：data.scid 为被撤回消息的 clhzkey，data.username 为撤回人。
     * 被撤回的消息改为系统消息 "某某撤回了一条消息"，它是会话的最新消息时会话随之更新。
     *
     * @return 更新后的会话消息；本地没有被撤回的消息时返回 null
     */
    public static MessageInfo dealWithDrawMsg(DataManager dataManager, JSONObject frame) {
        JSONObject data = frame.optJSONObject("data");
        if (data == null) {
            data = frame;
        }
        String scid = data.optString("scid");
        MessageHis his = dataManager.getMessageHis(scid);
        if (his == null) {
            return null;
        }
        String who = his.getMine() ? "你" : data.optString("username", his.getUsername());
        String text = who + "撤回了一条消息";
        his.setMessageType("system");
        his.setText(text);
        his.setContent(text);
        dataManager.updateMessageHis(his);

        MessageInfo info = MessageCenter.transformHisToInfo(his);
        info.setMsgId(null);
        // 会话只显示最新一条消息：被撤回的消息之后已有新消息时不替换
        List<MessageHis> newest = dataManager.loadConversation(his.getBelongId(), his.getTalkerId(), 0, 1, 0).blockingFirst();
        if (newest.isEmpty() || scid.equals(newest.get(0).getClhzkey())) {
            dataManager.saveMessageInfo(info);
        }
        return info;
    }
}
