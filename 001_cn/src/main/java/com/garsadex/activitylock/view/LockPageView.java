/*
 * Builds the full-screen gesture lock page in code, in a layout chosen by mode. Mode 0 shows a
 * keyhole image, the local hint and a forgot-password button, plus an optional switch-user button.
 * Mode 1 adds a title bar with an initially hidden top button above the work hint. The pattern
 * view reports gestures to a listener picked by mode, and outside code reacts through the submit,
 * forgot and switch-user listeners set here. The helper listeners and the handler are constructed
 * with this view, and the package-private fields are visible to them.
 */
package com.garsadex.activitylock.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * 锁屏在工作区和非工作区使用，在工作区锁屏前显示顶部提示框，非工作区显示“忘记密码”按钮
 */
@SuppressWarnings("UnusedDeclaration")
public class LockPageView extends LinearLayout {
    /**
     * 0 selects the local layout and 1 the work layout, and the value is fixed for the life of the
     * view.
     */
    private final int mode;
    /**
     * Set once in the constructor to either localPatternListener or workPatternListener.
     */
    private final PatternListener patternListener;


    /**
     * 密码输入提示控件
     */
    TextView titleView = null;

    /**
     * 手势输入控件
     */
    LockPatternView patternView = null;
    /**
     * 工作区顶部按钮
     */
    Button topButton = null;

    /**
     * 非工作区“忘记密码”按钮
     */
    private Button forgotButton = null;

    /**
     * 非工作区“切换用户”按钮
     */
    private Button switchUserButton = null;

    /**
     * 密码输入是否可用
     */
    private boolean inputEnabled = false;

    /**
     * 外部输入完成后的调用
     */
    SubmitListener submitListener = null;

    /**
     * 外部用户点击忘记密码调用
     */
    ForgotPasswordListener forgotListener = null;

    /**
     * 外部用户点击切换用户调用
     */
    SwitchUserListener switchUserListener = null;

    String message = null;

    int failedCount = 0;

    /**
     * These initializers run right after super(context) and before the constructor body, so the
     * listeners already exist when the constructor picks patternListener and wires the buttons.
     */
    private final OnClickListener forgotClickListener = new ForgotClickListener(this);
    private final OnClickListener switchUserClickListener = new SwitchUserClickListener(this);
    private final OnClickListener topClickListener = new TopClickListener(this);
    private final PatternListener localPatternListener = new PatternSaveListener(this);
    private final PatternListener workPatternListener = new PatternVerifyListener(this);

    /**
     * 设置完成密码的监听器
     */
    public void setOnSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * 设置忘记密码的监听器
     */
    public void setOnForgotPasswordListener(ForgotPasswordListener listener) {
        this.forgotListener = listener;
    }

    /**
     * 设置切换用户的监听器
     */
    public void setOnSwitchUserListener(SwitchUserListener listener) {
        this.switchUserListener = listener;
    }

    /**
     * 重置界面，清除手势
     */
    public void reset() {
        patternView.clearPattern();
    }

    /**
     * 设置界面的输入是否可用
     */
    public void setLockInputEnabled(boolean enabled) {
        if (enabled) {
            patternView.enableInput();
        } else {
            patternView.disableInput();
        }
    }

    /**
     * 设置界面显示模式
     */
    public void setDisplayMode(int mode, String content) {
        titleView.setText(content);
        // This mode is the result style, not the page mode: 0 marks the pattern wrong in the error
        // colour, and any other value marks it correct in white.
        if (mode == 0) {
            patternView.setDisplayMode(DisplayMode.Wrong);
            titleView.setTextColor(ThemeColors.ERROR);
        } else {
            patternView.setDisplayMode(DisplayMode.Correct);
            titleView.setTextColor(Color.WHITE);
        }
    }

    /**
     * 延迟清除界面输入手势
     */
    final void clearPatternDelayed() {
        // Message 291 is posted to a new LockPageHandler after 500 ms, and each call creates its
        // own handler and message.
        new LockPageHandler(this).sendEmptyMessageDelayed(291, 500);
    }

