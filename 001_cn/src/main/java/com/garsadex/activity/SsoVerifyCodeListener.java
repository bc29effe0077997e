/*
 * Verify-code submit listener that ignores the code and shows a short toast. It then opens
 * NormalLoginIdActivity in a new task and finishes the verify activity.
 */
package com.garsadex.activity;

import android.content.Intent;
import android.widget.Toast;

import com.garsadex.activity.view.VerifyCodeSubmitListener;
import com.garsadex.sso.test.NormalLoginIdActivity;

class SsoVerifyCodeListener implements VerifyCodeSubmitListener {

    final SSOVerifyCodeActivity activity;

    SsoVerifyCodeListener(SSOVerifyCodeActivity host) {
        activity = host;
    }

    public void onSubmit(String code) {
        Toast.makeText(activity, "test done", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(activity, NormalLoginIdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // Finishing after startActivity takes the verify screen off the back stack.
        activity.finish();
    }
}
