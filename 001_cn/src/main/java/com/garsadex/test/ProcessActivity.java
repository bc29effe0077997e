/*
 * An activity whose only work on creation is logging through the project's logger.
 */
package com.garsadex.test;

import android.app.Activity;
import android.os.Bundle;

import com.garsadex.bugreport.logger.Log;

public class ProcessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.info("ProcessActivity", "ProcessActivity onCreate");
    }
}
