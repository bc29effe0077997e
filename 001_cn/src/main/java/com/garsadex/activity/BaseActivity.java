package com.garsadex.activity;

import android.app.Activity;

/**
 * Base of the SDK's own screens; ActivityMonitorCallbacks treats every other activity as the
 * host app's.
 */
public class BaseActivity extends Activity {
}
