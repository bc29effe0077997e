package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网页中的文件选择：按要的类型（fileType，如 "image/*"）让用户选拍照、相册或文件，结果在
 * onActivityResult 中以 Uri 交回。请求码：拍照 4097、相册 4098、文件 4099。
 */
public class ChatFileAndImgPicker {

    public static final int REQUEST_CAMERA = 4097;
    public static final int REQUEST_ALBUM = 4098;
    public static final int REQUEST_FILE = 4099;

    public interface MyDismiss {
        void dismiss();
    }

    public interface MyUri {
        void getUri(Uri uri);
    }

    private final Activity activity;
    private final String fileType;
    private MyDismiss cancel;
    private File cameraFile;

    private ChatFileAndImgPicker(Activity activity, String fileType) {
        this.activity = activity;
        this.fileType = fileType == null || fileType.length() == 0 ? "*/*" : fileType;
    }

    public static ChatFileAndImgPicker create(Activity activity, String fileType) {
        return new ChatFileAndImgPicker(activity, fileType);
    }

    public void setCancel(MyDismiss cancel) {
        this.cancel = cancel;
    }

    public void show() {
        final List<String> items = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        if (fileType.startsWith("image/") || "*/*".equals(fileType)) {
            items.add("拍照");
            codes.add(REQUEST_CAMERA);
            items.add("相册");
            codes.add(REQUEST_ALBUM);
        }
        if (!fileType.startsWith("image/")) {
            items.add("文件");
            codes.add(REQUEST_FILE);
        }
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start(codes.get(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancel != null) {
                            cancel.dismiss();
                        }
                    }
                })
                .show();
    }

    private void start(int requestCode) {
        Intent intent;
        switch (requestCode) {
            case REQUEST_CAMERA:
                cameraFile = new File(FileUtils.getDownloadFileDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, android.support.v4.content.FileProvider.getUriForFile(activity, AppConstants.PROVIDER_AUTHORITY, cameraFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                break;
            case REQUEST_ALBUM:
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType(AppConstants.MIME_TYPE_IMAGE);
                break;
            default:
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType(fileType).addCategory(Intent.CATEGORY_OPENABLE);
                break;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把选择结果转成 Uri：拍照为拍下的文件，相册和文件为返回的 Uri
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, MyUri myUri) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            myUri.getUri(Uri.fromFile(cameraFile));
        } else if ((requestCode == REQUEST_ALBUM || requestCode == REQUEST_FILE) && data != null) {
            myUri.getUri(data.getData());
        }
    }
}
