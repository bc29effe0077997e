package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdUtils {

	/*
	* Function description : get device id or android id 
	* Implementation principle : telephone object demand read phone state privilege
	           use android id to support mobile device without sim card
	* @param context
	* @return 当前手机设备的唯一标识
	*/
	public static String getDeviceOrAndroiddid(Context context) {

	    // Fallback returned when context is null or no identifier can be read.
	    String id = "CBA12345";

	    try {
	    	if(context != null){
	        // The call can throw without the phone-state permission; the exception is swallowed
	        // and the Android ID is tried instead.
	        id = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	        if(id!=null){
	            return id;
	        }
	    	}
	        
	    }
	    catch (Exception e) {
	    	
	    }
		if (context != null) {
			id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}else{
			return id;
		}
	    
	    
	    // The Android ID may be null, so the fallback is returned in that case.
	    if(id == null ){
	        id = "CBA12345";
	    }

	    return id;
	}
	
	/**
	 *  Function description : get android id privilege
	 *  @param context
	 *  @return android id
	 */
	public static String getAndroidId(Context context) {
		String deviceId = "CBA12345";
		// With no context, the fallback value is returned directly.
		if (context == null) {
			return deviceId;
		}
		deviceId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "CBA12345";
		}
		return deviceId;
	}
}
