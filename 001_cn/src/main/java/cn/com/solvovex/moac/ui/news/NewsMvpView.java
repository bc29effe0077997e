/*
 * Callbacks a news view receives when a page of news items arrives or the request fails.
 */
package cn.com.solvovex.moac.ui.news;

import cn.com.solvovex.moac.data.db.model.NewsItem;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface NewsMvpView extends MvpView {
    /**
     * 获取新闻列表成功
     *
     * @param moreList 新闻列表
     */
    void onNewsGet(List<NewsItem> moreList);

    /**
     * 获取新闻列表失败
     */
    void onNewsGetFail();
}
