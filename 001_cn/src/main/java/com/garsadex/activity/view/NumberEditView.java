/*
 * Wraps a single centered, number-only EditText with an optional maximum length. Its long-press
 * menu, text selection and cursor are all turned off. getText exposes the field's live content.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class NumberEditView extends RelativeLayout {

    private EditText editText;
    private static final String TAG = NumberEditView.class.getSimpleName();

    public NumberEditView(Context context, int limit) {
        super(context);

        // view
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE); // 居中
        layoutParams.leftMargin = LayoutUtils.dpToPx(16);
        layoutParams.rightMargin = LayoutUtils.dpToPx(16);
        layoutParams.topMargin = LayoutUtils.dpToPx(16);
        editText.setLayoutParams(layoutParams);
        editText.setGravity(Gravity.CENTER); // 居中
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundDrawable(LayoutUtils.createColorDrawable(Color.LTGRAY));

        // 以下的代码是为了禁用输入框的长按后弹出的API按钮
        editText.setLongClickable(false);
        editText.setOnCreateContextMenuListener(new NoContextMenuListener(this));
        editText.setCursorVisible(false);
        editText.setTextIsSelectable(false);
        editText.setCustomSelectionActionModeCallback(new NoSelectionActionCallback(this));
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to full-screen extracted
        // editing in landscape, so the field itself stays on screen.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // A limit of zero or less installs no filter and leaves the length unbounded; a limit of 6
        // stops input at six digits.
        if (0 < limit) {
            // 设置输入字符数限制
            InputFilter[] filters = {new InputFilter.LengthFilter(limit)};
            editText.setFilters(filters);
        }

        addView(editText);

    }

    /**
     * 返回输入的内容
     */
    public Editable getText() {
        // Returns the field's own Editable, so later typing changes what the caller holds.
        return editText.getText();
    }

}
