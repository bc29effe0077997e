/*
 * Declares the two results the presenter returns to the screen: a save confirmation and the loaded
 * contact details.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import cn.com.solvovex.moac.data.db.model.MaintainInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface MaintainInfoMvpView extends MvpView {
    void maintainSuccess();

    void getMainTain(MaintainInfo info);
}
