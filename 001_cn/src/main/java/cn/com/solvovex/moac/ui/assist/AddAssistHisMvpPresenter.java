/*
 * Presenter contract with a single operation: saveBfjl sends four text values and a list of file
 * paths.
 */
package cn.com.solvovex.moac.ui.assist;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

public interface AddAssistHisMvpPresenter<V extends AddAssistHisMvpView> extends MvpPresenter<V> {

  void saveBfjl(Context context, String bfms, String jtbh, String bfsj, String ryid, List<String> favorUrls);
}
