package cn.com.solvovex.moac.im.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.moac.im.adapter.holder.BaseViewHolder;
import cn.com.solvovex.moac.im.adapter.holder.ChatAcceptViewHolder;
import cn.com.solvovex.moac.im.enity.MessageInfo;

import java.util.List;

/**
 * Messages of one conversation, oldest first. Each row keeps its position in the item view's tag,
 * which the holder's listeners hand back.
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {

    private List<MessageInfo> messageInfoList;
    private onItemClickListener onItemClickListener;
    private ChatAcceptViewHolder.OnClickableSpanItemClick onClickableSpanItemClick;
    private Handler handler = new Handler();

    public ChatAdapter(List<MessageInfo> messageInfoList, onItemClickListener onItemClickListener,
                       ChatAcceptViewHolder.OnClickableSpanItemClick onClickableSpanItemClick) {
        this.messageInfoList = messageInfoList;
        this.onItemClickListener = onItemClickListener;
        this.onClickableSpanItemClick = onClickableSpanItemClick;
    }

    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatAcceptViewHolder(parent, onItemClickListener, handler, onClickableSpanItemClick);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MessageInfo> holder, int position) {
        holder.itemView.setTag(position);
        holder.setData(messageInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        return messageInfoList == null ? 0 : messageInfoList.size();
    }

    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);

        void onFileClick(View view, int position);

        void onLinkClick(View view, int position);

        void onContactClick(View view, int position);

        void onLocationClick(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);

        void onLongClickFile(View view, int position);

        void onLongClickContact(View view, int position);

        void onLongClickLink(View view, int position);

        void onLongClickLocation(View view, int position);
    }
}
