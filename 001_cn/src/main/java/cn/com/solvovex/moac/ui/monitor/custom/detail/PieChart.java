/*
 * Draws the chart data as a pie. Each item becomes a filled wedge sized by its share of sumVal,
 * starting at 12 o'clock and going clockwise, with a bent leader line and the item's flag drawn
 * outside the wedge. onDraw recomputes the geometry and colours, draws the wedges, then draws the
 * lines and labels; the line pass moves the origin to the centre and back. Colours cycle through
 * eight entries by item index.
 */
package cn.com.solvovex.moac.ui.monitor.custom.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.com.solvovex.moac.ui.monitor.custom.Chart;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart {

    private float centerX;
    private float centerY;
    private float mRadius;
    private float mStartAngle;
    private float mTextSize;
    private RectF mOval;
    private Paint mPaint;
    private Paint mTextPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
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
        super.onDraw(canvas);
        // Empty data is given three sample items that stay stored in the chart data, so this
        // branch runs only while no data is present.
        if (getChartData().getItems().size() == 0) {
            List<ChartData.DataItem> items = new ArrayList<>();
            items.add(new ChartData.DataItem("条目1", 85));
            items.add(new ChartData.DataItem("条目2", 10));
            items.add(new ChartData.DataItem("条目3", 5));
            // setItems is called before drawing so sumVal is 100 by the time the wedges divide by
            // it.
            getChartData().setItems(items);
            drawPrepare(items);
            drawArc(canvas, items);
            drawLine(canvas, items);
        }
        drawPrepare(getChartData().getItems());
        drawArc(canvas, getChartData().getItems());
        drawLine(canvas, getChartData().getItems());
    }

    private void drawPrepare(List<ChartData.DataItem> items) {
        if (items.size() == 0) {
            return;
        }
        centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) * 1f / 2;
        centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) * 1f / 2;
        mRadius = Math.min(centerX * 2 / 3, centerY * 2 / 3);
        // -90° is 12 o'clock on the canvas, so the first wedge starts at the top.
        mStartAngle = -90f;
        mTextSize = 25f;

        mOval = new RectF(centerX - mRadius,
                centerY - mRadius,
                centerX + mRadius,
                centerY + mRadius);

        mPaint = mPaint == null ? new Paint() : mPaint;
        // FILL together with useCenter=true in drawArc makes solid wedges.
        mPaint.setStyle(Paint.Style.FILL);

        mTextPaint = mTextPaint == null ? new Paint() : mTextPaint;
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStrokeWidth(3f);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);

        getColors().clear();
        getColors().add(Color.parseColor("#FDAC0A"));
        getColors().add(Color.parseColor("#FC7E34"));
        getColors().add(Color.parseColor("#FC4E06"));
        getColors().add(Color.parseColor("#E92C04"));
        getColors().add(Color.parseColor("#DC4E1C"));
        getColors().add(Color.parseColor("#CF0008"));
        getColors().add(Color.parseColor("#953260"));
        getColors().add(Color.parseColor("#684BEB"));
    }

    private void drawArc(Canvas canvas, List<ChartData.DataItem> items) {
        if (items.size() == 0) {
            return;
        }
        float startAngle = mStartAngle;
        for (int i = 0; i < items.size(); i++) {
            float value = items.get(i).value;
            // Example: the values 85, 10 and 5 give 306°, 36° and 18°. The wedges start at -90°,
            // 216° and 252°, and the last one ends at 270°, which closes the circle.
            float sweepAngle = value / getChartData().getSumVal() * 360;
            mPaint.setColor(getColors().get(i % getColors().size()));
            canvas.drawArc(mOval, startAngle, sweepAngle, true, mPaint);
            startAngle += sweepAngle;
        }
    }

    private void drawLine(Canvas canvas, List<ChartData.DataItem> items) {
        if (items.size() == 0) {
            return;
        }
        canvas.translate(centerX, centerY);
        // The same paint was used for the filled wedges, so the line width is set only now, before
        // the leader lines.
        mPaint.setStrokeWidth(4f);
        float startAngle = mStartAngle;
        for (int i = 0; i < items.size(); i++) {
            ChartData.DataItem item = items.get(i);
            float sweepAngle = item.value / getChartData().getSumVal() * 360;
            float angle = startAngle;
            // The same index modulo the colour count picks each line's colour, so every line and
            // label matches its wedge.
            drawLine(canvas, angle, sweepAngle, item.flag, getColors().get(i % getColors().size()));
            startAngle += sweepAngle;
        }
        canvas.translate(centerX * -1f, centerY * -1f);
    }

    private void drawLine(Canvas canvas, float startAngle, float sweepAngle, String flag, int color) {
        mPaint.setColor(color);
        // (startAngle·2 + sweep)/2 is the wedge's middle angle; for the first sample item that is
        // -90 + 153 = 63°. The line runs from 10 inside the edge to 40 outside it.
        float startX = (float) ((mRadius - 10f) * Math.cos((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));
        float startY = (float) ((mRadius - 10f) * Math.sin((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));
        float endX = (float) ((mRadius + 40f) * Math.cos((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));
        float endY = (float) ((mRadius + 40f) * Math.sin((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));
        canvas.drawLine(startX, startY, endX, endY, mPaint);

        float pad = 20f;
        // A 20-unit horizontal stub continues away from the centre: right for the right half, left
        // for the left half.
        float padX = endX > 0f ? endX + pad : endX - pad;
        float padY = endY;

        canvas.drawLine(endX, endY, padX, padY, mPaint);

        Rect bounds = new Rect();
        mTextPaint.setColor(color);
        mTextPaint.getTextBounds(flag, 0, flag.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        int length = flag.length();
        // On the right, the text starts 25 past the elbow, which is 5 beyond the stub's end. On
        // the left, the text ends 25 before the elbow, so it sits outside the stub.
        float textX = (padX - endX) > 0f ? endX + 25f : endX - textWidth - 25f;
        // Lowering the baseline by half the text height roughly centres the label on the stub.
        float textY = endY + textHeight / 2;
        canvas.drawText(flag, 0, length, textX, textY, mTextPaint);
    }
}
