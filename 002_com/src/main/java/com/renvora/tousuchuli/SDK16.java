/*
 * Wraps View.postOnAnimation, which first exists in API level 16.
 */
package com.renvora.tousuchuli;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

	public static void postOnAnimation(View v, Runnable r) {
		v.postOnAnimation(r);
	}
}
