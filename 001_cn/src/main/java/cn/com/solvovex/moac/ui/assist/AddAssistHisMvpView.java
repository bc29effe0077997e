/*
 * Callbacks that tell the view whether the upload succeeded or failed.
 */
package cn.com.solvovex.moac.ui.assist;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface AddAssistHisMvpView extends MvpView {

  void onUploadComplete();
  void onUploadError(String errorMsg);
}
