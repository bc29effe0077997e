/*
 * Shows one row per meeting room and, when a row's arrow is tapped, expands it into one child row
 * per reservation. Expansion state lives in expandMap keyed by adapter position; onBindViewHolder,
 * checkStatus and collapseAll read it, and refresh clears it together with the list. Room, call,
 * edit and delete taps all reach the single onClick, which passes the tag stored on the tapped
 * view to OnRoomItemClickListener. collapseAll needs the RecyclerView saved in
 * onAttachedToRecyclerView.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetMeetingRoomResponse;
import cn.com.solvovex.moac.utils.DateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议室
 */
public class MeetingRoomAdapter extends RecyclerView.Adapter<MeetingRoomAdapter.ViewHolder> implements View.OnClickListener {
    private static final String TAG = "MeetingRoomAdapter";
    /**
     * Maps adapter position to an expanded flag; a missing entry counts as collapsed. The keys are
     * positions, not room numbers, so they only make sense for the list they were built against,
     * which is why refresh clears the map.
     */
    private Map<Integer, Boolean> expandMap = new HashMap<>();

    private List<GetMeetingRoomResponse.MeetingRoom> roomList;

    /**
     * Used to inflate reservation rows and to resolve the red and green colours.
     */
    private Context context;

    // 定义点击互调接口
    public interface OnRoomItemClickListener {
        /**
         * roomNo comes from the row's tag, phone from the call icon's tag, and sqid from the edit
         * or delete icon's tag.
         */
        void onItemClick(String roomNo);

        void onItemCallClick(String phone);

        void onItemDeleteClick(String sqid);

        void onItemEditClick(String sqid);
    }

    private OnRoomItemClickListener listener;

