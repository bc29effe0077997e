package cn.com.solvovex.moac.ui.work.scan;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ScanMvpView extends MvpView {

    /**
     * The server handled the scanned code; message is its answer.
     */
    void scanSuccess(String message);

    /**
     * The code could not be used; scanning goes on.
     */
    void scanFail(String message);
}
