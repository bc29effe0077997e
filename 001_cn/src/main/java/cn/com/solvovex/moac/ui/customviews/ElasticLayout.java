/*
 * Wraps a single content view and lets the user drag it vertically once the anchor view can scroll
 * no further, moving a header above it and a footer below it along with it. dispatchTouchEvent
 * decides for each move whether the gesture belongs to this layout. If it does, it routes the move
 * to onTouchEvent, which scales the drag into translation and positions all three views through
 * followFinger. The header or footer tracks its own status from that offset. On release,
 * onFingerRelease reads that status and either animates into a loading position and calls the
 * RefreshListener, or springs back; in over-scroll mode it always springs back. Callers end a
 * refresh with onRefreshComplete.
 */
package cn.com.solvovex.moac.ui.customviews;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;

/**
 * 使用：
 * 1.xml布局中包裹唯一的子View
 * 2.下拉刷新：调用setRefreshListener(...)，
 *   并在合适的地方调用onRefreshComplete()、isRefreshing()
 * 3.过度滚动：调用setMode(ElasticLayout.Mode.OverScrollMode)
 */

public class ElasticLayout extends FrameLayout {

    private static final String ONLY_ONE_CHILD = "ElasticLayout can hold only one child!";
    /**
     * These hold pixel values despite the name, computed once at class load from the system
     * display density; for example, 64dp at density 3.0 gives 192px.
     */
    private static final int HEADER_HEIGHT_DP = dpToPx(64f);
    private static final int FOOTER_HEIGHT_DP = dpToPx(64f);
    private Mode mode;
    @RefreshMode.Mode
    private int refreshMode = RefreshMode.BOTH;
    private Header header;
    private Footer footer;
    /**
     * Heights in pixels used to park the header and footer just outside the content. setHeader and
     * setFooter replace them with the new view's maxHeight.
     */
    private int headerHeight = HEADER_HEIGHT_DP;
    private int footerHeight = FOOTER_HEIGHT_DP;
    /**
     * Current vertical offset of the content in pixels: positive while pulled down to reveal the
     * header, negative while pulled up to reveal the footer.
     */
    private float translation = 0;
    private boolean topRefreshing = false;
    private boolean bottomRefreshing = false;
    /**
     * Last finger Y seen by onTouchEvent, or -1 when this layout is not handling a drag.
     * dispatchTouchEvent uses the -1 check to decide who receives the release.
     */
    private float lastY = -1f;
    private View headerView;
    private View content;
    private View footerView;
    private RefreshListener refreshListener;
    /**
     * Last Y seen by dispatchTouchEvent, updated on every event so that each move's direction is
     * known even while a child handles the gesture.
     */
    private float dispatchY;
    /**
     * View whose canScrollVertically answers whether an edge is reached. onFinishInflate falls
     * back to the content when none was set before it ran.
     */
    private View anchorView;
    private Interpolator interpolator;

    public ElasticLayout(Context context) {
        super(context);
        init(context);
    }

