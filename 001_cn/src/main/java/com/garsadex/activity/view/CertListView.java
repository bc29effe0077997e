package com.garsadex.activity.view;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of imported certificates on the certificate screen.
 */
class CertListView extends ListView {
    final CertManageView owner;

    CertListView(CertManageView owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