    public void setOnRoomItemClickListener(OnRoomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set on attach; collapseAll dereferences it, so collapseAll may only run after the adapter is
     * attached.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    /**
     * Keeps the passed list itself; refresh later empties and refills this same instance.
     */
    public MeetingRoomAdapter(List<GetMeetingRoomResponse.MeetingRoom> roomList, Context context) {
        this.roomList = roomList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_meeting_room, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Row taps go to onClick, which reads the room number set as the row tag in
        // onBindViewHolder.
        holder.rlMeetingRoomItem.setOnClickListener(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When yysl is 0 or less the arrow's frame is gone, so the row offers no way to expand;
        // any positive count, for example 3, shows it.
        GetMeetingRoomResponse.MeetingRoom room = roomList.get(position);
        String mc = room.getMc();
        holder.tvMeetingRoomName.setText(mc);
        // 会议室预约人数
        // (each control's frame holds its word, so the two show and hide together)
        if (room.getYysl() > 0) {
            ((View) holder.ivMeetingRoomRightArrow.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) holder.ivMeetingRoomRightArrow.getParent()).setVisibility(View.GONE);
        }
        // 红色
        if (room.getSyzt().equals("1")) {
            // A syzt of "1" picks red for the indicator and the left divider, and any other value
            // picks green; expandItem applies the same rule to each reservation row.
            holder.ivMeetingRoomIndicator.setImageResource(R.mipmap.icon_indicate_red);
            holder.viewMeetingRoomLeftDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.time_line_red));
        } else {// 绿色
            holder.ivMeetingRoomIndicator.setImageResource(R.mipmap.icon_indicate_green);
            holder.viewMeetingRoomLeftDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.time_line_green));
        }

        // 设置右箭头点击事件
        holder.ivMeetingRoomRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and the listener is replaced on every
                // bind, so it always follows the holder's current row.
                checkStatus(position, holder);
            }
        });
        // Rebuilds the child rows for this position, so a recycled holder keeps nothing from the
        // row it showed before.
        if (expandMap.get(position) != null && expandMap.get(position)) {
            // expandItem only appends child rows, so the old ones are cleared first to avoid
            // duplicates.
            holder.llChild.removeAllViews();
            expandItem(position, holder);
        } else {
            // A missing or false entry collapses the row, which also removes any child rows left
            // over from the holder's previous position.
            collapseItem(position, holder);
            // a bound row keeps the line under it as laid out
            holder.viewMeetingRoomLeftDivider.setVisibility(View.VISIBLE);
        }
        // 记录会议室ID
        holder.rlMeetingRoomItem.setTag(room.getRoomno());
    }

    /**
     * Toggles one row. For position 2, the first tap finds no entry, stores true and expands; the
     * second sees true, collapses and stores false; the third sees false, expands and stores true.
     */
    private void checkStatus(int position, ViewHolder holder) {
        if (expandMap.get(position) == null) {
            expandMap.put(position, true);
            expandItem(position, holder);
        } else {
            if (expandMap.get(position)) {
                collapseItem(position, holder);
            } else {
                expandItem(position, holder);
            }
            expandMap.put(position, !expandMap.get(position));
        }
    }

    /**
     * Returns the row to the down arrow and its label, empties llChild, and hides both llChild and
     * the left divider.
     */
    private void collapseItem(int position, ViewHolder holder) {
        holder.viewMeetingRoomLeftDivider.setVisibility(View.GONE);
        holder.ivMeetingRoomRightArrow.setImageResource(R.mipmap.icon_arrow_down_gray);
        ((TextView) holder.itemView.findViewById(R.id.tv_meeting_room_rightarrow)).setText("展开");
        holder.llChild.removeAllViews();
        holder.llChild.setVisibility(View.GONE);
    }

    /**
     * Holders are looked up by adapter position; rows that are not attached are skipped.
     */
    public void collapseAll() {
        // Only entries marked true are visited, and the map itself is left unchanged; refresh
        // clears it right afterwards.
        for (Map.Entry<Integer, Boolean> entry : this.expandMap.entrySet()) {
            if (entry.getValue()) {
                // Returns null for a position with no laid-out holder, such as a row scrolled off
                // screen; that row is collapsed later by onBindViewHolder once the map no longer
                // marks it.
                RecyclerView.ViewHolder found = this.mRecyclerView.findViewHolderForAdapterPosition(entry.getKey());
                View itemView = found == null ? null : found.itemView;
                if (itemView != null) {
                    // Yields the same holder found above, cast to this adapter's ViewHolder.
                    ViewHolder holder = (ViewHolder) this.mRecyclerView.getChildViewHolder(itemView);
                    if (holder != null) {
                        collapseItem(entry.getKey(), holder);
                    }
                }
            }
        }
    }

    /**
     * Adds one inflated child row per reservation to llChild and never clears it, so callers must
     * start from an empty container, as collapseItem and the clear in onBindViewHolder provide.
     */
    private void expandItem(final int position, final ViewHolder holder) {
        GetMeetingRoomResponse.MeetingRoom room = roomList.get(position);
        List<GetMeetingRoomResponse.MeetingRoom.MeetingRoomReserve> reserveList = room.getReserveList();

        holder.llChild.setVisibility(View.VISIBLE);
        holder.viewMeetingRoomLeftDivider.setVisibility(View.VISIBLE);
        holder.ivMeetingRoomRightArrow.setImageResource(R.mipmap.icon_arrow_up_gray);
        ((TextView) holder.itemView.findViewById(R.id.tv_meeting_room_rightarrow)).setText("收起");
        // An empty reservation list still leaves llChild visible and the arrow pointing up, just
        // with no rows in it.
        if (reserveList.size() > 0) {
            for (int i = 0; i < reserveList.size(); i++) {
                final GetMeetingRoomResponse.MeetingRoom.MeetingRoomReserve reserve = reserveList.get(i);

                // With attachToRoot false, the row gets llChild's layout params and is then added
                // explicitly at the end of the loop.
                View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_room_child, holder.llChild, false);

                ImageView ivEdit = (ImageView) view.findViewById(R.id.iv_meeting_room_edit);
                ImageView ivCall = (ImageView) view.findViewById(R.id.iv_meeting_room_call);
                ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_meeting_room_delete);
                TextView tvUsername = (TextView) view.findViewById(R.id.tv_meeting_room_username);
                // tvDate gets the start and end times, each passed to DateUtils.format with input
                // pattern yyyyMMddHHmmss and output pattern MM-dd HH:mm, joined by " - ".
                TextView tvDate = (TextView) view.findViewById(R.id.tv_meeting_room_date);
                View viewLeftDivider = view.findViewById(R.id.item_left_divider);
                // Each child divider follows the parent room's syzt, so it matches the colour of
                // the room row.
                if ("1".equals(room.getSyzt())) {
                    viewLeftDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.time_line_red));
                } else {
                    viewLeftDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.time_line_green));
                }
                //时间
                tvDate.setText(DateUtils.format(reserve.getKssj(), "yyyyMMddHHmmss", "MM-dd HH:mm") + " - " +
                        DateUtils.format(reserve.getJssj(), "yyyyMMddHHmmss", "MM-dd HH:mm"));

                // 本人还是他人
                if (reserve.getSqr().equals(MvpApp.instance.getCurrentUser().getEmpno())) {
                    //本人
                    ((View) ivDelete.getParent()).setVisibility(View.VISIBLE);
                    ((View) ivEdit.getParent()).setVisibility(View.VISIBLE);
                    ((View) ivCall.getParent()).setVisibility(View.GONE);
                    // A reservation whose sqr equals the current user's empno counts as the user's
                    // own: edit and delete are shown, call is hidden, and this label replaces
                    // sqrname.
                    tvUsername.setText("我");
                } else {
                    ((View) ivDelete.getParent()).setVisibility(View.GONE);
                    ((View) ivEdit.getParent()).setVisibility(View.GONE);
                    ((View) ivCall.getParent()).setVisibility(View.VISIBLE);
                    // For someone else's reservation only the call frame is visible, and the row
                    // shows sqrname.
                    tvUsername.setText(reserve.getSqrname());
                }
                //添加点击事件
                ivEdit.setTag(reserve.getSqid());
                // The edit and delete tags both carry sqid and the call tag carries sqrmphone;
                // onClick tells them apart by view id.
                ivEdit.setOnClickListener(MeetingRoomAdapter.this);
                ivCall.setTag(reserve.getSqrmphone());
                ivCall.setOnClickListener(MeetingRoomAdapter.this);
                ivDelete.setTag(reserve.getSqid());
                ivDelete.setOnClickListener(MeetingRoomAdapter.this);

                holder.llChild.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every tap is ignored.
        if (listener == null) {
            return;
        }
        // Tags were set in onBindViewHolder for the row and in expandItem for the icons, and are
        // read back here as String.
        switch (v.getId()) {
            case R.id.rl_meeting_room_item:
                listener.onItemClick((String) v.getTag());
                break;
            case R.id.iv_meeting_room_call:
                listener.onItemCallClick((String) v.getTag());
                break;
            case R.id.iv_meeting_room_delete:
                listener.onItemDeleteClick((String) v.getTag());
                break;
            case R.id.iv_meeting_room_edit:
                listener.onItemEditClick((String) v.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Collapses bound rows while the old state is still known, clears the position-keyed flags,
     * refills the same list instance, then rebinds everything, so every row comes back collapsed.
     */
    public void refresh(List<GetMeetingRoomResponse.MeetingRoom> roomList) {
        collapseAll();
        expandMap.clear();
        this.roomList.clear();
        this.roomList.addAll(roomList);
        notifyDataSetChanged();
    }

    /**
     * Holds a room row's views; llChild receives the reservation rows built by expandItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_meeting_room_child)
        public LinearLayout llChild;
        @BindView(R.id.tv_meeting_room_name)
        public TextView tvMeetingRoomName;
        @BindView(R.id.iv_meeting_room_indicator)
        public ImageView ivMeetingRoomIndicator;
        @BindView(R.id.view_meeting_room_leftdivider)
        public View viewMeetingRoomLeftDivider;
        @BindView(R.id.iv_meeting_room_rightarrow)
        public ImageView ivMeetingRoomRightArrow;
        @BindView(R.id.rl_meeting_room_item)
        RelativeLayout rlMeetingRoomItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the row's sizes before ButterKnife binds the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
