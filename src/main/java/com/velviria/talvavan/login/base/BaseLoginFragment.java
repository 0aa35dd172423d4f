/*
 * Base for login fragments. A subclass builds its content in getFragmentView, and onCreateView
 * places that content inside a shared layout that also holds a LoginTitleBar. mLoginTitleBar is
 * null until onCreateView has run, so subclasses should configure the title bar only after that
 * point.
 */
package com.velviria.talvavan.login.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.talvavan.login.R;

import oms.mmc.app.fragment.BaseFragment;

public abstract class BaseLoginFragment extends BaseFragment {

    public LoginTitleBar mLoginTitleBar;

    public BaseLoginFragment() {
    }

    public LoginTitleBar getLoginTitleBar() {
        return mLoginTitleBar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass view is created first, then added to the shared container filling it in
        // both directions. The shared layout is inflated without a parent.
        View view = getFragmentView(inflater, container, savedInstanceState);
        View base = inflater.inflate(R.layout.talvavan_login_base_frag, null);
        mLoginTitleBar = base.findViewById(R.id.talvavan_login_title);
        FrameLayout container2 = base.findViewById(R.id.talvavan_login_frag_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container2.addView(view, layoutParams);
        return base;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the host Activity, and the event is still passed to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onRestart() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
