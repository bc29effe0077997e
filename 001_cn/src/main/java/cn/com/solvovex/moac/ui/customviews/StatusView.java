/*
 * Holds three centred children: an indeterminate progress bar, an error image and an empty-data
 * image. All three start hidden. showLoading, showError and showEmpty each make exactly one of
 * them visible and hide the other two, and hiddenLoading hides all three. The resource setters
 * change the existing children in place, so they take effect at any time after construction.
 */
package cn.com.solvovex.moac.ui.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.solvovex.moac.R;

public class StatusView extends FrameLayout {
    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 错误
     */
    private ImageView errorView;
    /**
     * 没有数据
     */
    private ImageView emptyView;
    /**
     * 进度条图片资源
     */
    int loadingResId = R.drawable.progress_circle_shape;
    /**
     * 错误提示
     */
    int loadingError = R.mipmap.bg_status_error;
    /**
     * 数据为空提示
     */
    int loadingEmpty = R.mipmap.bg_status_empty;

    public StatusView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Builds all three children once, using the resource ids held at this point; the setters
     * below update the children when the ids change later.
     */
    private void init(Context context, AttributeSet attrs) {
        progressBar = new ProgressBar(context);
        // 设置不确定的progressBar 类型
        Drawable drawable = getResources().getDrawable(loadingResId);
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.setIndeterminate(true);
        // The progress bar is 100dp square and the images are 200dp square, all centred by
        // gravity.
        FrameLayout.LayoutParams progressBarParam = new FrameLayout.LayoutParams(dp2Px(100), dp2Px(100));
        progressBarParam.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressBarParam);

        // errorView and emptyView share this one LayoutParams object, so a change made through
        // either view's params affects both.
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(dp2Px(200), dp2Px(200));
        imageViewParams.gravity = Gravity.CENTER;

        errorView = new ImageView(context);
        errorView.setImageResource(loadingError);
        errorView.setLayoutParams(imageViewParams);

        emptyView = new ImageView(context);
        emptyView.setImageResource(loadingEmpty);
        emptyView.setLayoutParams(imageViewParams);

        // 将上面的 view 添加到当前布局中
        addView(progressBar);
        addView(errorView);
        addView(emptyView);

        // 默认全部隐藏
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    // 设置进度条图片资源
    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
        // Replaces the drawable on the existing bar; the stored field is not read again after
        // init.
        progressBar.setIndeterminateDrawable(getResources().getDrawable(loadingResId));
    }

    // 设置错误提示图片
    public void setLoadingError(int loadingError) {
        this.loadingError = loadingError;
        errorView.setImageResource(loadingError);
    }

    // 设置数据为空提示图片
    public void setLoadingEmpty(int loadingEmpty) {
        this.loadingEmpty = loadingEmpty;
        emptyView.setImageResource(loadingEmpty);
    }

    /**
     * Only visibility changes here, so repeated calls leave the same state.
     */
    public void showLoading() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏布局
     */
    public void hiddenLoading() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示错误信息的布局
     */
    public void showError(String msg) {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     *
     * 显示数据为空的布局
     */
    public void showEmpty() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds to the nearest pixel, so 100dp at density 2.0 gives 200px.
     */
    private int dp2Px(int dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    public interface OnRetryClickListener {
        void onRetryClick(View v);
    }
}
