/*
 * Wraps one EditText for a nickname: setName prefills it with the cursor at the end, getName
 * returns the trimmed text, and closeInput hides the soft keyboard for the field.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velviria.talvavan.login.R;

/**
 * 类描述: 修改名称布局
 */
public class EditNickNameView extends LinearLayout {
    public EditText nickNameEdit;

    public EditNickNameView(Context context) {
        super(context);
        initView();
    }

    public EditNickNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditNickNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this LinearLayout as the parent; all three constructors run it, so
     * nickNameEdit is set after construction.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.talvavan_profile_edit_nick_name_layout, this);
        nickNameEdit = findViewById(R.id.talvavan_profile_nick_name_et);
    }

    /**
     * The service is fetched through the application context. Null entries in views are skipped,
     * and flag 0 adds no extra conditions to the hide.
     */
    public static void closeInputMethod(Context context, EditText... views) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        for (View view : views) {
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void closeInput() {
        closeInputMethod(getContext(), nickNameEdit);
    }

    public String getName() {
        // Leading and trailing whitespace is removed, so "  Ann " gives "Ann" and an all-blank
        // field gives "".
        return nickNameEdit.getText().toString().trim();
    }

    public void setName(String name) {
        // A null or empty name leaves the current text as it is rather than clearing it.
        if (!TextUtils.isEmpty(name)) {
            nickNameEdit.setText(name);
            // The cursor goes after the last character, e.g. index 3 for "Ann".
            nickNameEdit.setSelection(name.length());
        }
    }
}
