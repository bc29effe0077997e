package cn.com.solvovex.moac.ui.home.modules.chatlist;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.base.viewmodule.ViewData;
import cn.com.solvovex.moac.im.enity.MessageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 聊天会话 data：当前用户的会话，最近的在前
 */
public class ChatListData extends ViewData<IChatListView> {

    public void loadChatList() {
        String empno = MvpApp.instance.getCurrentUser().getEmpno();
        if (empno == null) {
            return;
        }
        disposable().add(getDataManager().loadAllMessageInfo(empno.toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(List<MessageInfo> messageInfos) throws Exception {
                        if (getView() != null) {
                            getView().loadChatListDone(messageInfos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Deletes the conversation with the talker and reloads the list.
     */
    public void deleteChat(String talkerId) {
        getDataManager().deleteHistoryMessage(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), talkerId);
        loadChatList();
    }
}
