/*
 * Contract for requesting a news page, with a flag telling whether the call loads more or starts
 * over.
 */
package cn.com.solvovex.moac.ui.news;

import cn.com.solvovex.moac.data.network.model.QueryNewsRequest;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface NewsMvpPresenter<V extends NewsMvpView> extends MvpPresenter<V> {
    /**
     * 获取新闻列表
     *
     * @param request  数据请求
     * @param loadMore 如果是加载更多
     */
    void getNewsList(QueryNewsRequest request, boolean loadMore);
}
