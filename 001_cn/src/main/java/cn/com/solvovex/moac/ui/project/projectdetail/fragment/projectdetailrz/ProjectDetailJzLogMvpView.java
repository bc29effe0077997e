/*
 * View callback the presenter calls after a successful upload.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ProjectDetailJzLogMvpView extends MvpView {
    void onUploadComplete();
}
