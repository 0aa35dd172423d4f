/*
 * Two tabs switch between account login and quick login. bindViews connects both tab containers to
 * onClick. onClick acts only when the tapped tab is not already active. It then calls
 * setDirectLogin to swap the text colours and underlines, and reports the new mode to the
 * registered LoginWayListener. initView applies no tab styling, so the visible start state comes
 * from the layout until setDirectLogin is called.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;

import oms.mmc.util.AppUtil;

/**
 * 类描述: 快速登录和账号登录切换控件
 */
public class LogintabLayout extends LinearLayout implements View.OnClickListener {
    public FrameLayout accountLayout;
    public TextView accountText;
    public View accountLine;
    public FrameLayout quickLayout;
    public TextView quickText;
    public View quickLine;
    public LoginWayListener wayListener;
    /**
     * True while the quick tab is selected and false for the account tab; it starts false.
     */
    public boolean directLogin = false;

    public LogintabLayout(Context context) {
        this(context, null);
    }

    public LogintabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogintabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.talvavan_login_tab, this);
        int height = AppUtil.dipTopx(getContext(), 40.0F);
        // Height is AppUtil.dipTopx of 40. These params are set in the constructor, so a parent
        // that adds the view with its own params replaces them.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        this.setOrientation(HORIZONTAL);
        bindViews();
    }

    public final void bindViews() {
        this.accountLayout = findViewById(R.id.talvavan_login_account_login_layout);
        this.accountText = findViewById(R.id.talvavan_login_account_login_tv);
        this.accountLine = findViewById(R.id.talvavan_login_account_login_line);
        this.quickLayout = findViewById(R.id.talvavan_login_quick_login_layout);
        this.quickText = findViewById(R.id.talvavan_login_quick_login_tv);
        this.quickLine = findViewById(R.id.talvavan_login_quick_login_line);

        accountLayout.setOnClickListener(this);
        quickLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // A tap on the tab that is already active does nothing, so the listener fires only on a
        // real mode change.
        if (view == accountLayout && directLogin) {
            setDirectLogin(false);
            if (wayListener != null) {
                wayListener.loginDirect(false);
            }
        } else if (view == quickLayout && !directLogin) {
            setDirectLogin(true);
            if (wayListener != null) {
                wayListener.loginDirect(true);
            }
        }

    }

    /**
     * Direct calls recolour the tabs without notifying wayListener; only onClick reports changes.
     * The active tab gets the accent colour and a visible line, and the other tab gets the content
     * text colour with its line GONE.
     */
    public void setDirectLogin(boolean directLogin) {
        this.directLogin = directLogin;

        if (directLogin) {
            accountText.setTextColor(getContext().getResources().getColor(R.color.talvavan_login_content_text));
            accountLine.setVisibility(View.GONE);
            quickText.setTextColor(getContext().getResources().getColor(R.color.talvavan_login_accent));
            quickLine.setVisibility(View.VISIBLE);
        } else {
            accountText.setTextColor(getContext().getResources().getColor(R.color.talvavan_login_accent));
            accountLine.setVisibility(View.VISIBLE);
            quickText.setTextColor(getContext().getResources().getColor(R.color.talvavan_login_content_text));
            quickLine.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole tab bar, including the quick tab, not only the account tab.
     */
    public void setHideAccoutLogin() {
        setVisibility(GONE);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setWayChange(LoginWayListener loginWayListener) {
        this.wayListener = loginWayListener;
    }

    /**
     * Receives true after a switch to quick login and false after a switch to account login.
     */
    public interface LoginWayListener {
        void loginDirect(boolean directLogin);
    }
}
