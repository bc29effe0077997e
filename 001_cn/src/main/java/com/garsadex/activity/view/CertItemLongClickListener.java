package com.garsadex.activity.view;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

/**
 * A long press marks the certificate for deletion; a second long press on it deletes it. A
 * touch outside the marked item clears the mark (CertManageView.onInterceptTouchEvent).
 */
class CertItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CertManageView view;

    CertItemLongClickListener(CertManageView view) {
        this.view = view;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View item, int position, long id) {
        if (view.adapter.getActivePosition() == position) {
            Pair<String, Object> cert = (Pair<String, Object>) view.adapter.getItem(position);
            view.adapter.remove(position);
            view.touchBounds = null;
            if (view.certListener != null) {
                view.certListener.onItemDelete(cert.first, cert.second);
            }
            return true;
        }
        view.adapter.setActiveItem(item, position);
        Rect bounds = new Rect();
        item.getGlobalVisibleRect(bounds);
        view.touchBounds = bounds;
        return true;
    }
}
