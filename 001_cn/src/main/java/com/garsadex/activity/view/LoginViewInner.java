/*
 * Builds the VPN login screen as a vertical stack: a tab switcher row, an invisible spacer, and a
 * middle row where the password or certificate form sits between two invisible gaps. Work that
 * needs real sizes waits for onGlobalLayout and is driven by two flags. backgroundPending makes it
 * decode and scale the orientation's background image once, and needsHeightFix makes it pin the
 * spacer to its measured height. No form appears until showSwitchButton is called. After that, tab
 * changes arrive through onSelected, which swaps the cached form views inside authContainer.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.io.File;

public class LoginViewInner extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener,
        SwitchListener {

    /**
     * Main login container. Holds tab switcher, auth content, and background.
     */
    private final VpnConfig config;

    // -- Layout state --
    private LinearLayout switchContainer = null;
    /**
     * Holds at most one form at a time, because both show methods empty it before adding.
     */
    private LinearLayout authContainer = null;
    private TextView spacerView;

    // -- Auth views --
    PasswordAuthView passwordAuthView = null;
    /**
     * Created on the first switch to the certificate tab and null until then, which is what
     * setCertPath checks.
     */
    private CertAuthView certAuthView = null;

    // -- Callbacks --
    AuthCallback loginListener = null;
    LoginLongClickListener loginLongClickListener = null;
    /**
     * Set only by setCertPath, and only once the certificate form exists.
     */
    String certPath = null;

    // -- Text customization --
    private String loginText = null;

    // -- Background management --
    private String backgroundPath;
    /**
     * Cleared after every attempt in onGlobalLayout, whether or not an image was applied, so
     * decoding happens once per request rather than on every layout pass.
     */
    private boolean backgroundPending = true;  // needs initial background load
    /**
     * Set whenever the spacer is collapsed to zero height; onGlobalLayout consumes it.
     */
    private boolean needsHeightFix = false;     // spacer needs height recalculation

    // =========================
    // Construction
    // =========================

    public LoginViewInner(Context context, VpnConfig config) {
        super(context);
        this.config = config;

        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Runs before the layout listener is registered but only records the path; the image is
        // applied on the first global layout, once sizes are known.
        applyOrientationBackground();

        // Top: tab switcher (password/certificate)
        switchContainer = new LinearLayout(context);
        LayoutParams switchLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A top margin of 30 raw pixels, not converted from dp.
        switchLp.setMargins(0, 30, 0, 0);
        switchContainer.setLayoutParams(switchLp);
        switchContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(switchContainer);

        // Spacer above the auth content
        spacerView = new TextView(context);
        spacerView.setVisibility(INVISIBLE);
        addView(spacerView);

        // Middle: auth container (centered in tablet, full-width in phone)
        LinearLayout middleContainer = new LinearLayout(context);
        middleContainer.setOrientation(HORIZONTAL);
        middleContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(middleContainer);

        TextView leftGap = new TextView(context);
        leftGap.setVisibility(INVISIBLE);
        middleContainer.addView(leftGap);

        authContainer = new LinearLayout(context);
        authContainer.setOrientation(VERTICAL);
        middleContainer.addView(authContainer);

        TextView rightGap = new TextView(context);
        rightGap.setVisibility(INVISIBLE);
        middleContainer.addView(rightGap);

        // Layout weights: tablet=centered, phone=full-width
        if (!LayoutUtils.isTablet(context)) {
            // The spacer is the only weighted child of this vertical layout, so it takes all
            // leftover height and pushes the middle row down toward the bottom padding. In the
            // middle row, phone weights 1:20:1 give the form 20/22 of the width, e.g. 1100 px
            // splits 50, 1000, 50.
            spacerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 16));
            leftGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            authContainer.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 20));
            rightGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            setPadding(0, 0, 0, LayoutUtils.dpToPx(20.0F));
        } else {
            // Tablet weights 1:3:1 give the form three fifths of the width, e.g. 1000 px splits
            // 200, 600, 200.
            spacerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            leftGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            authContainer.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
            rightGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            setPadding(0, 0, 0, LayoutUtils.dpToPx(20.0F));
        }

        // Watch for size changes to load background and correct spacer height
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    // =========================
    // Auth view management
    // =========================

    public void clearAuthViews() {
        // Removes children without requesting a new layout; the form objects stay cached in their
        // fields.
        switchContainer.removeAllViewsInLayout();
        authContainer.removeAllViewsInLayout();
    }

    public void showSwitchButton() {
        switchContainer.removeAllViewsInLayout();
        // Tab order fixes the indices that onSelected receives: 0 is password, 1 is certificate.
        String[] addrs = {UiStrings.Texts.passwordTab, UiStrings.Texts.certTab};
        SwitchButton switchButton = new SwitchButton(getContext(), addrs);
        switchButton.setOnSwitchListener(this);
        switchContainer.addView(switchButton);
        // Shows and creates the password form first; onSelected relies on it existing when it
        // hides the keyboard for index 1.
        showPasswordAuth();
    }

    public void setCertPath(String path) {
        // Ignored until the certificate form exists. Only the file name is displayed, e.g.
        // "/certs/user.p12" shows as "user.p12", while the full path is kept in certPath.
        if (certAuthView != null) {
            certPath = path;
            File file = new File(path);
            certAuthView.setCertText(file.getName());
        }
    }

    public void setOnLoginListener(AuthCallback listener) {
        loginListener = listener;
    }

    public void setOnLoginLongClickListener(LoginLongClickListener listener) {
        loginLongClickListener = listener;
    }

    // =========================
    // Internal auth view setup
    // =========================

    private void showPasswordAuth() {
        authContainer.removeAllViewsInLayout();
        // Created once and reused, so typed credentials survive switching tabs and back.
        if (passwordAuthView == null) {
            passwordAuthView = new PasswordAuthView(getContext(),
                    config.savePasswordEnabled, config.autoLoginEnabled);
            passwordAuthView.setOnLoginClickListener(new PasswordLoginClickListener(this));
            // performAutoLogin works by clicking the login button, so it must come after the click
            // listener is set; it runs only when the form is first created.
            passwordAuthView.performAutoLogin();
            passwordAuthView.setOnLoginLongClickListener(new PasswordLoginLongClickListener(this));
            // Applies text given earlier through setLoginText, since the form did not exist then.
            if (loginText != null) {
                passwordAuthView.setLoginText(loginText);
            }
        }
        authContainer.addView(passwordAuthView);
        // Collapsing the spacer and raising needsHeightFix makes the next global layout re-measure
        // the spacer and pin it for the new form.
        spacerView.setHeight(0);
        needsHeightFix = true;
    }

    private void showCertAuth() {
        authContainer.removeAllViewsInLayout();
        if (certAuthView == null) {
            certAuthView = new CertAuthView(getContext());
            certAuthView.setOnCertClickListener(new CertClickListener(this));
            certAuthView.setOnLoginClickListener(new CertLoginClickListener(this));
            // The long-click listener is copied only at creation time; setting it later does not
            // reach an existing certificate form.
            if (loginLongClickListener != null) {
                certAuthView.setOnLoginLongClickListener(loginLongClickListener);
            }
            if (loginText != null) {
                certAuthView.setLoginText(loginText);
            }
        }
        authContainer.addView(certAuthView);
        spacerView.setHeight(0);
        needsHeightFix = true;
    }

    // =========================
    // Background (stores path, applied on next layout)
    // =========================

    private void loadBackground(String path) {
        // Only records the path; the decode and apply happen in onGlobalLayout.
        backgroundPath = path;
        backgroundPending = true;
        invalidate();
    }

    // =========================
    // Switch callback (password <-> cert tab)
    // =========================

    @Override
    public void onSelected(int lastIndex, int index) {
        // Reselecting the current tab does nothing, and indices other than 0 and 1 are ignored.
        if (lastIndex != index) {
            if (index == 0) {
                showPasswordAuth();
            } else if (index == 1) {
                // Dismisses the keyboard before the password form is detached.
                passwordAuthView.hideKeyboard();
                showCertAuth();
            }
        }
    }

    // =========================
    // Layout callback
    // =========================

    @Override
    public void onGlobalLayout() {
        if (backgroundPending) {
            // Decode, scale, and apply background drawable
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            if (backgroundPath != null) {
                BitmapDrawable bmpDrawable = null;
                Bitmap bmp = LayoutUtils.loadBitmap(getContext(), backgroundPath);
                // If the path is null or decoding yields null, the background stays cleared as
                // applyOrientationBackground left it.
                if (bmp != null) {
                    Bitmap scaled = LayoutUtils.scaleBitmap(bmp, w, h);
                    bmpDrawable = new BitmapDrawable(getResources(), scaled);
                    // CLAMP repeats edge pixels rather than tiling the image if the drawable area
                    // exceeds the bitmap.
                    bmpDrawable.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    setBackgroundDrawable(bmpDrawable);
                }
            }
            backgroundPending = false;
        }

        if (needsHeightFix && spacerView != null) {
            // Freeze the spacer at its measured height
            int h = spacerView.getMeasuredHeight();
            spacerView.setHeight(h);
            needsHeightFix = false;
        }
    }

    // =========================
    // Configuration change
    // =========================

    private void applyOrientationBackground() {
        setBackgroundDrawable(null);
        // 2 is Configuration.ORIENTATION_LANDSCAPE, which selects padBackground; any other
        // orientation selects phoneBackground.
        if (getResources().getConfiguration().orientation == 2) {
            loadBackground(config.padBackground);
        } else {
            loadBackground(config.phoneBackground);
        }
    }

    public void refreshLayout() {
        // Collapsing the spacer, reloading the background and requesting layout produce a global
        // layout that re-applies both at the new dimensions.
        needsHeightFix = true;
        if (spacerView != null) {
            spacerView.setHeight(0);
        }
        applyOrientationBackground();
        requestLayout();
    }

    // =========================
    // Login text
    // =========================

    public void setLoginText(String text) {
        // Stored so forms created later pick it up; forms that already exist are updated now.
        loginText = text;
        if (passwordAuthView != null) {
            passwordAuthView.setLoginText(loginText);
        }
        if (certAuthView != null) {
            certAuthView.setLoginText(loginText);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs when the view survives a configuration change, so the background is reselected for
        // the new orientation.
        refreshLayout();
    }
}