    /**
     * needSwitchUser is read only when mode is 0, and children are stacked top to bottom in the
     * order they are added.
     */
    public LockPageView(Context context, int mode, boolean needSwitchUser) {
        super(context);

        this.mode = mode;
        // Any mode other than 0 gets the verifying listener and the work hint, but only mode 1
        // builds the title bar below.
        if (this.mode == 0) {
            patternListener = localPatternListener;
        } else {
            patternListener = workPatternListener;
        }
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // Called here and again on each configuration change, so the current orientation decides
        // the background picture.
        updateBackground();

        LayoutParams params = null;
        // 以下仅工作区使用
        if (1 == this.mode) {
            LinearLayout topLayout = new LinearLayout(context);
            this.addView(topLayout);
            topLayout.setBackgroundColor(ThemeColors.TITLE_BAR_BACKGROUND);
            topLayout.setOrientation(LinearLayout.HORIZONTAL);
            topLayout.setGravity(Gravity.CENTER_VERTICAL);

            // 获取系统定义ActionBar的大小
            int actionBarHeight;
            TypedValue tv = new TypedValue();
            // Resolves the theme's action bar height so the title bar matches it, and if the theme
            // lacks the attribute the bar falls back to wrap_content.
            if (context.getTheme().resolveAttribute(
                    android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(
                        tv.data, context.getResources().getDisplayMetrics());
            } else {
                actionBarHeight = LayoutParams.WRAP_CONTENT;
            }
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, actionBarHeight);
            topLayout.setLayoutParams(params);

            TextView tv1 = new TextView(context);
            topLayout.addView(tv1);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tv1.setLayoutParams(params);
            LayoutUtils.applyTextStyle(tv1, false);
            tv1.setTextColor(Color.WHITE);
            tv1.setText(UiStrings.texts.lockPageTitle);

            View v1 = new View(context);
            topLayout.addView(v1);
            // A zero-width spacer with weight 1 takes all free width, pushing topButton to the
            // right end of the bar.
            params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            v1.setLayoutParams(params);
            v1.setVisibility(View.INVISIBLE);

            topButton = new Button(context);
            topLayout.addView(topButton);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            topButton.setLayoutParams(params);
            // The text uses the pressed colour while the button is pressed and enabled, and white
            // otherwise; the same colour list is built again for each bottom button.
            ColorStateList csl = new ColorStateList(new int[][]{
                    Button.PRESSED_ENABLED_STATE_SET,
                    Button.EMPTY_STATE_SET}, new int[]{
                    ThemeColors.PRESSED,
                    Color.WHITE});
            topButton.setTextColor(csl);
            topButton.setBackgroundColor(Color.TRANSPARENT);
            // The button starts invisible, though it is already wired to topClickListener.
            topButton.setVisibility(View.INVISIBLE);
            topButton.setOnClickListener(topClickListener);
            LayoutUtils.applyTextStyle(topButton, false);
            topButton.setText(UiStrings.texts.lockTopButton);
        }

        View v1 = new View(context);
        this.addView(v1);
        // Adds an invisible 32 dp gap, which sits under the title bar in mode 1 and at the top in
        // mode 0.
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutUtils.dpToPx(32));
        v1.setLayoutParams(params);
        v1.setVisibility(View.INVISIBLE);

        if (0 == this.mode) {
            Bitmap bmTitle = LayoutUtils.loadAssetBitmap(context,
                    "pattern_lock_keyhole.png");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bmTitle);

