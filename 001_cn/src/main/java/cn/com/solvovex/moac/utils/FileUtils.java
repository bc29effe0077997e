package cn.com.solvovex.moac.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import cn.com.solvovex.moac.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 文件的保存位置、命名、大小、图标和打开方式，以及聊天消息中文件内容串的解析
 * （文件消息为 "file(地址)[文件名]"，图片消息为 "img[地址]"）。
 */
public class FileUtils {

    /**
     * 下载文件的目录（应用的外部文件目录下的 download，不可用时用内部目录），不以 "/" 结尾
     */
    public static String getDownloadFileDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 下载地址对应的本地文件名：地址最后一个 "/" 之后、"?" 之前的部分
     */
    public static String getSaveFileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    public static boolean isFileExit(String dir, String fileName) {
        return new File(dir, fileName).exists();
    }

    /**
     * 该下载地址的文件是否已下载到下载目录
     */
    public static boolean isFileExit(Context context, String url) {
        return url != null && isFileExit(getDownloadFileDir(context), getSaveFileName(url));
    }

    public static void deleteFileExit(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static String formatFileSize(long size) {
        return SizeUtil.BTrim.convert(size);
    }

    public static String getFileSize(File file) {
        return formatFileSize(file.length());
    }

    public static float getFileSizeFloat(String path) {
        return new File(path).length();
    }

    /** 扩展名（不含点），没有扩展名时为空串 */
    public static String getFileType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /**
     * 文件类型对应的图标，参数可以是文件名或扩展名（如 ".pdf"）
     */
    public static int getIconByType(String fileName) {
        switch (getFileType(fileName).toLowerCase(Locale.ROOT)) {
            case "doc":
                return R.mipmap.icon_file_doc;
            case "docx":
            case "wps":
                return R.mipmap.icon_file_word;
            case "xls":
            case "xlsx":
                return R.mipmap.icon_file_excel;
            case "ppt":
            case "pptx":
                return R.mipmap.icon_file_ppt;
            case "pdf":
                return R.mipmap.icon_file_pdf;
            case "zip":
            case "rar":
            case "7z":
                return R.mipmap.icon_file_zip;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.mipmap.icon_file_img;
            default:
                return R.mipmap.icon_file_other;
        }
    }

    /** "img[地址]" 中方括号里的内容 */
    public static String getBracketContent(String content) {
        int start = content.indexOf('[');
        int end = content.lastIndexOf(']');
        return start < 0 || end <= start ? "" : content.substring(start + 1, end);
    }

    /** "file(地址)[文件名]" 中圆括号里的地址 */
    public static String getLittleBracketContent(String content) {
        int start = content.indexOf('(');
        int end = content.lastIndexOf(")[");
        if (end < 0) {
            end = content.lastIndexOf(')');
        }
        return start < 0 || end <= start ? "" : content.substring(start + 1, end);
    }

    /** "file(地址)[文件名]" 中最后一对方括号里的文件名 */
    public static String getReceiveFileName(String content) {
        int end = content.lastIndexOf(']');
        int start = content.lastIndexOf('[', end);
        return start < 0 || end <= start ? "" : content.substring(start + 1, end);
    }

    /**
     * 选取或分享得到的 Uri 对应的本地路径；内容 Uri 查不到路径时先复制到缓存目录
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(context, file), getMimeType(file.getName()));
        context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 安装下载好的安装包
     */
    public static void installApk(Context context, String path, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(context, new File(path)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AppConstants.PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    private static String getMimeType(String fileName) {
        switch (getFileType(fileName).toLowerCase(Locale.ROOT)) {
            case "doc":
                return AppConstants.MIME_TYPE_DOC;
            case "docx":
                return AppConstants.MIME_TYPE_DOCX;
            case "xls":
                return AppConstants.MIME_TYPE_XLS;
            case "xlsx":
                return AppConstants.MIME_TYPE_XLSX;
            case "ppt":
                return AppConstants.MIME_TYPE_PPT;
            case "pptx":
                return AppConstants.MIME_TYPE_PPTX;
            case "pdf":
                return AppConstants.MIME_TYPE_PDF;
            case "txt":
                return AppConstants.MIME_TYPE_TEXT;
            case "png":
                return AppConstants.MIME_TYPE_IMAGE_PNG;
            case "jpg":
                return AppConstants.MIME_TYPE_IMAGE_JPG;
            case "jpeg":
                return AppConstants.MIME_TYPE_IMAGE_JPEG;
            case "bmp":
                return AppConstants.MIME_TYPE_IMAGE_BMP;
            case "zip":
                return AppConstants.MIME_TYPE_ZIP;
            case "rar":
                return AppConstants.MIME_TYPE_RAR;
            default:
                return "*/*";
        }
    }
}
