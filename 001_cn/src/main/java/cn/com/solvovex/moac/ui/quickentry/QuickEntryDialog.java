/*
 * Shows the quick-entry functions in a full-screen dialog over a background bitmap that is blurred
 * in on opening and back out on closing. Entries loaded in onCreate become FunctionTemp objects
 * paged by QuickEntryAdapter, with a dot indicator when there is more than one page. Blur jobs run
 * on a HandlerThread and their bitmaps are set on the main thread, where currentBlur keeps results
 * that arrive out of order from moving the image backwards. Closing by the plus icon or the back
 * key rotates the icon back, blurs down, animates the page's tiles out and dismisses when the
 * rotation ends, and onDismiss clears both handlers and quits the thread.
 */
package cn.com.solvovex.moac.ui.quickentry;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.QuickEntry;
import cn.com.solvovex.moac.ui.base.FunctionHub;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.utils.FastBlur;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class QuickEntryDialog extends DialogFragment {
    @BindView(R.id.iv_plus)
    ImageView plusIv;
    @BindView(R.id.iv_background)
    ImageView backgroundIv;
    @BindView(R.id.vp_func)
    ViewPager funcPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Set through setBackground before the view is created; if it is still null in onCreateView,
     * no image is shown and no blur runs.
     */
    public Bitmap background;
    private QuickEntryAdapter adapter;
    private List<QuickEntry> quickEntries;

    /**
     * Bound to the thread that constructs the fragment; every blurred bitmap reaches backgroundIv
     * through it.
     */
    private Handler mainHandler = new Handler();
    private Handler workHandler;
    /**
     * Radii run between minBlur and maxBlur in both directions, and blurScale goes to
     * FastBlur.toBlur with each radius.
     */
    private int maxBlur = 32;
    private int minBlur = 4;
    private int currentBlur = 0;
    private int blurScale = 8;
    /**
     * Started in onCreateView and quit in onDismiss; since a Thread can be started only once,
     * onCreateView must not run twice on the same instance.
     */
    private HandlerThread thread = new HandlerThread("blur");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickEntries = MvpApp.instance.getDataManager().getQuickEntries();
        if (quickEntries == null) quickEntries = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, where DialogFragment sets the
        // content view; calling it afterwards throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // maximize
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        else
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getDialog().getContext()));
        // draw behind a transparent status bar
        View decorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getDialog().getWindow().setStatusBarColor(0);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_quick_entry, container, false);
        ButterKnife.bind(this, v);
        // The icon stays unclickable until its opening rotation to -135 degrees ends, so a close
        // cannot begin mid-turn.
        plusIv.setClickable(false);
        plusIv.animate().rotation(-135).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                plusIv.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();

        thread.start();
        // getLooper only returns a looper once the thread has started, so start must come first.
        workHandler = new Handler(thread.getLooper());

        if (background != null) {
            backgroundIv.setImageBitmap(background);
            blurUp();
        }

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                // Consuming the back key's ACTION_UP replaces the default cancel with the animated
                // close.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    close();
                    return true;
                }
                return false;
            }
        });

        showEntries();

        return v;
    }

    /**
     * A null bitmap becomes a 16 x 16 nearly opaque white one, so the blur still plays over a
     * plain light backdrop.
     */
    public void setBackground(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.argb(250, 255, 255, 255));
        }
        background = bitmap;
    }

    private void blurUp() {
        // now is an array so the listener can update it; an update closer than 32 ms to the last
        // posted job is skipped unless it is the final maxBlur value, which is always posted so
        // the end radius is reached.
        final long[] now = {System.currentTimeMillis()};

        ValueAnimator animator = ValueAnimator.ofInt(minBlur, maxBlur);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (System.currentTimeMillis() - now[0] < 32 && (int) valueAnimator.getAnimatedValue() != maxBlur)
                    return;

                workHandler.post(new BlurWork((int) valueAnimator.getAnimatedValue(), true));
                now[0] = System.currentTimeMillis();
            }
        });
        animator.setDuration(300);
        animator.start();


    }

    /**
     * Mirrors blurUp from maxBlur down to minBlur; the final minBlur frame is always posted.
     */
    private void blurDown() {
        final long[] now = {System.currentTimeMillis()};

        ValueAnimator animator = ValueAnimator.ofInt(maxBlur, minBlur);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (System.currentTimeMillis() - now[0] < 32 && (int) valueAnimator.getAnimatedValue() != minBlur)
                    return;

                workHandler.post(new BlurWork((int) valueAnimator.getAnimatedValue(), false));
                now[0] = System.currentTimeMillis();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    private void showEntries() {
        // Each stored entry becomes a Function, and FunctionHub's bindFunctions and getFunctions
        // turn the list into the FunctionTemp objects the pager shows.
        List<Function> fns = new ArrayList<>(quickEntries.size());
        for (QuickEntry entry : quickEntries) {
            fns.add(new Function(entry.getFnid(), "", entry.getFnname(), entry.getSxh(),entry.getAppid(),entry.getPdid()));
        }

        List<FunctionTemp> fntps = new FunctionHub().bindFunctions(fns).getFunctions();
        adapter = new QuickEntryAdapter(fntps);
        funcPager.setAdapter(adapter);
        // With one page or none the indicator is hidden, but INVISIBLE keeps its space in the
        // layout.
        if (adapter.getCount()>1){
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator navigator=new CircleNavigator(indicator.getContext());
            indicator.setNavigator(navigator);
            navigator.setCircleCount(adapter.getCount());
            navigator.setBackgroundColor(Color.TRANSPARENT);
            navigator.setCircleColor(indicator.getResources().getColor(R.color.colorPrimary));
            ViewPagerHelper.bind(indicator,funcPager);
        }else {
            indicator.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick(R.id.iv_plus)
    public void onCloseClick() {
        close();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears queued blur jobs and queued image updates, then stops the worker thread's looper.
        workHandler.removeCallbacksAndMessages(null);
        workHandler.post(null);
        mainHandler.removeCallbacksAndMessages(null);
        thread.quit();
    }

    private void close() {
        // Cancelling the opening rotation lets the closing one start from wherever the icon is;
        // dismiss runs in the closing rotation's end callback, 360 ms after it starts.
        plusIv.animate().cancel();
        if (background != null) blurDown();
        plusIv.animate().rotation(0).setDuration(360).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
        // animateClose needs a page, so it is skipped when the pager has none.
        if (adapter.getCount() > 0) {
            adapter.animateClose(funcPager.getCurrentItem());
        }
    }

    private class SetImageWork implements Runnable {
        private Bitmap bitmap;
        private int blur;
        private boolean blurUp;

        public SetImageWork(Bitmap bitmap, int blur, boolean blurUp) {
            this.bitmap = bitmap;
            this.blur = blur;
            this.blurUp = blurUp;
        }

        @Override
        public void run() {
            // Up keeps only larger or equal radii, down only smaller or equal, so late jobs from the
            // other direction cannot undo progress; a frame that does not qualify yet re-posts.
            if ((blurUp && blur >= currentBlur) || (!blurUp && blur <= currentBlur)) {
                backgroundIv.setImageBitmap(bitmap);
                currentBlur = blur;
            } else {
                // Re-posting puts this frame at the end of the main queue, so it is retried after
                // whatever is already waiting.
                mainHandler.post(this);
            }
        }
    }

    private class BlurWork implements Runnable {
        private int blur;
        private boolean blurUp;

        public BlurWork(int blur, boolean blurUp) {
            this.blur = blur;
            this.blurUp = blurUp;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            // Runs on the worker thread; each job passes the original background, not a previous
            // result, so its radius alone sets the outcome.
            Bitmap bitmap = FastBlur.toBlur(background, blur, blurScale);
            LogUtils.D("blur", "blur cost " + (System.currentTimeMillis() - start));

            // The result goes back to the main thread, where views may be touched.
            mainHandler.post(new SetImageWork(bitmap, blur, blurUp));

        }
    }
}
