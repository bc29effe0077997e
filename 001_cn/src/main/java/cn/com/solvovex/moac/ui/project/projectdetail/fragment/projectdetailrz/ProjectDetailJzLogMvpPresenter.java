/*
 * Contract for the presenter that uploads a project log entry together with its attached files.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

public interface ProjectDetailJzLogMvpPresenter <V extends ProjectDetailJzLogMvpView> extends MvpPresenter<V> {
    void uploadTaskLog(Context context, String projectNo, String log, String date, List<String> imageList);
}
