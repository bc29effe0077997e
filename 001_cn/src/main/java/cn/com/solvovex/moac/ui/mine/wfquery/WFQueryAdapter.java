/*
 * Shows a list of WFQueryData records in a RecyclerView and also tracks the paging state that
 * callers use to request more records. Each row gets its text from setData, and showSomeView then
 * chooses which field containers are shown based on the adapter's single WFQueryType key. setData
 * also stores the record in the row view's tag, and the click listeners attached in
 * onCreateViewHolder read it back from there. Callers read getCurPage and getpNum to build a
 * request, call increasePage or initCurPage as they page or reload, and change the list returned
 * by getData.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.WFQueryResponse;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class WFQueryAdapter extends RecyclerView.Adapter<WFQueryAdapter.ViewHolder> {

    /**
     * Never null after construction, because the constructor substitutes an empty ArrayList;
     * getData hands out this same instance.
     */
    private List<WFQueryResponse.WFQueryData> data;
    private WFQueryType type;
    /**
     * One-based page number. It is volatile so getCurPage can read it without a lock, while every
     * write happens under synchronized(this).
     */
    private volatile int page = 1;
    /**
     * Page size sent with each request through getpNum; it is fixed at 10.
     */
    private final int pNum = 10;
    private OnItemClickListener onItemClickListener;
    private OnWFLongClickListener onWFLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(WFQueryResponse.WFQueryData data);
    }
    public interface OnWFLongClickListener{
        void onItemLongClick(WFQueryResponse.WFQueryData data);
    }

    /**
     * A null list is replaced so that onBindViewHolder, getItemCount and getData can rely on a
     * real list.
     */
    public WFQueryAdapter(WFQueryType type, List<WFQueryResponse.WFQueryData> data, OnItemClickListener onItemClickListener, OnWFLongClickListener onWFLongClickListener) {
        this.type = type;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.onItemClickListener = onItemClickListener;
        this.onWFLongClickListener = onWFLongClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder, not per bind. They report whatever record
        // setData last put in the tag, so a recycled row reports the record it currently shows.
        ViewHolder viewHolder = new ViewHolder(parent);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick((WFQueryResponse.WFQueryData) view.getTag());

            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed when no listener is set;
                // returning true marks it handled.
                if (onWFLongClickListener == null)
                    return false;
                onWFLongClickListener.onItemLongClick((WFQueryResponse.WFQueryData) view.getTag());
                return true;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both calls run on every bind because rows are recycled, and a reused view would
        // otherwise keep the previous row's text and visibility.
        holder.setData(data.get(position), type);
        holder.showSomeView(type);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<WFQueryResponse.WFQueryData> getData() {
        return this.data;
    }

    /**
     * Resets paging to the first page and returns 1, for a fresh load. It shares the lock with
     * increasePage, so a reset cannot interleave with an increment.
     */
    public int initCurPage() {
        synchronized (this) {
            page = 1;
            return page;
        }
    }

    public int getCurPage() {
        return page;
    }

    /**
     * page++ is a read followed by a write, which volatile alone does not make atomic; the lock
     * covers it.
     */
    public void increasePage() {
        synchronized (this) {
            page++;
        }
    }

    /**
     * Returns an empty string instead of failing when the adapter was built without a type.
     */
    public String getTypeKey() {
        if (type != null)
            return type.getKey();
        return "";
    }

    public int getpNum() {
        return pNum;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvFqr, tvKqsj, tvBjsj, tvCsr, tvCssj, tvZhs, tvDqhj, tvDqblr;
        TextView tvFqrLabel, tvKqsjLabel;
        LinearLayout llFqr, llBjsj, llCsr, llCssj, llKqsj, llZhs, llDqhj, llDqblr;
        ImageView ivState;

        public ViewHolder(ViewGroup parent) {
            // Inflates with the parent so its layout params apply, but with attachToRoot false
            // because RecyclerView adds the view itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wfquery, parent, false));
        }

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);

            tvTitle = view.findViewById(R.id.tv_title);
            tvFqr = view.findViewById(R.id.tv_fqr);
            tvKqsj = view.findViewById(R.id.tv_kqsj);
            tvBjsj = view.findViewById(R.id.tv_bjsj);
            tvCsr = view.findViewById(R.id.tv_csr);
            tvCssj = view.findViewById(R.id.tv_cssj);
            tvZhs=view.findViewById(R.id.tv_zhs);
            tvDqhj=view.findViewById(R.id.tv_dqhj);
            tvDqblr=view.findViewById(R.id.tv_dqblr);

            llFqr = view.findViewById(R.id.ll_fqr_content);
            llBjsj = view.findViewById(R.id.ll_bjsj_content);
            llCsr = view.findViewById(R.id.ll_csr);
            llCssj = view.findViewById(R.id.ll_cssj);
            llKqsj = view.findViewById(R.id.ll_kqsj);
            llZhs=view.findViewById(R.id.ll_zhs_content);
            llDqhj=view.findViewById(R.id.ll_dqhj_content);
            llDqblr=view.findViewById(R.id.ll_dqblr_content);

            tvFqrLabel = view.findViewById(R.id.tv_fqr_label);
            tvKqsjLabel = view.findViewById(R.id.tv_kqsj_label);
            ivState=view.findViewById(R.id.iv_state);
        }

        public void setData(WFQueryResponse.WFQueryData data, WFQueryType type) {
            // The stamp image appears only for the "wfq" and "csw" keys, and only when getBjsj is
            // neither null nor empty. Every branch sets the visibility explicitly so that a
            // recycled row cannot keep a stamp.
            if(type.getKey().equals("wfq") || type.getKey().equals("csw")) {
                if (!TextUtils.isEmpty(data.getBjsj())) {
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_stamp_ybj);
                } else {
                    ivState.setVisibility(View.GONE);
                }
            }else{
                ivState.setVisibility(View.GONE);
            }
            // All fields are filled whatever the type; showSomeView hides the containers a type
            // does not use.
            tvZhs.setText(data.getZhs());
            tvDqhj.setText(data.getDqhj());
            tvDqblr.setText(data.getDqblrxm());

            tvTitle.setText(data.getPdlabel());
            tvFqr.setText(data.getEmpname());
            tvKqsj.setText(data.getKqsj_content());
            tvBjsj.setText(data.getBjsj_content());

            tvCsr.setText(data.getEmpname());
            tvCssj.setText(data.getCssj_content());

            // The click listeners from onCreateViewHolder read this tag.
            itemView.setTag(data);
        }

        /**
         * Each case sets seven of the eight containers; llZhs is never changed here. An unmatched
         * key changes nothing and leaves the previous visibility in place.
         */
        public void showSomeView(WFQueryType type) {
            switch (type.getKey()) {
                // For example, with "wzb" the rows show the llFqr, llKqsj, llDqblr and llDqhj
                // containers and hide the llBjsj, llCsr and llCssj containers.
                case "wzb":
                    llBjsj.setVisibility(View.GONE);
                    llFqr.setVisibility(View.VISIBLE);
                    llKqsj.setVisibility(View.VISIBLE);
                    llDqblr.setVisibility(View.VISIBLE);
                    llDqhj.setVisibility(View.VISIBLE);

                    llCsr.setVisibility(View.GONE);
                    llCssj.setVisibility(View.GONE);
                    break;
                case "wfq":
                    llKqsj.setVisibility(View.VISIBLE);
                    llBjsj.setVisibility(View.VISIBLE);
                    llDqblr.setVisibility(View.GONE);
                    llDqhj.setVisibility(View.GONE);

                    llFqr.setVisibility(View.GONE);
                    llCsr.setVisibility(View.GONE);
                    llCssj.setVisibility(View.GONE);
                    break;
                // "csw" is the only case that shows llCsr and llCssj, and it hides the other five
                // containers it sets.
                case "csw":
                    llBjsj.setVisibility(View.GONE);
                    llFqr.setVisibility(View.GONE);
                    llKqsj.setVisibility(View.GONE);
                    llDqblr.setVisibility(View.GONE);
                    llDqhj.setVisibility(View.GONE);

                    llCsr.setVisibility(View.VISIBLE);
                    llCssj.setVisibility(View.VISIBLE);
                    break;
                case "wbj":
                    llFqr.setVisibility(View.VISIBLE);
                    llKqsj.setVisibility(View.VISIBLE);
                    llBjsj.setVisibility(View.VISIBLE);
                    llDqblr.setVisibility(View.GONE);
                    llDqhj.setVisibility(View.GONE);

                    llCsr.setVisibility(View.GONE);
                    llCssj.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
