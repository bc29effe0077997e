/*
 * Presenter contract for the web screen: getJspUrl and startLoad each take an app id, an entrance
 * name and a JSON string.
 */
package cn.com.solvovex.moac.ui.mine.web;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface WebViewMvpPresenter<V extends WebViewMvpView> extends MvpPresenter<V> {

    public void getJspUrl(String appid,String entrance,String json);
    public void startLoad(String apppid,String entrance,String json);
}
