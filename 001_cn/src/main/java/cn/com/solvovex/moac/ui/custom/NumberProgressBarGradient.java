package cn.com.solvovex.moac.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条：已完成部分为由浅到深的渐变，其后显示百分数，剩余部分为灰色。
 */
public class NumberProgressBarGradient extends View {

    private static final int START_COLOR = Color.rgb(0x7F, 0xC8, 0xFF);
    private static final int END_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public NumberProgressBarGradient(Context context) {
        this(context, null);
    }

    public NumberProgressBarGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(END_COLOR);
        textPaint.setTextSize(10 * density);
    }

    /**
     * 0 到 100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float barHeight = textPaint.getTextSize() / 3f;
        float usable = right - left - textWidth - barHeight * 2;
        float reachedEnd = left + usable * progress / 100f;

        if (progress > 0) {
            barPaint.setShader(new LinearGradient(left, 0, Math.max(reachedEnd, left + 1), 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
            rect.set(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2);
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        }
        float textStart = reachedEnd + barHeight;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, textStart, cy - (fm.ascent + fm.descent) / 2, textPaint);

        float unreachedStart = textStart + textWidth + barHeight;
        if (unreachedStart < right) {
            barPaint.setShader(null);
            barPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            rect.set(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2);
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        }
    }
}
