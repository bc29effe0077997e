/*
 * Base view for the monitor charts. It holds a colour list and a ChartData, each created on first
 * access and kept for the life of the view. The drawing subclasses fill the colour list and read
 * the data while they paint. ChartData stores the items and works out max, min and sum from them
 * only inside setItems. resetView only requests a redraw.
 */
package cn.com.solvovex.moac.ui.monitor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Chart extends View {

    private ChartData chartData;
    /**
     * MeterChart and PieChart clear and refill this list each time they prepare to draw.
     */
    private List<Integer> mColors;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取颜色值列表
     *
     * @return 颜色列表
     */
    public List<Integer> getColors() {
        // The list is created on first use, so callers never get null. The same instance is
        // returned every time, so a caller's edits change the view's colours.
        if (mColors == null) {
            mColors = new ArrayList<>();
        }
        return mColors;
    }

    public ChartData getChartData() {
        // The same instance is returned on every call, so data set through it is what the
        // subclasses draw on their next onDraw.
        if (chartData == null) {
            chartData = new ChartData();
        }
        return chartData;
    }

    public void resetView() {
        // Nothing is drawn here. The drawing subclasses recompute size and colours from scratch in
        // their next onDraw.
        invalidate();
    }

    public static class ChartData {

        private float curVal;
        private float maxVal;
        private float minVal;
        private float sumVal;
        /**
         * Only setItems recomputes max, min and sum, so items added through getItems() leave those
         * values stale.
         */
        private List<DataItem> items;

        public float getCurVal() {
            return curVal;
        }

        public void setCurVal(float curVal) {
            this.curVal = curVal;
        }

        public float getMaxVal() {
            return maxVal;
        }

        public void setMaxVal(float maxVal) {
            this.maxVal = maxVal;
        }

        public float getMinVal() {
            return minVal;
        }

        public void setMinVal(float minVal) {
            this.minVal = minVal;
        }

        public float getSumVal() {
            return sumVal;
        }

        public List<DataItem> getItems() {
            if (items == null) {
                items = new ArrayList<>();
            }
            return items;
        }

        public void setItems(List<DataItem> items) {
            // Going through getItems() makes sure the list exists before addAll. The caller's
            // elements are copied into this list rather than the caller's list being kept. On null
            // the list ends up empty and max, min and sum keep their old values.
            getItems().clear();
            if (items != null) {
                this.items.addAll(items);
                // Max and sum restart from 0 while min starts from the first item, so with items {3,
                // 7} max becomes 7, sum 10, and min 3.
                this.maxVal = maxVal = 0f;
                this.minVal = items.isEmpty() ? 0f : items.get(0).value;
                this.sumVal = 0f;
                for (DataItem item : items) {
                    this.sumVal += item.value;
                    this.maxVal = this.maxVal > item.value ? this.maxVal : item.value;
                    this.minVal = this.minVal < item.value ? this.minVal : item.value;
                }
            }
        }

        /**
         * One entry of the data: PieChart draws flag as the label beside the item's wedge, and
         * value sets the wedge's share of sumVal.
         */
        public static class DataItem {
            public String flag;
            public float value;

            public DataItem(String flag, float value) {
                this.flag = flag;
                this.value = value;
            }
        }

    }
}
