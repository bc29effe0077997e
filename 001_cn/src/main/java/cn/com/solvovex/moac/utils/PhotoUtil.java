package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 上传前的照片处理：缩小和存成文件
 */
public class PhotoUtil {

    /** 缩略图长边不超过的像素数 */
    private static final int THUMB_SIDE = 960;

    /**
     * 读出缩小到长边不超过 960 像素的图片；读不出时返回 null
     */
    public static Bitmap getBitmapThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side > THUMB_SIDE * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片存为缓存目录下的 JPEG 文件 name；存不成时返回 null
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            LogUtils.E("PhotoUtil", "bitmapToFile: " + name, e);
            file.delete();
            return null;
        }
        return file;
    }
}
