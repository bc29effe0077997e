package com.garsadex.activity.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap selects the certificate.
 */
class CertItemClickListener implements AdapterView.OnItemClickListener {
    final CertManageView view;

    CertItemClickListener(CertManageView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        view.adapter.setActiveItem(null, -1);
        view.setSelectedItem(position);
    }
}
