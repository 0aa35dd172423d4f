/*
 * Hosts one login-module fragment chosen at launch. The static helpers build an Intent that
 * carries the fragment's Class and an optional argument Bundle. onCreate creates that class
 * reflectively and puts it in the container view. A flag in the Bundle selects the login theme,
 * which must be applied before super.onCreate. Activity results, back presses and restarts are
 * then passed on to the hosted fragment.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

import oms.mmc.app.fragment.BaseFragment;

import ui.toast.ToastBase;

public class LoginDisplayActivity extends ToastBase {

    /**
     * FRAGMENT_DATA and FRAGMENT_CLASS are Intent extras; FRAGMENT_IS_LOGIN is a key read inside
     * the FRAGMENT_DATA Bundle, not on the Intent itself.
     */
    public static final String FRAGMENT_DATA = "display_fragment_data";
    public static final String FRAGMENT_IS_LOGIN = "display_fragment_is_login";
    public static final String FRAGMENT_CLASS = "display_fragment_clazz";

    /**
     * Assigned only in onCreate after reflective creation and the cast succeed; it stays null when
     * the class extra is missing or creation fails.
     */
    public BaseLoginFragment fragment;

    public LoginDisplayActivity() {
    }

    /**
     * Unlike the Bundle overload, this one lets an exception from startActivity reach the caller.
     */
    public static void goDisplay(Context context, Class<?> displayClass) {
        Intent intent = getDisplayIntent(context, displayClass, null);

        // A non-Activity context, such as an Application or Service, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * 跳转并携带数据，显示以下Fragment
     */
    public static void goDisplay(Context context, Class<?> displayClass, Bundle bundle) {
        Intent intent = getDisplayIntent(context, displayClass, bundle);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * Class is Serializable, so it is stored as a serializable extra and read back with
     * getSerializableExtra; a null bundle comes back as null from getBundleExtra.
     */
    public static Intent getDisplayIntent(Context context, Class<?> displayClass, Bundle bundle) {
        Intent intent = new Intent(context, LoginDisplayActivity.class);
        intent.putExtra(FRAGMENT_DATA, bundle);
        intent.putExtra(FRAGMENT_CLASS, displayClass);

        return intent;
    }

    /**
     * No NEW_TASK flag is added because the caller is an Activity. The result returns to that
     * Activity with requestCode, and start failures are swallowed.
     */
    public static void goDisplayWithResult(Activity context, Class<?> displayClass, Bundle bundle, int requestCode) {
        Intent intent = getDisplayIntent(context, displayClass, bundle);

        try {
            context.startActivityForResult(intent, requestCode);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A true return means the fragment handled the press itself; otherwise the superclass
        // handles it.
        if (fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getBundleExtra(FRAGMENT_DATA);
        if (null != bundle) {
            boolean isLogin = bundle.getBoolean(FRAGMENT_IS_LOGIN, false);
            if (isLogin) {
                // setTheme runs before super.onCreate and setContentView so the inflated layout
                // uses this theme.
                setTheme(R.style.Talvavan_Login_Login_Theme);
            }
        }

        Boolean statusBarText = getResources().getBoolean(R.bool.talvavan_login_status_text);
        // With this resource flag on, API 23 and above request dark status-bar icons; older
        // versions only get a fixed grey status-bar colour.
        if (statusBarText) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 23) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(0xff909090);
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_base_act);

        Class<?> displayClass = (Class<?>) intent.getSerializableExtra(FRAGMENT_CLASS);
        if (displayClass == null) {
            return;
        }

        try {
            // newInstance needs an accessible no-argument constructor; otherwise it throws and the
            // catch returns, leaving the container empty.
            Object obj = displayClass.newInstance();
            if (obj == null || !(obj instanceof BaseFragment)) {
                return;
            }
            // A BaseFragment that is not a BaseLoginFragment fails this cast, and the catch below
            // returns early.
            fragment = (BaseLoginFragment) obj;
        } catch (Exception e) {
            return;
        }

        if (null != bundle) {
            // The same Bundle that carried the login flag becomes the fragment's arguments.
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, fragment).commit();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Called after the activity's own restart handling.
        fragment.onRestart();
    }
}
