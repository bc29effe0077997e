/*
 * Shows a tab page that inflates the moments layout, binds its toolbar views and sets the toolbar
 * title. The binding made in onCreateView is released in onDestroyView.
 */
package cn.com.solvovex.moac.ui.moments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;

public class MomentsFragment extends BaseTabFragment {


    Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Builds the fragment with an empty argument bundle, so the bundle carries no values.
     */
    public static MomentsFragment newInstance() {
        Bundle args = new Bundle();

        MomentsFragment fragment = new MomentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moments, container, false);

        // Binding must come before setUp, because setUp writes to toolbarTitle, which stays null
        // until bound.
        unbinder = ButterKnife.bind(this, view);

        setUp(view);

        return view;
    }

    @Override
    protected void setUp(View view) {
        toolbarTitle.setText(R.string.title_moments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; unbinder is assigned only there, so
        // this relies on onCreateView having run.
        unbinder.unbind();
    }


}
