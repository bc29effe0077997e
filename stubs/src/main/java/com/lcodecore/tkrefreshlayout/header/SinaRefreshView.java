// Stand-in for TwinklingRefreshLayout's pull header (not served): a plain view that the pull uncovers.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.View;

public class SinaRefreshView extends View {

    public SinaRefreshView(Context context) {
        super(context);
    }
}
