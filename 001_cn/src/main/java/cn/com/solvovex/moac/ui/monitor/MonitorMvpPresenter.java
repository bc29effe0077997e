/*
 * Presenter contract for the monitor screen; loadMonitorConfig starts loading the entries.
 */
package cn.com.solvovex.moac.ui.monitor;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MonitorMvpPresenter<V extends MonitorMvpView> extends MvpPresenter<V> {

    void loadMonitorConfig();

}
