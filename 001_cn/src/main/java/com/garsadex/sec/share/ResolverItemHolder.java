/*
 * Caches the icon, title and subtitle views fetched once from a ResolverListItemView, so a reused
 * row is refilled without looking them up again.
 */
package com.garsadex.sec.share;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsadex.sec.share.view.ResolverListItemView;

class ResolverItemHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public ResolverItemHolder(ResolverListItemView view) {
        this.titleView = view.getTitleView();
        this.subtitleView = view.getSubtitleView();
        this.iconView = view.getIconView();
    }
}