    public ElasticLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ElasticLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Defaults are refresh mode, both directions, and a built-in header and footer of 64dp each.
     * The header and footer are only added to the layout in onFinishInflate.
     */
    private void init(Context context) {
        mode = Mode.RefreshMode;
        header = new SimpleHeader(context, HEADER_HEIGHT_DP);
        footer = new SimpleFooter(context, FOOTER_HEIGHT_DP);
        interpolator = new DecelerateInterpolator();
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Removes the current header view, then attaches the new one immediately and takes its
     * maxHeight as the header offset, so later positioning uses the new height.
     */
    public void setHeader(Header header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        headerHeight = header.maxHeight;
        header.attach(this);
        headerView = header.getView();
    }

    /**
     * Same sequence as setHeader, applied to the footer and footerHeight.
     */
    public void setFooter(Footer footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        footerHeight = footer.maxHeight;
        footer.attach(this);
        footerView = footer.getView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lone XML child is taken out and re-added at index 0 at match-parent size. With no
        // child, a blank View is created so the positioning code always has content to move.
        if (getChildCount() > 1) {
            throw new IllegalStateException(ONLY_ONE_CHILD);
        } else if (getChildCount() > 0) {
            content = getChildAt(0);
            removeView(content);
        } else {
            content = new View(getContext());
        }
        if (anchorView == null) {//filed will be setted by user if it's not null
            anchorView = content;
        }
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(content, 0, params);
        // Header and footer are then also added at index 0, so the child order ends as footer,
        // header, content, and the content draws on top.
        header.attach(this);
        headerView = header.getView();
        footer.attach(this);
        footerView = footer.getView();
    }

    /**
     * 设置刷新模式：下拉，上拉，双向
     */
    public void setRefreshMode(@RefreshMode.Mode int refreshMode) {
        this.refreshMode = refreshMode;
    }

    /**
     * 设置模式，过度下拉或刷新
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Uses the system metrics because it runs from static field initializers, where no Context
     * exists.
     */
    private static int dpToPx(float valueInDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(valueInDp * metrics.density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only records the position. The down event still goes to the children through
                // super, so lastY stays -1 until a move is taken over.
                dispatchY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A drag this layout took over ends here, so the release is handled locally and
                // not passed on to the children.
                if (lastY != -1) {
                    this.onTouchEvent(ev);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A positive conduct means the finger moved down since the previous event.
                float conduct = ev.getY() - dispatchY;
                dispatchY = ev.getY();
                // Once the content is displaced, every move goes to this layout while no refresh
                // runs. During a refresh, only moves that pull further in the refreshing direction
                // are taken, so moves back toward the centre reach the child.
                if (translation != 0) {
                    if ((topRefreshing && conduct > 0) || (bottomRefreshing && conduct < 0) || !isRefreshing()) {
                        this.onTouchEvent(ev);
                        return true;
                    }
                }
                if (mode == Mode.RefreshMode) {
                    // At the bottom edge with the finger moving up, the move is taken only if
                    // BOTTOM is enabled. For example, with refreshMode TOP, 1 & 2 is 0 and the
                    // child keeps the move. The top edge works the same way with TOP.
                    if (!anchorView.canScrollVertically(1) && conduct < 0
                            && (refreshMode & RefreshMode.BOTTOM) != RefreshMode.DISABLED) {
                        this.onTouchEvent(ev);
                        return true;
                    } else if (!anchorView.canScrollVertically(-1) && conduct > 0
                            && (refreshMode & RefreshMode.TOP) != RefreshMode.DISABLED) {
                        this.onTouchEvent(ev);
                        return true;
                    }
                } else {
                    // Over-scroll mode takes the move at either edge, whatever refreshMode says.
                    if (!anchorView.canScrollVertically(1) && conduct < 0 ||
                            !anchorView.canScrollVertically(-1) && conduct > 0) {
                        this.onTouchEvent(ev);
                        return true;
                    }
                }
                break;
            }
        }
        // Down events, and moves that are not taken over, go to the children normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Set here only when the down event falls through to this view itself.
                lastY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Starts the release animation before translation is zeroed; the animation
                // listeners set the final translation when they end.
                onFingerRelease();
                lastY = -1;
                translation = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // First move of a takeover: the drag resumes from the content's present offset,
                // which is nonzero while a refresh holds the content open.
                if (lastY == -1) {
                    lastY = event.getY();
                    translation = content.getTranslationY();
                    // The child that got the down event is told the gesture is cancelled.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Finger delta since the previous move. It is added at 0.8 so the content lags the
                // finger: a 100px drag moves the content 80px.
                float move = event.getY() - lastY;
                lastY = event.getY();
                // During a refresh, moves that would close the open header or footer are dropped,
                // leaving translation unchanged.
                if (topRefreshing && move < 0 ||
                        bottomRefreshing && move > 0) {
                    break;
                }
                //按0.8的系数累加拖动距离
                translation += 0.8f * move;
                if (mode == Mode.RefreshMode &&
                        ((refreshMode & RefreshMode.TOP) == RefreshMode.DISABLED && translation > 0 ||
                                (refreshMode & RefreshMode.BOTTOM) == RefreshMode.DISABLED && translation < 0)) {
                    //该方向未开启刷新时不跟随手指
                    translation = 0;
                    break;
                }
                followFinger();
                break;
            }
        }
        // Always consumes the event, so once a down reaches this view the rest of the gesture is
        // delivered here.
        return true;
    }

