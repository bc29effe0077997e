package cn.com.solvovex.moac.utils;

import android.os.Looper;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 的加载选项和缓存清理
 */
public class GlideUtils {

    /**
     * 头像：圆形，加载中和失败时显示默认头像
     */
    public static RequestOptions getGlideOptions() {
        return getGlideOptions(R.mipmap.icon_qtx);
    }

    public static RequestOptions getGlideOptions(int placeholder) {
        return new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 动态中的图片：居中裁剪
     */
    public static RequestOptions getMomentOptions() {
        return new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /** 清除内存缓存，须在主线程 */
    public static void clearCacheMemory() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(MvpApp.getContext()).clearMemory();
        }
    }

    /** 清除磁盘缓存，在后台线程进行 */
    public static void clearCacheDiskSelf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MvpApp.getContext()).clearDiskCache();
            }
        }).start();
    }
}
