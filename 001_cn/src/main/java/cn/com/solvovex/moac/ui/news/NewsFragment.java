/*
 * Shows a paged news list in a RecyclerView inside an ElasticLayout whose top and bottom pulls
 * trigger refresh and load-more. Requests go through the presenter, which answers via onNewsGet or
 * onNewsGetFail. Both callbacks stop the refresh animation, and onNewsGet also merges results into
 * the adapter's list and advances page.
 */
package cn.com.solvovex.moac.ui.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.NewsItem;
import cn.com.solvovex.moac.data.network.model.QueryNewsRequest;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseTabFragment implements NewsMvpView {

    /**
     * Next page to request; starts at 1 and grows by one after each non-empty result.
     */
    private int page = 1;
    /**
     * Page size per request, also used to tell a full page from a short one.
     */
    private final int count = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_news)
    RecyclerView newsRv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;

    @Inject
    NewsMvpPresenter<NewsMvpView> mPresenter;

    private NewsAdapter adapter;
    private List<NewsItem> list = new ArrayList<>();

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        setUnBinder(ButterKnife.bind(this, view));

        getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        setUp(view);
        getNews();

        return view;
    }

    @Override
    protected void setUp(View view) {
            adapter = new NewsAdapter(list);
            newsRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            newsRv.setAdapter(adapter);
            elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
            elasticLayout.setRefreshMode(3);
            elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
                @Override
                public void fromTop() {
                    refreshNews();
                }

                @Override
                public void fromBottom() {
                    loadMoreNews();
                }
            });
    }

    @Override
    protected void lazyLoad() {
    }

    private void refreshNews() {
        page = 1;
        getNews();
    }

    private void loadMoreNews() {
        getNews();
    }

    private void getNews() {
        // page > 1 flags a load-more request: the first call sends (1, 10, false), and after a
        // full page of 10 the next sends (2, 10, true).
        mPresenter.getNewsList(new QueryNewsRequest(page, count), page > 1);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onNewsGet(List<NewsItem> moreList) {
        elasticLayout.onRefreshComplete();
        // An empty result leaves both list and page unchanged and shows an error message instead.
        if (!moreList.isEmpty()) {
            // Only a result for page 1 replaces the existing items; later pages are appended.
            if (page == 1) {
                list.clear();
            }
            list.addAll(moreList);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            mActivity.onError("没有更多了");
        }
        // Fewer than count items, such as 4 of 10 or an empty result, switch the layout to refresh
        // mode 1; a full page restores mode 3.
        if (moreList.size() < count) {
            elasticLayout.setRefreshMode(1);
        } else {
            elasticLayout.setRefreshMode(3);
        }
    }

    @Override
    public void onNewsGetFail() {
        elasticLayout.onRefreshComplete();
    }
}
