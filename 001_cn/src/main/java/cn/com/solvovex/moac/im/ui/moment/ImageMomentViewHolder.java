/*
 * Shows a moment's images as a three-column grid inside the shared moment row. initViewStub
 * inflates the image layout into the stub and keeps its RecyclerView, and initAlterableData and
 * initChildList both use that view, so it must run first. initAlterableData gives the grid a fresh
 * MomentImageAdapter, with this holder as click listener. initChildList publishes the grid's child
 * views in AppConstants.CURRENT_IMAGE_LIST, where MomentFragment's shared-element callback looks
 * them up by image index.
 */
package cn.com.solvovex.moac.im.ui.moment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ImageMomentViewHolder extends MomentViewHolder {

    private static final String TAG = "ImageMomentViewHolder";
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;

    public ImageMomentViewHolder(View itemView) {
        super(itemView, 0);
    }

    @Override
    protected void initViewStub(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.stub_moment_image);
        View inflatedView = viewStub.inflate();
        recyclerView = (RecyclerView) inflatedView.findViewById(R.id.rv_img);
        // Three spans: five images fill one row of three and a second row of two.
        gridLayoutManager = new GridLayoutManager(inflatedView.getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initAlterableData(Moment moment) {
        // A new adapter is made on each call, so the grid shows only the given moment's images.
        MomentImageAdapter momentImageAdapter = new MomentImageAdapter(moment);
        momentImageAdapter.setOnMomentImageClickListener(this);
        recyclerView.setAdapter(momentImageAdapter);
    }

    @Override
    protected void initChildList() {
        // getChildCount counts only attached child views, so list index i is the i-th view the
        // grid currently holds.
        int childCount = recyclerView.getChildCount();
        List<View> childList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            childList.add(recyclerView.getChildAt(i));
        }
        // This is a static shared by all holders; each call replaces the list, so only the most
        // recent grid's views are kept.
        AppConstants.CURRENT_IMAGE_LIST = childList;
    }
}
