/*
 * Draws a 270° gauge: a white background ring with ten coloured segments on top, the numbers 0 to
 * 10 inside the ring, and two fixed text lines in the centre. Each onDraw recomputes the geometry
 * from the current size, refills the colour list, then draws the ring first and the labels second.
 * The label pass moves the canvas origin to the centre and moves it back when done. No chart data
 * is read, so the gauge looks the same whatever data is set. Both paints are created once and
 * reused on later draws.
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

public class MeterChart extends Chart {

    private float centerX;
    private float centerY;
    private float mRadius;
    private float mStartAngle;
    private float mSweepAngle;
    /**
     * Used as the ring's stroke width and as the unit for moving labels and centre text inward
     * from the radius.
     */
    private float mOutSize;
    private float mTextSize;
    private RectF mOval;
    private Paint mPaint;
    private Paint mTextPaint;

    public MeterChart(Context context) {
        super(context);
    }

    public MeterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeterChart(Context context, AttributeSet attrs, int defStyleAttr) {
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
        drawPrepare();
        drawArc(canvas);
        drawNum(canvas);
    }

    private void drawPrepare() {
        centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) * 1f / 2;
        centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) * 1f / 2;
        // The radius is two thirds of the smaller half-size. Example: a 600×900 view with no
        // padding gives centerX 300, centerY 450 and a radius of min(200, 300) = 200.
        mRadius = Math.min(centerX * 2 / 3, centerY * 2 / 3);
        // Canvas angles run clockwise from 3 o'clock in degrees. Starting at 135° (lower left) and
        // sweeping 270° ends at 45° (lower right), which leaves the bottom quarter open.
        mStartAngle = 135f;
        mSweepAngle = 270f;
        mOutSize = 30f;
        mTextSize = 25f;

        mOval = new RectF(centerX - mRadius,
                centerY - mRadius,
                centerX + mRadius,
                centerY + mRadius);

        mPaint = mPaint == null ? new Paint() : mPaint;
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = mTextPaint == null ? new Paint() : mTextPaint;
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStrokeWidth(3f);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);

        // Clearing first keeps repeated draws from growing the list. Ten entries match the ten
        // segments, so i % size is just i.
        getColors().clear();
        getColors().add(Color.parseColor("#3FC394"));
        getColors().add(Color.parseColor("#3FC394"));
        getColors().add(Color.parseColor("#FDB43B"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
        getColors().add(Color.parseColor("#FB2C07"));
    }

    private void drawArc(Canvas canvas) {
        float startAngle = mStartAngle;
        // The white full-length arc goes down first, so the 0.5° gaps between segments show white.
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mOutSize);
        canvas.drawArc(mOval, startAngle, mSweepAngle, false, mPaint);
        for (int i = 0; i < 10; i++) {
            mPaint.setColor(getColors().get(i % getColors().size()));
            mPaint.setStrokeWidth(mOutSize);
            // Each segment spans 26.5° (270 / 10 - 0.5) and the next starts 27° on, leaving a 0.5°
            // gap; ten segments then end 0.5° short of the 270° background end.
            canvas.drawArc(mOval, startAngle, mSweepAngle / 10 - 0.5f, false, mPaint);
            startAngle = startAngle + mSweepAngle / 10;
        }
    }

    private void drawNum(Canvas canvas) {
        // With the origin at the centre, each label position is a plain polar offset. The
        // translate at the end restores the original origin.
        canvas.translate(centerX, centerY);
        float startAngle = mStartAngle;
        // Eleven labels for ten segments: label 0 reuses the first colour and label i takes
        // segment i - 1's colour. Labels step a full 27°, like the segments, and sit on the
        // segment boundaries.
        for (int i = 0; i < 11; i++) {
            float sweepAngle = mSweepAngle / 10;
            int color = i == 0 ? getColors().get(0) : getColors().get((i - 1) % getColors().size());
            String num = String.valueOf(i);
            // A sweep of 0 puts each label exactly on its boundary angle rather than in the middle
            // of a segment.
            drawNum(canvas, startAngle, 0f, num, color);
            startAngle += sweepAngle;
        }
        drawInfo(canvas);
        canvas.translate(centerX * -1f, centerY * -1f);
    }

    private void drawNum(Canvas canvas, float startAngle, float sweepAngle, String num, int color) {
        mPaint.setColor(color);
        // With a sweep of 0 the angle reduces to startAngle, and the radius mRadius - mOutSize
        // puts the label inside the ring. Example: a radius of 200 at 135° gives x ≈ -120.2 and y
        // ≈ 120.2.
        float startX = (float) ((mRadius - mOutSize) * Math.cos((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));
        float startY = (float) ((mRadius - mOutSize) * Math.sin((startAngle * 2 + sweepAngle) / 2 * Math.PI / 180));

        Rect bounds = new Rect();
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.getTextBounds(num, 0, num.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();
        int length = num.length();
        // drawText anchors the text at its left edge. Labels right of centre move left by their
        // width and labels left of centre move right, which keeps them inside the ring; x exactly
        // 0 stays put.
        startX = startX > 0f ? startX - textWidth : startX == 0f ? startX : startX + textWidth;
        canvas.drawText(num, 0, length, startX, startY, mTextPaint);
    }

    private void drawInfo(Canvas canvas) {
        Rect bounds = new Rect();
        mTextPaint.setColor(Color.BLACK);
        // The title is 2 units larger and sits above the centre at y = -(mRadius - 4·mOutSize),
        // e.g. -(200 - 120) = -80. Half its width is subtracted so it is centred horizontally.
        mTextPaint.setTextSize(mTextSize + 2);
        mTextPaint.getTextBounds("平均经办天数", 0, "平均经办天数".length(), bounds);
        canvas.drawText("平均经办天数", 0, "平均经办天数".length(), (bounds.width() / 2) * -1, (mRadius - mOutSize * 4f) * -1, mTextPaint);
        Rect bounds1 = new Rect();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.getTextBounds("1天12小时", 0, "1天12小时".length(), bounds1);
        // The second line sits below the centre at mRadius - 3·mOutSize, e.g. 200 - 90 = 110. Both
        // strings are fixed and do not depend on the chart data.
        canvas.drawText("1天12小时", 0, "1天12小时".length(), (bounds1.width() / 2) * -1, mRadius - mOutSize * 3f, mTextPaint);
    }
}