            View keyholeView = new View(context);
            this.addView(keyholeView);
            // The keyhole image is fixed at 64 by 64 dp and appears only in mode 0.
            params = new LayoutParams(
                    LayoutUtils.dpToPx(64),
                    LayoutUtils.dpToPx(64));
            keyholeView.setLayoutParams(params);
            keyholeView.setBackgroundDrawable(bitmapDrawable);
        }

        this.titleView = new TextView(context);
        this.addView(titleView);
        // Height 0 with weights makes the title and the pattern area share leftover height 1 to 7:
        // of 800 free pixels the title gets 100 and the pattern area 700.
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                0, 1);
        this.titleView.setLayoutParams(params);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (0 == this.mode) {
            this.titleView.setText(UiStrings.texts.localLockHint);
        } else {
            this.titleView.setText(UiStrings.texts.workLockHint);
        }

        LinearLayout patternLayout = new LinearLayout(context);
        this.addView(patternLayout);
        patternLayout.setOrientation(LinearLayout.VERTICAL);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                0, 7);
        patternLayout.setLayoutParams(params);
        patternLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        this.patternView = new LockPatternView(context);
        patternLayout.addView(patternView);
        // Inside the pattern area the pattern has weight 6 and the mode 0 button row weight 1, so
        // of 700 px the pattern gets 600 and the buttons 100. In mode 1 there is no button row.
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                0, 6);
        patternView.setLayoutParams(params);
        this.patternView.setOnPatternListener(patternListener);

        if (0 == this.mode) {
            LinearLayout bottomLayout =  new LinearLayout(context);
            patternLayout.addView(bottomLayout);
            bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
            params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    0, 1);
            bottomLayout.setLayoutParams(params);
            this.forgotButton = new Button(context);
            this.forgotButton.setBackgroundColor(Color.TRANSPARENT);
            ColorStateList csl = new ColorStateList(new int[][]{
                    Button.PRESSED_ENABLED_STATE_SET,
                    Button.EMPTY_STATE_SET}, new int[]{
                    ThemeColors.PRESSED,
                    Color.WHITE});
            this.forgotButton.setTextColor(csl);
            this.forgotButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            this.forgotButton.setOnClickListener(forgotClickListener);
            this.forgotButton.setText(UiStrings.texts.forgotPassword);

            // Without switch-user, the forgot button is centred alone. With it, forgot sits at the
            // left with its right padding removed, an invisible weighted spacer fills the middle,
            // and switch-user sits at the right with its left padding removed.
            if (!needSwitchUser) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER;
                this.forgotButton.setLayoutParams(params);
                bottomLayout.addView(forgotButton);
            } else {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                this.forgotButton.setLayoutParams(params);
                forgotButton.setPadding(forgotButton.getPaddingLeft(), forgotButton.getPaddingTop(), 0,
                        forgotButton.getPaddingBottom());
                bottomLayout.addView(forgotButton);

                View v = new View(context);
                bottomLayout.addView(v);
                v.setVisibility(View.INVISIBLE);
                params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        0, 1);
                v.setLayoutParams(params);

                switchUserButton = new Button(context);
                bottomLayout.addView(switchUserButton);
                switchUserButton.setBackgroundColor(Color.TRANSPARENT);
                int right = switchUserButton.getPaddingRight();
                switchUserButton.setPadding(0, switchUserButton.getPaddingTop(), right, switchUserButton.getPaddingBottom());
                params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                switchUserButton.setLayoutParams(params);
                ColorStateList csl1 = new ColorStateList(new int[][]{
                        Button.PRESSED_ENABLED_STATE_SET,
                        Button.EMPTY_STATE_SET}, new int[]{
                        ThemeColors.PRESSED,
                        Color.WHITE});
                switchUserButton.setTextColor(csl1);
                switchUserButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                switchUserButton.setOnClickListener(switchUserClickListener);
                switchUserButton.setText(UiStrings.texts.switchUser);
            }
        }
    }

    private void updateBackground() {
        Context context = getContext();
        Resources resources = getResources();
        Bitmap bmBackground;
        // Landscape loads the pad background and any other orientation the phone one, and each
        // call loads the bitmap again.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bmBackground = LayoutUtils.loadAssetBitmap(context, "pattern_lock_bg_pad.png");
        } else {
            bmBackground = LayoutUtils.loadAssetBitmap(context, "pattern_lock_bg_phone.png");
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bmBackground);
        setBackground(bitmapDrawable);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Reloads the background for the new orientation and drops any pattern in progress.
        updateBackground();
        if (patternView != null) {
            patternView.clearPattern();
        }
    }
}
