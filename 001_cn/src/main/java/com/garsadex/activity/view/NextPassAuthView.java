/*
 * Shows a full-screen form with a title bar (back, centered title, OK) above a hint line and a
 * white panel of user-name and password rows. The constructor builds the whole tree, and nothing
 * is added later. onClick routes clicks on back and OK to the LoginEventListener set through
 * setEventListener. On OK it passes the two fields' raw text.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.password.LoginEventListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class NextPassAuthView extends LinearLayout implements View.OnClickListener {
    private Button backButton = null;
    private Button titleButton = null;
    private Button nextButton = null;

    private EditText userNameEdit = null;
    private EditText passwordEdit = null;

    /**
     * Null until setEventListener is called; clicks are dropped while it is null.
     */
    private LoginEventListener eventListener = null;

    public NextPassAuthView(Context context) {
        super(context);

        // A 28 dp edge converted once to pixels and used for the back arrow's square bounds.
        int iconSize = LayoutUtils.dpToPx(28.0F);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.rgb(239, 239, 244));

        LinearLayout titleBar = new LinearLayout(context);
        this.addView(titleBar);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleBar.setBackgroundColor(ThemeColors.titleBarColor);

        this.backButton = new TextButton(context, UiStrings.Texts.nextPassBack);
        titleBar.addView(this.backButton);
        LayoutUtils.applyTextStyle(this.backButton, false);
        // Left padding is zeroed so the back arrow sits at the bar's left edge; the other three
        // paddings keep their styled values.
        this.backButton.setPadding(0, this.backButton.getPaddingTop(), this.backButton.getPaddingRight(),
                this.backButton.getPaddingBottom());
        this.backButton.setOnClickListener(this);

        // If loading or wrapping the image throws, the exception is logged, the back button has no
        // icon, and the rest of the view is still built.
        try {
            Bitmap bitmap = LayoutUtils.loadBitmap(context, "es_back48.png");
            BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
            // setCompoundDrawables draws with bounds already set on the drawable, so they are set
            // first.
            drawable.setBounds(0, 0, iconSize, iconSize);
            this.backButton.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
            Log.error("NextPassAuthView", "decode bitmap failed", e);
        }

        // Two invisible gaps of equal weight 1 share the free width, centering the title in the
        // space between the back and OK buttons.
        TextView leftGap = new TextView(context);
        leftGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftGap.setVisibility(INVISIBLE);
        titleBar.addView(leftGap);
        this.titleButton = new TextButton(context, UiStrings.Texts.nextPassTitle);
        LayoutUtils.applyTextStyle(this.titleButton, false);
        // The title is a button only for its styling; it does not react to clicks.
        this.titleButton.setClickable(false);
        titleBar.addView(this.titleButton);
        TextView rightGap = new TextView(context);
        rightGap.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        rightGap.setVisibility(INVISIBLE);
        titleBar.addView(rightGap);
        this.nextButton = new TextButton(context, UiStrings.Texts.nextPassOk);
        titleBar.addView(this.nextButton);
        LayoutUtils.applyTextStyle(this.nextButton, false);
        this.nextButton.setOnClickListener(this);
        TextView hintText = new TextView(context);
        this.addView(hintText);
        hintText.setPadding(LayoutUtils.dpToPx(8.0F), LayoutUtils.dpToPx(8.0F), LayoutUtils.dpToPx(8.0F),
                LayoutUtils.dpToPx(2.0F));
        hintText.setTextColor(Color.GRAY);
        // The hint line repeats the title text.
        hintText.setText(UiStrings.Texts.nextPassTitle);
        LinearLayout formLayout = new LinearLayout(context);
        this.addView(formLayout);
        formLayout.setOrientation(VERTICAL);
        formLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        formLayout.setBackgroundColor(Color.WHITE);
        LinearLayout userNameRow = new LinearLayout(context);
        formLayout.addView(userNameRow);
        userNameRow.setOrientation(HORIZONTAL);
        userNameRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView userNameLabel = new TextView(context);
        userNameRow.addView(userNameLabel);
        // Label weight 1 against field weight 3 gives the label a quarter of the row, e.g. a 400
        // px row splits into a 100 px label and a 300 px field.
        userNameLabel.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutUtils.applyTextStyle(userNameLabel, true);
        this.applyTextPadding(userNameLabel);
        userNameLabel.setBackgroundColor(Color.WHITE);
        userNameLabel.setText(UiStrings.Texts.userName);
        this.userNameEdit = new EditText(context);
        userNameRow.addView(this.userNameEdit);
        this.userNameEdit.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        LayoutUtils.applyTextStyle(this.userNameEdit, false);
        this.applyTextPadding(this.userNameEdit);
        this.userNameEdit.setBackgroundColor(Color.WHITE);
        this.userNameEdit.setHint(UiStrings.Texts.userName);
        TextView dividerLine = new TextView(context);
        dividerLine.setBackgroundColor(ThemeColors.dividerColor);
        // The divider is 1 pixel tall, not 1 dp.
        dividerLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        formLayout.addView(dividerLine);
        LinearLayout passwordRow = new LinearLayout(context);
        formLayout.addView(passwordRow);
        passwordRow.setOrientation(HORIZONTAL);
        passwordRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView passwordLabel = new TextView(context);
        passwordRow.addView(passwordLabel);
        passwordLabel.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutUtils.applyTextStyle(passwordLabel, true);
        this.applyTextPadding(passwordLabel);
        passwordLabel.setBackgroundColor(Color.WHITE);
        passwordLabel.setText(UiStrings.Texts.password);
        this.passwordEdit = new EditText(context);
        passwordRow.addView(this.passwordEdit);
        this.passwordEdit.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        LayoutUtils.applyTextStyle(this.passwordEdit, false);
        this.applyTextPadding(this.passwordEdit);
        // A text password, so input is masked.
        this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.passwordEdit.setBackgroundColor(Color.WHITE);
        this.passwordEdit.setHint(UiStrings.Texts.nextPassPasswordHint);
    }

    public void setEventListener(LoginEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Sets only the top and bottom to 10 dp and keeps the left and right padding from the earlier
     * text style.
     */
    private void applyTextPadding(TextView view) {
        int paddingTop = LayoutUtils.dpToPx(10.0F);
        int paddingBottom = LayoutUtils.dpToPx(10.0F);
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);
    }

    @Override
    public void onClick(View view) {
        // Compares against the stored button instances; both branches need a listener.
        if (view == this.backButton && this.eventListener != null) {
            this.eventListener.onCancel();
        } else if (view == this.nextButton && this.eventListener != null) {
            // Text is passed as typed, with no trimming or empty check, so empty fields send empty
            // strings.
            this.eventListener.onNextPassSubmit(this.userNameEdit.getText().toString(),
                    this.passwordEdit.getText().toString());
        }

    }
}
