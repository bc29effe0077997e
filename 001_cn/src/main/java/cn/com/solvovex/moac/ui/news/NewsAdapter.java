package cn.com.solvovex.moac.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.NewsItem;

import java.util.List;

/**
 * News rows.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<NewsItem> list;

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public NewsAdapter(List<NewsItem> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsItem item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getFromuser() + "  " + item.getCjrq()
                + "\n" + item.getContent());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
