package com.garsadex.sso.test;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * SDK test screen: a plain native login form (user name, password, login) for trying the SSO
 * auto-fill after the verify-code screen.
 */
public class NormalLoginIdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText userName = new EditText(this);
        userName.setHint(UiStrings.texts.usernameLabel);
        final EditText password = new EditText(this);
        password.setHint(UiStrings.texts.passwordLabel);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(this);
        login.setText(UiStrings.texts.loginButton);
        login.setOnClickListener(v -> Toast.makeText(this, userName.getText(), Toast.LENGTH_SHORT).show());
        layout.addView(userName);
        layout.addView(password);
        layout.addView(login);
        setContentView(layout);
    }
}
