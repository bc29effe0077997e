/*
 * Builds the user-name and password form with a login button. Depending on two constructor flags,
 * it adds remember-password and auto-login check boxes prefilled from SavedLoginStore. The
 * saveMode and autoLogin arguments decide which boxes exist. The autoLogin field instead records
 * whether a stored entry asked for automatic login, and performAutoLogin turns that into a
 * programmatic button click. The getters report false for boxes that were never created.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garsadex.ssl.vpn.common.SavedLoginStore;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.util.Map;

public class PasswordAuthView extends LinearLayout {
    private EditText userNameEdit;
    private EditText passwordEdit;
    private FlatButton loginButton;
    /**
     * Null unless saveMode or autoLogin was passed as true.
     */
    CheckBox rememberCheckBox;
    /**
     * Null unless autoLogin was passed as true.
     */
    CheckBox autoLoginCheckBox;
    /**
     * True only when auto-login is enabled and the saved entry holds "1" under private_autologin.
     */
    private boolean autoLogin = false;

    public PasswordAuthView(Context context, boolean saveMode, boolean autoLogin) {
        super(context);
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        int dp5 = LayoutUtils.dpToPx(5.0F);
        int dp48 = LayoutUtils.dpToPx(48.0F);

        // One LayoutParams object is shared by the user field, password field and login button, so
        // each gets 48 dp height and a 5 dp top margin, and editing it changes all three.
        LayoutParams userLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        userLp.setMargins(0, dp5, 0, 0);
        userLp.height = dp48;
        userNameEdit = new RoundEditText(context, UiStrings.Texts.userName);
        userNameEdit.setLayoutParams(userLp);
        addView(userNameEdit);

        passwordEdit = new RoundEditText(context, UiStrings.Texts.password);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setLayoutParams(userLp);
        addView(passwordEdit);

        loginButton = new FlatButton(context, UiStrings.Texts.login);
        loginButton.setLayoutParams(userLp);
        addView(loginButton);

        // Auto-login implies remembering. With autoLogin true, saveMode is forced on and both
        // boxes exist; with saveMode alone, only the remember box is made.
        if (saveMode || autoLogin) {
            if (autoLogin) {
                saveMode = true;
            }

            LinearLayout checkBoxLayout = new LinearLayout(context);
            checkBoxLayout.setOrientation(HORIZONTAL);
            checkBoxLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            LayoutParams rememberLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rememberLp.rightMargin = LayoutUtils.dpToPx(16.0F);
            if (saveMode) {
                rememberCheckBox = new CheckBox(context);
                rememberCheckBox.setText(UiStrings.Texts.rememberPassword);
                rememberCheckBox.setTextColor(ThemeColors.rememberTextColor);
                // The remember box gets its right margin and partner listener only when the
                // auto-login box sits beside it.
                if (autoLogin) {
                    rememberCheckBox.setLayoutParams(rememberLp);
                    rememberCheckBox.setOnCheckedChangeListener(new UncheckPartnerListener(this));
                }

                checkBoxLayout.addView(rememberCheckBox);
            }

            LayoutParams autoLoginLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            autoLoginLp.leftMargin = LayoutUtils.dpToPx(16.0F);
            if (autoLogin) {
                autoLoginCheckBox = new CheckBox(context);
                autoLoginCheckBox.setText(UiStrings.Texts.autoLogin);
                autoLoginCheckBox.setTextColor(ThemeColors.autoLoginTextColor);
                autoLoginCheckBox.setLayoutParams(autoLoginLp);
                autoLoginCheckBox.setOnCheckedChangeListener(new CheckPartnerListener(this));
                checkBoxLayout.addView(autoLoginCheckBox);
            }

            // With no saved entry the fields stay empty and the boxes unchecked. A saved entry
            // fills both fields and ticks the remember box, which always exists on this path
            // because saveMode is true here whenever it is checked.
            Map<String, String> map = SavedLoginStore.load(context);
            if (map != null) {
                String userName = map.get("private_username");
                String password = map.get("private_password");
                String auto = map.get("private_autologin");
                userNameEdit.setText(userName);
                passwordEdit.setText(password);
                if (saveMode) {
                    rememberCheckBox.setChecked(true);
                }

                // "1".equals tolerates a missing value, which leaves auto-login off.
                if (autoLogin && "1".equals(auto)) {
                    autoLoginCheckBox.setChecked(true);
                    this.autoLogin = true;
                }
            }

            addView(checkBoxLayout);
        }
    }

    public void setUserName(String userName) {
        userNameEdit.setText(userName);
    }

    public String getUserName() {
        return this.userNameEdit.getText().toString();
    }

    public void setPassword(String password) {
        this.passwordEdit.setText(password);
    }

    public String getPassword() {
        return this.passwordEdit.getText().toString();
    }

    public boolean isRemembered() {
        // A box that was never created counts as unchecked.
        return this.rememberCheckBox != null ? this.rememberCheckBox.isChecked() : false;
    }

    public boolean isAutoLogin() {
        return this.autoLoginCheckBox != null ? this.autoLoginCheckBox.isChecked() : false;
    }

    public void setOnLoginClickListener(OnClickListener listener) {
        this.loginButton.setOnClickListener(listener);
    }

    public void performAutoLogin() {
        // Fires only after a saved auto-login entry was found; the click listener must already be
        // attached, or the click does nothing.
        if (this.autoLogin)
            this.loginButton.performClick();
    }

    public void hideKeyboard() {
        // Asks the input method to hide the keyboard through each field's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.userNameEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.passwordEdit.getWindowToken(), 0);
    }

    public void setOnLoginLongClickListener(View.OnLongClickListener listener) {
        this.loginButton.setOnLongClickListener(listener);
    }

    public void setLoginText(String text) {
        if (this.loginButton != null)
            this.loginButton.setText(text);
    }

}
