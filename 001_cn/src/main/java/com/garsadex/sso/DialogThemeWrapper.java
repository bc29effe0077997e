/*
 * Context wrapper that supplies its own Theme, built from a style resource, for use as a dialog
 * context. The theme is created lazily on the first getTheme and then reused. setTheme records a
 * new style and applies it on top of the existing theme instead of building a fresh one.
 */
package com.garsadex.sso;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.garsadex.bugreport.logger.Log;

public class DialogThemeWrapper extends ContextWrapper {

    private int themeResId;
    private Resources.Theme theme;

    public DialogThemeWrapper(Context base, int themeResId) {
        super(base);
        this.themeResId = themeResId;
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override public void setTheme(int resId) {
        Log.error("ContextDialogThemeWrapper", "resid:" + resId);
        themeResId = resId;
        updateTheme();
    }

    @Override public Resources.Theme getTheme() {
        if (theme != null) {
            return theme;
        }

        updateTheme();
        return theme;
    }

    protected void applyTheme(Resources.Theme theme, int resid, boolean first) {
        Log.error("ContextDialogThemeWrapper", "apply resid:" + resid);
        theme.applyStyle(resid, true);
    }

    private void updateTheme() {
        boolean first = false;
        if (theme == null) {
            first = true;
        }

        if (first) {
            theme = getResources().newTheme();
        }

        // applyStyle is called with force=true, so attributes from later styles override ones
        // already set. The first flag is handed on for subclasses that override applyTheme.
        applyTheme(theme, themeResId, first);
    }
}