    /**
     * Keeps the header its own height above the content and the footer its own height below it.
     * With translation 80 and headerHeight 128, the header sits at -48, showing 80px of it. Only
     * the side being revealed updates its status, and a zero offset goes to the footer.
     */
    private void followFinger() {
        headerView.setTranslationY(translation - headerHeight);
        content.setTranslationY(translation);
        footerView.setTranslationY(translation + footerHeight);
        if (translation > 0)
            header.followFinger(translation);
        else
            footer.followFinger(translation);
    }

    /**
     * Runs on every release, before translation is zeroed, and reads the status that followFinger
     * left on the header and footer.
     */
    private void onFingerRelease() {
        if (mode == Mode.RefreshMode) {
            // Header past its border: the header is fully shown, the content is lowered by
            // headerHeight and the footer is kept below it, all over 300ms.
            if (header.getStatus() == StatusResponder.MARCH_OVER_BORDER) {
                headerView.animate().translationY(0).setInterpolator(interpolator).setDuration(300).start();
                // The refresh state and callback are set only when the content animation ends, not
                // at the moment of release.
                content.animate().translationY(headerHeight).setInterpolator(interpolator).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        header.onDropFromBorder();
                        header.setStatus(StatusResponder.LOADING);
                        // A release while already refreshing shows the loading view but does not
                        // call the listener again.
                        if (!isRefreshing()) {
                            topRefreshing = true;
                            bottomRefreshing = false;
                            if (refreshListener != null) {
                                refreshListener.fromTop();
                            }
                        }
                        // Keeps translation nonzero while the header is open, which makes
                        // dispatchTouchEvent route further downward drags to this layout.
                        translation = headerHeight;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).setDuration(300).start();
                footerView.animate().translationY(headerHeight + footerHeight).setInterpolator(interpolator).setDuration(300).start();
            } else if (footer.getStatus() == StatusResponder.MARCH_OVER_BORDER) {
                headerView.animate().translationY(-footerHeight - headerHeight).setInterpolator(interpolator).setDuration(300).start();
                content.animate().translationY(-footerHeight).setInterpolator(interpolator).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        footer.onDropFromBorder();
                        footer.setStatus(StatusResponder.LOADING);
                        if (!isRefreshing()) {
                            topRefreshing = false;
                            bottomRefreshing = true;
                            if (refreshListener != null) {
                                refreshListener.fromBottom();
                            }
                        }
                        translation = -footerHeight;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).setDuration(300).start();
                footerView.animate().translationY(0).setInterpolator(interpolator).setDuration(300).start();
            } else if (!isRefreshing() && (translation > 0 && translation < header.getMaxThreshold() * headerHeight ||
                    translation < 0 && translation > -footerHeight * footer.getMaxThreshold())) {
                // No refresh is running and the drag stopped short of 1.5 times the header or
                // footer height, so everything springs back. While a refresh runs, this branch is
                // skipped and the views stay where the drag left them.
                animateReset(300, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        translation = 0;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        } else if (mode == Mode.OverScrollMode) {
            // Over-scroll releases always spring back, whatever the status.
            animateReset(300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    translation = 0;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Does nothing unless a refresh is active; otherwise it animates everything back and clears
     * the flags when the animation ends.
     */
    public void onRefreshComplete() {
        if (isRefreshing()) {
            animateRefreshComplete();
        }
    }

    public boolean isRefreshing() {
        return topRefreshing || bottomRefreshing;
    }

    private void animateRefreshComplete() {
        animateReset(300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flags clear only after the 300ms animation, so isRefreshing stays true until
                // then. header.rest puts the header's arrow and text back to their idle look.
                topRefreshing = false;
                bottomRefreshing = false;
                translation = 0;
                header.rest();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Returns the header, content and footer to their hidden positions. The listener is attached
     * to the content animation only.
     */
    private void animateReset(long duration, Animator.AnimatorListener listener) {
        headerView.animate().translationY(-headerHeight).setInterpolator(interpolator).setDuration(duration).start();
        content.animate().translationY(0).setInterpolator(interpolator).setListener(listener).setDuration(duration).start();
        footerView.animate().translationY(footerHeight).setInterpolator(interpolator).setDuration(duration).start();
    }

    public enum Mode {
        OverScrollMode, RefreshMode
    }

    public interface RefreshListener {
        void fromTop();

        void fromBottom();
    }

    /**
     * Bit flags: BOTH is TOP | BOTTOM, and the layout tests a direction by masking refreshMode and
     * comparing the result with DISABLED.
     */
    public static class RefreshMode {
        public static final int DISABLED = 0x0;
        public static final int TOP = 0x1;
        public static final int BOTTOM = 0x2;
        public static final int BOTH = 0x3;

        /**
         * Lists only TOP, BOTTOM and BOTH, so lint flags DISABLED when it is passed to
         * setRefreshMode.
         */
        @IntDef({TOP, BOTTOM, BOTH})
        public @interface Mode {
        }
    }

    static class SimpleFooter extends Footer {
        /**
         * ButterKnife fills these fields during the superclass constructor, through initViews.
         * They must stay without initializers, because initializers would run afterwards and
         * overwrite them.
         */
        @BindView(R.id.iv_arrow)
        ImageView arrowIv;
        @BindView(R.id.tv_tip)
        TextView tipTv;
        @BindView(R.id.pb)
        ProgressBar pb;

        SimpleFooter(Context context, int maxHeight) {
            super(context, maxHeight, R.layout.layout_footer);
        }

        @Override
        protected void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void rest() {
            // Resetting reuses the idle drawing.
            onDrawOut();
        }

        @Override
        protected void onDrawOut() {
            arrowIv.setRotation(0);
            arrowIv.setVisibility(VISIBLE);
            pb.setVisibility(GONE);
            tipTv.setText("上拉加载");
        }

        @Override
        protected void onMarchOverBorder() {
            // The arrow turns to 180 degrees over 200ms; onRollBackBorder turns it back.
            arrowIv.animate().setDuration(200).rotation(180f).start();
            tipTv.setText("松开加载");
        }

        @Override
        protected void onRollBackBorder() {
            arrowIv.animate().setDuration(200).rotation(0).start();
            tipTv.setText("上拉加载");
        }

        @Override
        protected void onDropFromBorder() {
            // Loading look: the arrow is swapped for the progress bar.
            arrowIv.setVisibility(GONE);
            pb.setVisibility(VISIBLE);
            tipTv.setText("正在加载");
        }
    }

    /**
     * Same views and transitions as SimpleFooter, built from the header layout with its own idle
     * text.
     */
    static class SimpleHeader extends Header {

        @BindView(R.id.iv_arrow)
        ImageView arrowIv;
        @BindView(R.id.tv_tip)
        TextView tipTv;
        @BindView(R.id.pb)
        ProgressBar pb;

        SimpleHeader(Context context, int maxHeight) {
            super(context, maxHeight, R.layout.layout_header);
        }

        @Override
        protected void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void rest() {
            onDrawOut();
        }

        @Override
        protected void onDrawOut() {
            arrowIv.setRotation(0);
            arrowIv.setVisibility(VISIBLE);
            pb.setVisibility(GONE);
            tipTv.setText("下拉刷新");
        }

        @Override
        protected void onMarchOverBorder() {
            arrowIv.animate().setDuration(200).rotation(180f).start();
            tipTv.setText("松开加载");
        }

        @Override
        protected void onRollBackBorder() {
            arrowIv.animate().setDuration(200).rotation(0).start();
            tipTv.setText("下拉刷新");
        }

        @Override
        protected void onDropFromBorder() {
            arrowIv.setVisibility(GONE);
            pb.setVisibility(VISIBLE);
            tipTv.setText("正在加载");
        }
    }

    public abstract static class Footer extends StatusResponder {

        public Footer(Context context, int maxHeight, @LayoutRes int layoutId) {
            super(context, maxHeight, layoutId);
        }

        @Override
        protected View attach(FrameLayout layout) {
            // Adds the view behind the existing children, maxHeight tall and pinned to the bottom
            // edge. hide then shifts it maxHeight down, so it sits just outside the layout until
            // the content moves up.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    maxHeight, Gravity.BOTTOM);
            layout.addView(view, 0, params);
            hide();
            return view;
        }

        @Override
        public void hide() {
            view.setTranslationY(maxHeight);
        }
    }

    public abstract static class Header extends StatusResponder {

        public Header(Context context, int maxHeight, @LayoutRes int layoutId) {
            super(context, maxHeight, layoutId);
        }

        @Override
        protected View attach(FrameLayout layout) {
            // Mirror of Footer.attach: the view is pinned to the top, then shifted up by its full
            // height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    maxHeight, Gravity.TOP);
            layout.addView(view, 0, params);
            hide();
            return view;
        }

        @Override
        public void hide() {
            view.setTranslationY(-maxHeight);
        }
    }

    /**
     * Base class for the header and footer. It owns the inflated view and its height, and turns
     * the drag distance into the ORIGINAL or MARCH_OVER_BORDER status that ElasticLayout reads on
     * release; LOADING is set by the layout.
     */
    public abstract static class StatusResponder {
        /**
         * Multiples of maxHeight. The border counts as crossed above 1.5x and only counts as
         * crossed back below 1.2x, so small jitter near the border does not flip the status.
         */
        public static final float MIN_THRESHOLD = 1.2f;
        public static final float MAX_THRESHOLD = 1.5f;
        public static final int ORIGINAL = 1;
        public static final int MARCH_OVER_BORDER = 2;
        public static final int LOADING = 3;
        protected Context context;
        @LayoutRes
        protected int layoutId;
        /**
         * Starts at 0, which matches none of the constants, so the first followFinger call with a
         * short drag runs onDrawOut.
         */
        @Status
        private int status;
        protected int maxHeight;

        private float maxThreshold = MAX_THRESHOLD;
        private float minThreshold = MIN_THRESHOLD;

        protected View view;

        public StatusResponder(Context context, int maxHeight, @LayoutRes int layoutId) {
            this.context = context;
            this.maxHeight = maxHeight;
            this.layoutId = layoutId;
            // init runs before initViews so that subclasses receive the inflated view. Both run
            // before any subclass constructor body or field initializer.
            init();
            initViews(view);
        }

        @CallSuper
        protected void init() {
            // Inflated without a parent; attach supplies the layout params when the view is added.
            view = LayoutInflater.from(context).inflate(layoutId, null);
        }

        protected abstract void initViews(View itemView);

        public View getView() {
            return view;
        }

        /**
         * @param status:
         *        ORIGINAL（原始）:未越过边界
         *        MARCH_OVER_BORDER（超越边界）：越过边界，松开即刷新
         *        LOADING：刷新中
         */
        public void setStatus(@Status int status) {
            this.status = status;
        }

        @Status
        public int getStatus() {
            return status;
        }

        protected abstract void onDrawOut();

        protected abstract void onMarchOverBorder();

        protected abstract void onRollBackBorder();

        protected abstract void onDropFromBorder();

        /**
         * Example with maxHeight 128: under 128px the status is ORIGINAL, and beyond 192px it
         * becomes MARCH_OVER_BORDER. From there it returns to ORIGINAL only below 153.6px; between
         * those values it stays as it was. The callbacks fire only on a change, and a LOADING
         * status is reset once the offset drops under maxHeight.
         */
        public void followFinger(float translation) {
            float move = Math.abs(translation);
            if (move < maxHeight && getStatus() != StatusResponder.ORIGINAL) {
                onDrawOut();
                setStatus(StatusResponder.ORIGINAL);
            } else if (move > maxThreshold * maxHeight && getStatus() != StatusResponder.MARCH_OVER_BORDER) {
                onMarchOverBorder();
                setStatus(StatusResponder.MARCH_OVER_BORDER);
            } else if (move < minThreshold * maxHeight && getStatus() == StatusResponder.MARCH_OVER_BORDER) {
                onRollBackBorder();
                setStatus(StatusResponder.ORIGINAL);
            }
        }

        public abstract void rest();

        public abstract void hide();

        protected abstract View attach(FrameLayout layout);

        public float getMaxThreshold() {
            return maxThreshold;
        }

        public float getMinThreshold() {
            return minThreshold;
        }

        @IntDef({ORIGINAL, MARCH_OVER_BORDER, LOADING})
        public @interface Status {

        }
    }
}
