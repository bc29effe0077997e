// Plain stand-in for the Baidu map SDK's map view (not served): a placeholder panel that names the map's
// centre, its overlays and "my location" instead of drawing a map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE3, 0xEC, 0xDC));
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        MapStatus status = map.getStatus();
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float line = paint.getTextSize() * 1.4f;
        canvas.drawText(status.target == null ? "地图"
                : String.format(Locale.US, "地图 %.5f, %.5f", status.target.latitude, status.target.longitude),
                x, y - line, paint);
        canvas.drawText("标记 " + map.getOverlayCount(), x, y, paint);
        MyLocationData me = map.getShownLocation();
        if (me != null) {
            canvas.drawText(String.format(Locale.US, "我的位置 %.5f, %.5f", me.latitude, me.longitude),
                    x, y + line, paint);
        }
    }
}
