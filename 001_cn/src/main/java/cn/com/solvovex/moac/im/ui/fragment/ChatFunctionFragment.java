package cn.com.solvovex.moac.im.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.ui.activity.ContactActivity;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.sharecontact.ShareContactActivity;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.utils.FileUtils;

import com.androidnetworking.interfaces.UploadProgressListener;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.File;

import javax.inject.Inject;

/**
 * The chat's "+" panel: send a picture, a file, a colleague's card, a phone-book card or a place. Pictures are compressed and
 * uploaded, files uploaded; the host chat gets the uploaded address through OnChatFunctionListener.
 */
public class ChatFunctionFragment extends BaseFragment implements ChatFunctionMvpView {

    private static final int REQUEST_PICTURE = 0x21;
    private static final int REQUEST_FILE = 0x22;
    private static final int REQUEST_CONTACT = 0x23;
    private static final int REQUEST_PHONE_CONTACT = 0x24;
    private static final int REQUEST_LOCATION = 0x25;

    @Inject
    ChatFunctionMvpPresenter<ChatFunctionMvpView> mPresenter;

    private ProgressDialog mProgressDialog;

    /**
     * @param sessionName the chat's name, shown when a card is about to be sent
     */
    public static ChatFunctionFragment newInstance(String sessionName) {
        ChatFunctionFragment fragment = new ChatFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", sessionName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_function, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        view.findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("image/*", REQUEST_PICTURE);
            }
        });
        view.findViewById(R.id.btn_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick("*/*", REQUEST_FILE);
            }
        });
        view.findViewById(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShareContactActivity.class);
                intent.putExtra("name", getArguments().getString("name"));
                intent.putExtra("from", "IM");
                startActivityForResult(intent, REQUEST_CONTACT);
            }
        });
        view.findViewById(R.id.btn_phone_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("name", getArguments().getString("name"));
                startActivityForResult(intent, REQUEST_PHONE_CONTACT);
            }
        });
        view.findViewById(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BaiduActivity.class);
                intent.putExtra(BaiduActivity.DEFINE_UI_TAG_LOCATION, true);
                startActivityForResult(intent, REQUEST_LOCATION);
            }
        });
    }

    private void pick(String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.im_choose_file)), requestCode);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.im_no_file_manager));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICTURE:
                mPresenter.compressImg(getActivity(), FileUtils.getFileAbsolutePath(getActivity(), data.getData()));
                break;
            case REQUEST_FILE:
                mPresenter.uploadChatFile(new File(FileUtils.getFileAbsolutePath(getActivity(), data.getData())),
                        uploadProgressListener);
                break;
            case REQUEST_CONTACT:
            case REQUEST_PHONE_CONTACT:
                ((OnChatFunctionListener) getActivity()).onContactPick(data);
                break;
            case REQUEST_LOCATION:
                PoiInfo poiInfo = data.getParcelableExtra("position");
                if (poiInfo != null && poiInfo.location != null) {
                    ((OnChatFunctionListener) getActivity()).onLocationPick(poiInfo);
                }
                break;
        }
    }

    @Override
    public void showLoading(String title, String message) {
        mProgressDialog = ProgressDialog.show(getActivity(), title, message, true, false);
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onChatFileUpload(String path, File file) {
        ((OnChatFunctionListener) getActivity()).onFileUpload(path, file);
    }

    @Override
    public void onChatPictureUpload(String path) {
        ((OnChatFunctionListener) getActivity()).onPictureUpload(path);
    }

    @Override
    public void compressSuccess(String compressImg) {
        mPresenter.uploadChatPicture(compressImg, uploadProgressListener);
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        mPresenter.onDetach();
        super.onDestroyView();
    }

    private UploadProgressListener uploadProgressListener = new UploadProgressListener() {
        @Override
        public void onProgress(long bytesUploaded, long totalBytes) {
        }
    };

    /**
     * The chat that hosts this panel.
     */
    public interface OnChatFunctionListener {
        void onPictureUpload(String url);

        void onFileUpload(String url, File file);

        void onContactPick(Intent data);

        void onLocationPick(PoiInfo poiInfo);
    }
}
