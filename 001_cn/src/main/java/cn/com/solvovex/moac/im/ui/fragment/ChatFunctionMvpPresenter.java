/*
 * Declares the presenter actions behind the chat function fragment: uploading a chat file,
 * compressing an image by file name, and uploading a picture, with both uploads reporting progress
 * through an UploadProgressListener.
 */
package cn.com.solvovex.moac.im.ui.fragment;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;

public interface ChatFunctionMvpPresenter<V extends ChatFunctionMvpView> extends MvpPresenter<V> {
    void uploadChatFile(File file, UploadProgressListener uploadProgressListener);

    void compressImg(Context context, String fileName);

    void uploadChatPicture(String fileName, UploadProgressListener uploadProgressListener);
}
