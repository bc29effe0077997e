package cn.com.solvovex.moac.ui.workflow;

import cn.com.solvovex.moac.data.db.model.Work;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface WorkFlowMvpView extends MvpView {

    /**
     * Gets my claimed work (claimed true) or the work still waiting to be claimed.
     */
    void loadWorkList(boolean claimed, List<Work> works);
}
