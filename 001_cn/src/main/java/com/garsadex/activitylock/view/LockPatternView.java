package com.garsadex.activitylock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.ssl.vpn.common.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 pattern pad of the lock page. The cells touched in one stroke are reported to the
 * PatternListener as a list of cell numbers (0-8, row by row).
 */
public class LockPatternView extends View {
    private final CircleState[] cells = new CircleState[9];
    private final List pattern = new ArrayList();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        super(context);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new CircleState();
        }
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /** Clears the drawn pattern and tells the listener. */
    public void clearPattern() {
        reset();
        if (listener != null) {
            listener.onPatternReset();
        }
    }

    /** Clears the drawn pattern. */
    public void reset() {
        pattern.clear();
        for (CircleState cell : cells) {
            cell.selected = false;
            cell.radius = 0f;
            cell.offset = 0f;
        }
        displayMode = DisplayMode.Correct;
        touchX = touchY = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(w > 0 ? w : LayoutUtils.dpToPx(300), h > 0 ? h : LayoutUtils.dpToPx(300));
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        return (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (cell / 3 + 0.5f) * cellSize();
    }

    private int hit(float x, float y) {
        float size = cellSize();
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy < size * size * 0.09f) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                invalidate();
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternComplete(new ArrayList(pattern));
                }
                return true;
            default:
                return true;
        }
    }

    private void addCell(float x, float y) {
        touchX = x;
        touchY = y;
        int cell = hit(x, y);
        if (cell >= 0 && !cells[cell].selected) {
            cells[cell].selected = true;
            pattern.add(Integer.valueOf(cell));
            float radius = cellSize() * 0.12f;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(100);
            animator.addUpdateListener(new CircleAnimationListener(this, cells[cell], radius * 1.5f, radius, 0f, 0f));
            animator.start();
            if (listener != null) {
                listener.onPatternProgress(new ArrayList(pattern));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? ThemeColors.ERROR : Color.WHITE;
        float size = cellSize();
        paint.setStrokeWidth(LayoutUtils.dpToPx(2f));
        for (int i = 0; i < 9; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(cells[i].selected ? color : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), size * 0.3f, paint);
            if (cells[i].selected) {
                paint.setStyle(Paint.Style.FILL);
                float r = cells[i].radius > 0 ? cells[i].radius : size * 0.12f;
                canvas.drawCircle(centerX(i), centerY(i) + cells[i].offset, r, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            int a = ((Integer) pattern.get(i - 1)).intValue();
            int b = ((Integer) pattern.get(i)).intValue();
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (!pattern.isEmpty() && touchX >= 0) {
            int last = ((Integer) pattern.get(pattern.size() - 1)).intValue();
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
