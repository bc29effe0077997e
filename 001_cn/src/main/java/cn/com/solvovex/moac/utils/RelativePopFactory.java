package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在锚点所在窗口中按 gravity 弹出的菜单（如底部的操作菜单），用 Builder 设置内容、大小、动画，
 * 点外部是否关闭（outCancel）和返回键是否关闭（responseBack）。
 */
public class RelativePopFactory {

    private final PopupWindow popupWindow;
    private final View anchorView;
    private final int gravity;

    private RelativePopFactory(Builder builder) {
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        if (builder.animation != 0) {
            popupWindow.setAnimationStyle(builder.animation);
        }
        popupWindow.setOutsideTouchable(builder.outCancel);
        popupWindow.setFocusable(builder.responseBack);
        if (builder.outCancel || builder.responseBack) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        anchorView = builder.anchorView;
        gravity = builder.gravity;
    }

    public void show() {
        popupWindow.showAtLocation(anchorView, gravity, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private View anchorView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animation;
        private int gravity = Gravity.BOTTOM;
        private boolean outCancel;
        private boolean responseBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAnimation(int animation) {
            this.animation = animation;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOutCancel(boolean outCancel) {
            this.outCancel = outCancel;
            return this;
        }

        public Builder setResponseBack(boolean responseBack) {
            this.responseBack = responseBack;
            return this;
        }

        public RelativePopFactory build() {
            if (contentView == null) {
                contentView = new View(context);
            }
            return new RelativePopFactory(this);
        }
    }
}
