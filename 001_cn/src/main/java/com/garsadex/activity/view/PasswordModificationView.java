/*
 * Builds a full-screen change-password form. A title bar with back, a centered title and confirm
 * sits above an optional old-password field, the new and confirm fields, and an optional
 * scrollable policy text. Bits of the constructor's flag pick the variant: 1 hides back, 2 drops
 * the old-password field, and 4 adds the policy area. onClick checks that new and confirm match
 * before passing the passwords to the PasswordAuthListener. setPolicyText fills the policy area
 * when it exists.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsadex.activity.ToastQueue;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class PasswordModificationView extends LinearLayout implements View.OnClickListener {

    private Button backButton = null;
    private Button confirmButton = null;

    private EditText oldPasswordEdit = null;
    private EditText newPasswordEdit = null;
    private EditText confirmPasswordEdit = null;

    /**
     * Called on both buttons without a null check, so the constructor must be given a non-null
     * listener.
     */
    private PasswordAuthListener listener;

    private TextView policyText = null;

    public PasswordModificationView(Context context, PasswordAuthListener authListener, int flag) {
        super(context);

        listener = authListener;

        // 28 dp, used below as the edge of the square back icon.
        int marginLeft = LayoutUtils.dpToPx(28);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.rgb(239, 239, 244));


        LinearLayout topLayout = new LinearLayout(context);
        addView(topLayout);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams topLayoutParm = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLayoutParm.setMargins(0, 0, 0, LayoutUtils.dpToPx(16.0f));

        topLayout.setLayoutParams(topLayoutParm);
        topLayout.setBackgroundColor(ThemeColors.modifyTitleBarColor);

        backButton = new TextButton(context, UiStrings.Texts.modifyBack);
        topLayout.addView(backButton);
        LayoutUtils.applyTextStyle(backButton, false);
        // Left padding is zeroed so the icon sits at the bar's edge.
        backButton.setPadding(0, backButton.getPaddingTop(),
                backButton.getPaddingRight(), backButton.getPaddingBottom());
        backButton.setOnClickListener(this);

        Bitmap backBitmap = LayoutUtils.loadBitmap(context, "es_back48.png");
        // If the image cannot be loaded, the back button shows text only.
        if (backBitmap != null) {
            BitmapDrawable backBmpDrawable = new BitmapDrawable(context.getResources(), backBitmap);
            backBmpDrawable.setBounds(0, 0, marginLeft, marginLeft);
            backButton.setCompoundDrawables(backBmpDrawable, null, null, null);
        }

        // Bit 1 makes back INVISIBLE rather than GONE, so it still takes space and the title stays
        // where it was; flag 1 or 3 hides it.
        if ( (flag & 1) != 0) {
            backButton.setVisibility(View.INVISIBLE);
        }

        // Equal-weight gaps on both sides center the title between back and confirm.
        TextView gapText = new TextView(context);
        gapText.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        gapText.setVisibility(View.INVISIBLE);
        topLayout.addView(gapText);

        Button titleButton = new TextButton(context, UiStrings.Texts.modifyTitle);
        LayoutUtils.applyTextStyle(titleButton, false);
        titleButton.setClickable(false);
        topLayout.addView(titleButton);

        gapText = new TextView(context);
        gapText.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        gapText.setVisibility(View.INVISIBLE);
        topLayout.addView(gapText);

        confirmButton = new TextButton(context, UiStrings.Texts.modifyOk);
        topLayout.addView(confirmButton);
        LayoutUtils.applyTextStyle(confirmButton, false);
        confirmButton.setOnClickListener(this);

        // With bit 2 clear, the old-password field and its divider are added. With bit 2 set,
        // oldPasswordEdit stays null; e.g. flag 6 gives no old field but shows the policy area.
        if ((flag & 2) == 0) {
            oldPasswordEdit = new EditText(context);
            addView(oldPasswordEdit);

            oldPasswordEdit.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LayoutUtils.applyTextStyle(oldPasswordEdit, false);
            applyVerticalPadding(oldPasswordEdit);
            oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            oldPasswordEdit.setBackgroundColor(Color.WHITE);
            oldPasswordEdit.setHint(UiStrings.Texts.oldPasswordHint);

            TextView oldLineText = new TextView(context);
            oldLineText.setBackgroundColor(ThemeColors.dividerColor);
            oldLineText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            addView(oldLineText);
        }

        newPasswordEdit = new EditText(context);
        addView(newPasswordEdit);

        newPasswordEdit.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutUtils.applyTextStyle(newPasswordEdit, false);
        applyVerticalPadding(newPasswordEdit);
        newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordEdit.setBackgroundColor(Color.WHITE);
        newPasswordEdit.setHint(UiStrings.Texts.newPasswordHint);



        // line
        TextView lineText = new TextView(context);
        lineText.setBackgroundColor(ThemeColors.dividerColor);
        lineText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addView(lineText);


        confirmPasswordEdit = new EditText(context);
        addView(confirmPasswordEdit);

        confirmPasswordEdit.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutUtils.applyTextStyle(confirmPasswordEdit, false);
        applyVerticalPadding(confirmPasswordEdit);
        confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordEdit.setBackgroundColor(Color.WHITE);
        confirmPasswordEdit.setHint(UiStrings.Texts.confirmPasswordHint);

        // Bit 4 adds a divider and a scroll view with zero height and weight 1. As the only
        // weighted child, it takes all leftover height, so long policy text scrolls inside it.
        if ((flag & 4) != 0) {
            // line
            lineText = new TextView(context);
            lineText.setBackgroundColor(ThemeColors.dividerColor);
            lineText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            addView(lineText);

            ScrollView scrollView = new ScrollView(context);
            addView(scrollView);
            scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

            policyText = new TextView(context);
            scrollView.addView(policyText);
            // FrameLayout params, because ScrollView is a FrameLayout subclass.
            policyText.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            applyHorizontalPadding(policyText);
        }

    }

    public void setPolicyText(String msg) {
        // Without bit 4 there is no policy view, and the text is dropped.
        if (policyText != null) {
            policyText.setText(msg);
        }
    }

    public void setPolicyText(CharSequence msg) {
        // Null stays null instead of becoming the string "null".
        setPolicyText(msg == null ? null : msg.toString());
    }

    private void applyVerticalPadding(TextView textView) {
        int paddingTop = LayoutUtils.dpToPx(10.0f);
        int paddingBottom = LayoutUtils.dpToPx(10.0f);
        textView.setPadding(textView.getPaddingLeft(), paddingTop, textView.getPaddingRight(), paddingBottom);
    }

    /**
     * Sets 8 dp on the left and right as well as 10 dp on the top and bottom, replacing all four
     * paddings.
     */
    private void applyHorizontalPadding(TextView textView) {
        int paddingTop = LayoutUtils.dpToPx(10.0f);
        int paddingBottom = LayoutUtils.dpToPx(10.0f);
        textView.setPadding(LayoutUtils.dpToPx(8.0F), paddingTop, LayoutUtils.dpToPx(8.0F), paddingBottom);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Back cancels at once without reading any field.
            listener.onCancel();
        } else if (v == confirmButton) {
            String newPasswordString = newPasswordEdit.getText().toString();
            String newPasswordRepeatString = confirmPasswordEdit.getText().toString();

            // TextUtils.equals compares contents, so two empty fields count as a match and are
            // submitted.
            if (!TextUtils.equals(newPasswordString, newPasswordRepeatString)) {
                // On a mismatch only a toast is shown, and the listener is not called.
                ToastQueue.getInstance().showMessage(getContext(), UiStrings.Texts.passwordMismatch, 0L);
                return;
            } else {
                String oldPasswordString;
                // The old password is null when bit 2 removed the field, which differs from an
                // empty string the user typed.
                if (oldPasswordEdit != null) {
                    oldPasswordString = oldPasswordEdit.getText().toString();
                } else {
                    oldPasswordString = null;
                }

                // Only equality is checked here; both passwords are passed on as typed.
                listener.onPasswordSubmit(oldPasswordString, newPasswordString);
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard through the window tokens of the new and confirm fields.
        imm.hideSoftInputFromWindow(newPasswordEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(confirmPasswordEdit.getWindowToken(), 0);
    }


}
