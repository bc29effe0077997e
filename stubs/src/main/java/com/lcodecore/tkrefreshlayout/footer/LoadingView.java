// Stand-in for TwinklingRefreshLayout's load-more footer (not served): a plain view that the pull uncovers.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.View;

public class LoadingView extends View {

    public LoadingView(Context context) {
        super(context);
    }
}
