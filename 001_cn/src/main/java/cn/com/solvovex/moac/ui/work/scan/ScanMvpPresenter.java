package cn.com.solvovex.moac.ui.work.scan;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ScanMvpPresenter<V extends ScanMvpView> extends MvpPresenter<V> {

    /**
     * Sends the scanned business code (JSON with ywlb and ywzt) to the server.
     */
    void sendScanResult(String text);
}
