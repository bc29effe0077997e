/*
 * Contract for the notice module's data source: a synchronous cache read and an asynchronous load.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import cn.com.solvovex.moac.base.viewmodule.IModuleData;
import cn.com.solvovex.moac.data.db.model.Notice;

import java.util.List;

public interface INoticeData extends IModuleData<INoticeView> {
    List<Notice> loadCacheData();

    void loadSampleData();
}
