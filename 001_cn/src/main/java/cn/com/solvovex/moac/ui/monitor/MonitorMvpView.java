/*
 * View contract for the monitor screen; loadConfigDone receives the loaded entries to display.
 */
package cn.com.solvovex.moac.ui.monitor;

import cn.com.solvovex.moac.data.db.model.MonitorItem;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface MonitorMvpView extends MvpView {

    void loadConfigDone(List<MonitorItem> monitorItemList);
}
