/*
 * Finds the Wi-Fi MAC address by trying three sources in turn and returning the first usable
 * result, or null when all three fail. The first source is the WifiManager connection info. The
 * second is the Java NetworkInterface named by the wifi.interface system property, default wlan0.
 * The third is that interface's address file under /sys/class/net. Letter case varies by source:
 * the Java path gives lowercase, and the other two return the text as the source reports it.
 */
package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 获取Wifi的MAC地址的工具类
 * 
 */
public class MacAddressUtils {
	private static final String TAG = "MacAddressUtils";
	private static final String DEFAULT_WIFI_INTERFACE = "wlan0";

	/**
	 * 获取Wifi的MADDR地址
	 * 如果Wifi没有连接上，将从网络接口中获取
	 */
	public static String getMacAddress(Context context) {
		
		/** Try Android API */
		Log.info(TAG, "trying Android API..."); 
		
		WifiManager wm = (WifiManager)
		context.getSystemService(Context.WIFI_SERVICE);
		if(wm!=null)
		{
			WifiInfo info = wm.getConnectionInfo();
			if(info!=null)
			{
				String mac = info.getMacAddress();
				
				// 02:00:00:00:00:00 is the fixed placeholder Android reports when the real address
				// is withheld, so it counts as no result and the next source is tried.
				if (!TextUtils.isEmpty(mac) && !"02:00:00:00:00:00".equals(mac)) { 
					Log.info(TAG, "mac address got"); 
					return mac;
				}
			}
		} 
		
		/** Try Java API */
		String wifiInterface = SystemProperties.get("wifi.interface", DEFAULT_WIFI_INTERFACE);
		Log.info(TAG, "wifi.interface=" + wifiInterface);
		Log.info(TAG, "trying Java API..."); 
		
		NetworkInterface ni = null;
		try {
			
			ni = NetworkInterface.getByName(wifiInterface);
			if (ni != null) {
				String mac;
				mac = formatMacAddress(ni.getHardwareAddress());
				if (!TextUtils.isEmpty(mac)) { 
					Log.warn(TAG, "mac address got"); 
					return mac;
				}
			}
		} catch (SocketException e) {
			
			Log.error(TAG, "can not get mac address");
		}
		
		/** Try Read /sys/ */
		BufferedReader bisr = null;
		
		Log.info(TAG, "trying Read File..."); 
		
		try {
			bisr = new BufferedReader(
				new FileReader("/sys/class/net/" + wifiInterface + "/address"));
			String line;
			if (!TextUtils.isEmpty( line = bisr.readLine())) {
				Log.info(TAG, "mac address got"); 
				return line.trim();
			} 
		} catch (IOException e) {
			
			Log.error(TAG, "read file failed"); 
		} finally {
			// Runs on the early-return path as well, so the reader is closed whether or not a line
			// was read.
			IoUtil.close(bisr);
		} 
		Log.error(TAG, "Tried all method, but still can not get a valid mac address"); 
		
		return null;
	}

	/** 将字节数组转换为mac地址字符串的格式 */
	private static String formatMacAddress(byte[] mac) {
		String str = null;
		if (mac != null && mac.length != 0) {
			StringBuilder macSb = new StringBuilder();
			for (byte addr : mac) {
				macSb.append(String.format("%02x:", addr));
			}
			 
			str = macSb.substring(0, macSb.length() - 1);
		}
		return str;
	}

}
