/*
 * Chart subclass whose measure, layout and draw overrides only pass through to View, so it paints
 * nothing of its own.
 */
package cn.com.solvovex.moac.ui.monitor.custom.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cn.com.solvovex.moac.ui.monitor.custom.Chart;

public class BarChart extends Chart {


    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Neither the chart data nor the colour list is read here, so anything set on them has no
        // visible effect.
        super.onDraw(canvas);
    }

}
