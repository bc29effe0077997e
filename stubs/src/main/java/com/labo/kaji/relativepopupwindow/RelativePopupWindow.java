// Stand-in for RelativePopupWindow (not served): a PopupWindow placed beside its anchor.
package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the popup beside the anchor.
     *
     * @param vertPos     0 centred on the anchor, 1 above it, 2 below it
     * @param horizPos    0 centred on the anchor, 1 left of it, 2 right of it
     * @param fitInScreen keep the popup inside the screen
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        // showAsDropDown places the popup's top left at the anchor's bottom left.
        int y;
        switch (vertPos) {
            case 1:
                y = -anchor.getHeight() - height;
                break;
            case 2:
                y = 0;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
        }
        int x;
        switch (horizPos) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
        }
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, x, y);
    }
}
