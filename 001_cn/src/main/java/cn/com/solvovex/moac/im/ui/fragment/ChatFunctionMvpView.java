/*
 * Declares the callbacks a chat function view receives: showing and hiding a progress display, and
 * the results of file uploads, picture uploads and image compression.
 */
package cn.com.solvovex.moac.im.ui.fragment;

import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

public interface ChatFunctionMvpView extends MvpView {
    void showLoading(String title, String message);

    void hideProgress();

    void onChatFileUpload(String path, File file);

    void onChatPictureUpload(String path);

    void compressSuccess(String compressImg);
}
