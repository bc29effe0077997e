/*
 * View contract: loadUrlDone receives the URL the presenter has obtained.
 */
package cn.com.solvovex.moac.ui.mine.web;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface WebViewMvpView extends MvpView {


    public void loadUrlDone(String url);

}
