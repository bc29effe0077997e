package cn.com.solvovex.moac.ui.home.modules.chatlist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.viewmodule.ViewHolder;

/**
 * 聊天会话VH
 */
public class ChatListVH extends ViewHolder {
    @BindView(R.id.rv_chat)
    RecyclerView chatRv;
    @BindView(R.id.tv_no_data)
    TextView nodataTv;

    public ChatListVH(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int giveLayoutId() {
        return R.layout.item_home_chat_list;
    }
}
