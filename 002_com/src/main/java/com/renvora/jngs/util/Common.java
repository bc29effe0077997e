package com.renvora.jngs.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.plat.util.CwdtApplication;

import java.util.Hashtable;

/**
 * 公用方法：通知栏提示、去除HTML标记、生成二维码
 */
public class Common {
	public static final String NOTIFY_CHANNEL = "jngs_notify";

	/**
	 * 在通知栏显示一条提示，点击后打开 NotifyStartModel 指定的界面
	 */
	public static void ShowNotify(single_notify_todisplay sntd) {
		Context context = CwdtApplication.getInstance().getContext();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL, "通知", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, NOTIFY_CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		int notifyId;
		try {
			notifyId = Integer.parseInt(sntd.NotifyID);
		} catch (NumberFormatException e) {
			notifyId = sntd.NotifyID.hashCode();
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(sntd.NotifyTitle)
				.setContentText(sntd.NotifyContent).setAutoCancel(true);
		if (sntd.NotifyStartModel != null && sntd.NotifyStartModel.length() > 0) {
			Intent intent = new Intent();
			intent.setClassName(context, sntd.NotifyStartModel);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			builder.setContentIntent(PendingIntent.getActivity(context, notifyId, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		nm.notify(notifyId, builder.build());
	}

	/**
	 * 去掉HTML标记和常见的实体
	 */
	public static String filterHtml(String str) {
		if (str == null) {
			return "";
		}
		return str.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
	}

	/**
	 * 生成内容为 url 的二维码图片
	 */
	public static Bitmap MakeQRcodeBitmap(String url, int width, int height) {
		try {
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
