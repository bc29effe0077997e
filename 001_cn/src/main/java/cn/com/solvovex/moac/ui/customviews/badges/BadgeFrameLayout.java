package cn.com.solvovex.moac.ui.customviews.badges;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.utils.BadgeUtil;

/**
 * 角标容器：在右上角用红色圆点显示其角标id（功能id）的数字，0 不显示。
 */
public class BadgeFrameLayout extends FrameLayout implements BadgeUtil.Badge {

    private final BadgeRadioButton.BadgePainter painter;
    private String badgeId;

    public BadgeFrameLayout(Context context) {
        this(context, null);
    }

    public BadgeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new BadgeRadioButton.BadgePainter(context);
        setWillNotDraw(false);
    }

    @Override
    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    @Override
    public void setBadgeNumber(int number) {
        painter.number = number;
        invalidate();
    }

    @Override
    public void update(BadgeNumberResponse.BadgeNumber badgeNumber) {
        if (badgeId != null && badgeId.equals(badgeNumber.getBadgeId())) {
            setBadgeNumber(badgeNumber.getSl());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        painter.draw(canvas, getWidth() - 10 * density, 10 * density);
    }
}
