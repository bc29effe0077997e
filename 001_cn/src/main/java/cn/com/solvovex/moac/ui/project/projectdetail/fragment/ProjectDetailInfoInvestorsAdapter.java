/*
 * Lists a project's investors, one row per entry, and computes each investor's share of the
 * project total xmje passed in by the fragment. The total is parsed once in the constructor. Each
 * row parses its own tzed and shows tzed divided by the total as a percentage, limited to the
 * range 0–100%. A divider shows below every row except the last.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailInfoResponse;

import java.text.DecimalFormat;
import java.util.List;

public class ProjectDetailInfoInvestorsAdapter extends RecyclerView.Adapter<ProjectDetailInfoInvestorsAdapter.VH> {

  private List<ProjectDetailInfoResponse.ProjectInvestor> investors;
  /**
   * Parsed once in the constructor. A null or non-numeric string falls back to 0, which leaves the
   * share column blank on every row.
   */
  private double xmje; //用于计算投资占比

  public ProjectDetailInfoInvestorsAdapter(
      List<ProjectDetailInfoResponse.ProjectInvestor> investors, String xmje) {
    this.investors = investors;
    try {
      // Double.valueOf throws NullPointerException for null and NumberFormatException for text
      // such as "abc". Both land in the catch.
      this.xmje = Double.valueOf(xmje);
    } catch (Exception e) {
      this.xmje = 0;
    }
  }

  @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
    return new VH(view);
  }

  @Override public void onBindViewHolder(VH holder, int position) {
    ProjectDetailInfoResponse.ProjectInvestor investor = investors.get(position);
    holder.tzfTv.setText(investor.getTzfmc());
    holder.tzfxzTv.setText(investor.getTzfxz());
    holder.tzfxzxqTv.setText(investor.getTzfxzxq());
    holder.zjxzTv.setText(investor.getZjxz());
    String tzedStr = investor.getTzed();
    holder.tzedTv.setText(tzedStr);
    double tzedDouble = 0;
    try {
      // A null or unparsable tzed counts as 0 for the share, while its raw text still shows in
      // tzedTv.
      tzedDouble = Double.valueOf(tzedStr);
    } catch (Exception e) {
    }
    //投资占比 = 投资额/项目总金额
    if (xmje > 0 && tzedDouble >= 0) {
      // Example: xmje "200" with tzed "50" gives 0.25, shown as "25%". A tzed of "300" gives 1.5,
      // which is cut to 1 and shown as "100%".
      double tzed = tzedDouble / xmje;
      if (tzed < 0) {
        tzed = 0;
      } else if (tzed > 1) {
        tzed = 1;
      }
      String tzzbStr = formatPercent(tzed);
      holder.tzzbTv.setText(tzzbStr);
    } else {
      // Rows are recycled, so the share text is cleared here rather than keeping a previous row's
      // value.
      holder.tzzbTv.setText("");
    }
    // Only the last row hides its divider. Recycled holders need both branches to reset
    // visibility.
    if (position != investors.size() - 1) {
      holder.divider.setVisibility(View.VISIBLE);
    } else {
      holder.divider.setVisibility(View.GONE);
    }
  }

  /**
   * 数字转为百分比
   */
  private String formatPercent(double percent) {
    // The % suffix makes DecimalFormat multiply by 100, and "##.##" keeps at most two decimals, so
    // one third becomes "33.33%".
    DecimalFormat df1 = new DecimalFormat("##.##%");
    return df1.format(percent);
  }

  @Override public int getItemCount() {
    // A null list yields zero rows.
    return investors == null ? 0 : investors.size();
  }


  class VH extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tzf) TextView tzfTv;
    @BindView(R.id.tv_tzfxz) TextView tzfxzTv;
    @BindView(R.id.tv_tzfxzxq) TextView tzfxzxqTv;
    @BindView(R.id.tv_zjxz) TextView zjxzTv;
    @BindView(R.id.tv_tzed) TextView tzedTv;
    @BindView(R.id.tv_tzzb) TextView tzzbTv;
    @BindView(R.id.divider) View divider;


    public VH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
