package cn.com.solvovex.moac.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.ui.home.modules.commonfunction.FuncGridVHFactory;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.utils.BadgeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of function entries: icon, name and badge per cell, a click runs the function. The bottom
 * divider is hidden on the last row. Badge numbers arrive through the Notifier by function id.
 */
public class FunAbleAdapter extends RecyclerView.Adapter<FunAbleAdapter.ViewHolder> implements BadgeUtil.UpdateAble {

  private final ViewHolderFactory factory;
  private final List<FunctionTemp> functions;
  private final int columns;
  private final Map<String, Integer> badgeNumbers = new HashMap<>();

  public FunAbleAdapter(List<FunctionTemp> functions, int columns) {
    this(new FuncGridVHFactory(), functions, columns);
  }

  public FunAbleAdapter(ViewHolderFactory factory, List<FunctionTemp> functions, int columns) {
    this.factory = factory;
    this.functions = functions;
    this.columns = columns;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return factory.create(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final FunctionTemp function = functions.get(position);
    if (holder.iconIv != null) holder.iconIv.setImageResource(function.getIcon());
    if (holder.nameTv != null) holder.nameTv.setText(function.getName());
    if (holder.vDividerBottom != null) {
      int lastRowStart = (getItemCount() - 1) / columns * columns;
      holder.vDividerBottom.setVisibility(position >= lastRowStart ? View.INVISIBLE : View.VISIBLE);
    }
    if (holder.badge != null) {
      Integer number = badgeNumbers.get(function.getId());
      holder.badge.setBadgeId(function.getId());
      holder.badge.setBadgeNumber(number == null ? 0 : number);
    }
    holder.itemView.setOnClickListener(function);
  }

  @Override
  public int getItemCount() {
    return functions.size();
  }

  /**
   * Shows a new list of functions, e.g. after the common functions were edited.
   */
  public void update(List<FunctionTemp> newFunctions) {
    functions.clear();
    functions.addAll(newFunctions);
    notifyDataSetChanged();
  }

  @Override
  public void update(BadgeNumberResponse.BadgeNumber badgeNumber) {
    for (int i = 0; i < functions.size(); i++) {
      if (functions.get(i).getId().equals(badgeNumber.getBadgeId())) {
        badgeNumbers.put(badgeNumber.getBadgeId(), badgeNumber.getSl());
        notifyItemChanged(i);
      }
    }
  }

  /**
   * Cell of the grid; subclasses look up the views they have.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    protected ImageView iconIv;
    protected TextView nameTv;
    protected View vDividerBottom;
    protected BadgeUtil.Badge badge;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Builds the cells of one layout.
   */
  public abstract static class ViewHolderFactory {
    public abstract ViewHolder create(ViewGroup parent, int viewType);
  }
}
