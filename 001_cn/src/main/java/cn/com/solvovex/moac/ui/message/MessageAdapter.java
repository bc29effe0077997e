/*
 * Shows the chat conversations in a RecyclerView, one row per MessageInfo, with name, avatar, last
 * text, time and unread count. The adapter holds the list it was given, and refresh replaces that
 * list's contents in place before redrawing. Row taps and delete-button taps go to one
 * OnItemClickListener along with the row's MessageInfo, which is read back from the tapped view's
 * tag. Group and one-to-one chats differ in which name and avatar fields are shown and in the
 * options passed to GlideUtils.
 */
package cn.com.solvovex.moac.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.GlideUtils;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private static final String TAG = "MessageAdapter";

    /**
     * Stored by reference, not copied, so clearing and refilling it in refresh also changes the
     * caller's list object.
     */
    private List<MessageInfo> messageInfoList;


    /**
     * May be null. Both click handlers read this field at click time, so setting it to null stops
     * clicks on rows already on screen without rebinding them.
     */
    private OnItemClickListener listener;


    private DateFormat mDateFormat;

    public MessageAdapter(List<MessageInfo> messageInfoList) {
        this.messageInfoList = messageInfoList;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    }

    /**
     * Replaces every item and redraws all rows through notifyDataSetChanged, so no per-item change
     * animations run.
     */
    public void refresh(List<MessageInfo> messageInfoList) {
        this.messageInfoList.clear();
        this.messageInfoList.addAll(messageInfoList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_msg, parent, false);
        return new MessageViewHolder(view);
    }

    private int[] bgs = new int[]{
            R.drawable.bg_surname_one, R.drawable.bg_surname_two,
            R.drawable.bg_surname_three, R.drawable.bg_surname_four,
            R.drawable.bg_surname_five
    };

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageInfo info = messageInfoList.get(position);


        // Only a chat type of exactly "group" takes the group name and avatar. Any other value,
        // null included, is shown as a one-to-one chat.
        if ("group".equals(info.getChatType())) {
            holder.tvName.setText(info.getGroupName());

            Glide.with(holder.itemView.getContext())
                    .load(info.getGroupAvatar())
                    .apply(GlideUtils.getGlideOptions(R.mipmap.icon_qtx))
                    .into(holder.ivAvatar);
        } else {
            holder.tvName.setText(info.getTalkerName());

            Glide.with(holder.itemView.getContext())
                    .load(info.getTalkerAvatar())
                    .apply(GlideUtils.getGlideOptions())
                    .into(holder.ivAvatar);
        }
        holder.tvMsgDate.setText(DateUtils.convertTimeMillisecond(info.getTime()));
        holder.tvMsgTitle.setText(info.getText());

        // A count of zero leaves the badge text empty. Any other count, for example 3, is shown as
        // the text "3".
        if (info.getUnReadNumber() == 0) {
            holder.tvMsgNumber.setText("");
        } else {
            holder.tvMsgNumber.setText(info.getUnReadNumber() + "");
        }

        // The listeners are set again on every bind, and the current MessageInfo is stored as each
        // view's tag. A recycled holder therefore reports the item it most recently displayed.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, (MessageInfo) v.getTag());
                }
            }
        });
        holder.llContent.setTag(info);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemDelete(v, (MessageInfo) v.getTag());
                }
            }
        });
        holder.btnDelete.setTag(info);
    }

    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }


    public interface OnItemClickListener {

        void onItemClick(View v, MessageInfo messageInfo);

        void onItemDelete(View v, MessageInfo messageInfo);
    }

    /**
     * Holds the views of one row. The constructor scales the row with AutoUtils before ButterKnife
     * fills the annotated fields.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_content)
        RelativeLayout llContent;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;

        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;

        @BindView(R.id.tv_msg_number)
        TextView tvMsgNumber;

        @BindView(R.id.btn_del)
        Button btnDelete;

        public MessageViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
