package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.FunAbleAdapter;
import cn.com.solvovex.moac.utils.BadgeUtil;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * One grid cell: scales the inflated view with AutoUtils, then fills the base holder's icon, name,
 * bottom-divider and badge fields from child views by id. The badge view must be a
 * BadgeUtil.Badge, or the cast throws.
 */
public class FuncGridVH extends FunAbleAdapter.ViewHolder {

    FuncGridVH(View view) {
        super(view);
        AutoUtils.autoSize(view);
        iconIv = (ImageView) view.findViewById(R.id.iv_icon);
        nameTv = (TextView) view.findViewById(R.id.tv_name);

        vDividerBottom = view.findViewById(R.id.v_divider_bottom);

        badge = (BadgeUtil.Badge) view.findViewById(R.id.badge);
    }
}
