package cn.com.solvovex.moac.ui.home.modules.chatlist;

import cn.com.solvovex.moac.base.viewmodule.IModuleView;
import cn.com.solvovex.moac.im.enity.MessageInfo;

import java.util.List;

public interface IChatListView extends IModuleView {

    void loadChatListDone(List<MessageInfo> messageInfoList);
}
