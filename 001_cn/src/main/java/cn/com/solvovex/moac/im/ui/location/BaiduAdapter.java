package cn.com.solvovex.moac.im.ui.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Places to pick from: name and address, the selected one ticked. Each row's tag is its index.
 */
public class BaiduAdapter extends RecyclerView.Adapter<BaiduAdapter.PoiViewHolder> {

    private Context context;
    private List<PoiInfo> poiInfos;
    private int selectPosition = -1;
    private OnItemClicklistener onItemClicklistener;

    public BaiduAdapter(Context context, List<PoiInfo> poiInfos) {
        this.context = context;
        this.poiInfos = poiInfos;
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Selects a row (-1 for none) and redraws the list.
     */
    public void initSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baidu_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(final PoiViewHolder holder, int position) {
        PoiInfo poiInfo = poiInfos.get(position);
        holder.tvPoiName.setText(poiInfo.name);
        holder.tvPoiAddress.setText(poiInfo.address);
        holder.ivPoiSelected.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelectPosition((Integer) v.getTag());
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    static class PoiViewHolder extends RecyclerView.ViewHolder {
        TextView tvPoiName, tvPoiAddress;
        ImageView ivPoiSelected;

        PoiViewHolder(View itemView) {
            super(itemView);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
            tvPoiAddress = itemView.findViewById(R.id.tv_poi_address);
            ivPoiSelected = itemView.findViewById(R.id.iv_poi_selected);
        }
    }

    public interface OnItemClicklistener {
        void onItemClick(View view);
    }
}
