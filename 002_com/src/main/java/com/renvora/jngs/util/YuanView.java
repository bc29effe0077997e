/*
 * A View that draws one semi-transparent filled circle. Its radius R is in dp and is set through
 * setViewSize; its colour is a hex string set through setViewcolor.
 */
package com.renvora.jngs.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvora.plat.util.Tools;

public class YuanView extends View {
    private String color = "#2ab2e2";
    private int R = 15;
    private Context context;
    private Paint mPaint;

    public YuanView(Context context) {
        super(context);
        this.context = context;
    }

    public YuanView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;
    }


    /**
     * The setters only store values; the view must be invalidated before the change is drawn.
     */
    public void setViewcolor(String color_in) {
        this.color = color_in;

    }

    public void setViewSize(int r) {
        this.R = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        mPaint = new Paint();
        // A null colour falls back to the default. An unparsable string makes Color.parseColor
        // throw during drawing.
        if(color==null)
            color= "#2ab2e2";
        mPaint.setColor(Color.parseColor(color));// 画笔颜色

        mPaint.setStyle(Paint.Style.FILL);// 填充

        // Because setAlpha comes after setColor, alpha 150 of 255 replaces any alpha given in the
        // colour string.
        mPaint.setAlpha(150);// 设置画笔透明度

        mPaint.setAntiAlias(true);// 设置抗锯齿

        // The centre and the radius both use R converted by Tools.dip2px, so the circle touches
        // the view's left and top edges.
        canvas.drawCircle(Tools.dip2px(context, R), Tools.dip2px(context, R), Tools.dip2px(context, R), mPaint);


    }


}
