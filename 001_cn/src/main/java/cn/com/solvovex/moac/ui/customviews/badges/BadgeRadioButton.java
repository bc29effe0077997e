package cn.com.solvovex.moac.ui.customviews.badges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.utils.BadgeUtil;

/**
 * 主界面页签按钮，右上角用红色圆点显示其页签id的角标数（超过 99 显示 99+，0 不显示）。
 */
public class BadgeRadioButton extends AppCompatRadioButton implements BadgeUtil.Badge {

    private final BadgePainter painter;
    private String badgeId;

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        painter = new BadgePainter(context);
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        painter.draw(canvas, getWidth() * 3 / 4f, getHeight() / 5f);
    }

    /**
     * 画角标：红底白字的圆（或圆角条）
     */
    static class BadgePainter {
        private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        int number;

        BadgePainter(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            radius = 8 * density;
            bg.setColor(Color.RED);
            text.setColor(Color.WHITE);
            text.setTextSize(10 * density);
            text.setTextAlign(Paint.Align.CENTER);
        }

        void draw(Canvas canvas, float cx, float cy) {
            if (number <= 0) {
                return;
            }
            String label = number > 99 ? "99+" : String.valueOf(number);
            float half = Math.max(radius, text.measureText(label) / 2 + radius / 2);
            canvas.drawRoundRect(cx - half, cy - radius, cx + half, cy + radius, radius, radius, bg);
            Paint.FontMetrics fm = text.getFontMetrics();
            canvas.drawText(label, cx, cy - (fm.ascent + fm.descent) / 2, text);
        }
    }
}
