/*
 * Hosts one BaseFragment in an activity, chosen by intent extras that the static helpers fill in:
 * the fragment class, its arguments bundle, a window flag and a theme id. On a fresh start,
 * onCreate asks initFragment for the fragment. It prefers an existing mainFragment, then a
 * subclass's createFragment, and only then builds one by reflection from the extras; if none can
 * be made the activity finishes. mainFragment gets key presses before the activity and activity
 * results after it.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.container.FragmentContainerActivity;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.LogUtil;

/**
 * 把Fragment放到Activity中去展示只需要话Intent的时候，直接调用函数就好了。 Bundle 和 fragment clazz为必要参数 theme为可选
 */
public class FragmentDisplayActivity extends FragmentContainerActivity {
    
    public static final String FRAGMENT_DATA = "display_fragment_data";
    public static final String FRAGMENT_CLASS = "display_fragment_clazz";
    public static final String FRAGMENT_WINDOW_FLAG = "display_fragment_window_flag";
    public static final String FRAGMENT_THEME = "display_fragment_theme";
    public BaseFragment mainFragment = null;
    
    public final boolean initFragment() {
        BaseFragment fragment = getMainFragment();
        if (fragment == null) fragment = createFragment(); // a host that names its own fragment
        if (fragment == null) {
            Intent intent = getIntent();
            int windowFlag = intent.getIntExtra(FRAGMENT_WINDOW_FLAG, -1);
            // -1 means no flag. Any other value is ORed into the window's current flags, so
            // existing flags are kept.
            if (windowFlag != -1) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags = params.flags | windowFlag;
            }
    
            Object obj = intent.getSerializableExtra(FRAGMENT_CLASS);
            // Without a class extra there is nothing to show, and the activity closes.
            if (obj == null) {
                return false;
            }
            
            Class<?> clazz = ((Class<?>) obj);
            try {
                // The class needs a public no-argument constructor. A failure there, or a class
                // that is not a BaseFragment, ends in false.
                Object instance = clazz.newInstance();
                if (instance != null && instance instanceof BaseFragment) {
                    fragment = (BaseFragment) instance;
                } else {
                    return false;
                }
            } catch (Exception e) {
                LogUtil.w(e.getMessage(), e);
                return false;
            }
    
            Bundle data = intent.getBundleExtra(FRAGMENT_DATA);
            if (data != null) {
                fragment.setArguments(data);
            }
        }
        this.mainFragment = fragment;
        return true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) { // 正常启动的时候
            if (!initFragment()) {
                // super.onCreate still runs before finish, because every Activity has to call it.
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
        }
        
        // The theme is applied before super.onCreate so it takes effect before any view is
        // inflated; -1 keeps the theme declared for the activity.
        int theme = getIntent().getIntExtra(FRAGMENT_THEME, -1);
        if (theme != -1) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
    }
    
    /** Hosts that always show one fragment (the old plugin MainActivity screens) return it here. */
    public BaseFragment createFragment() {
        return null;
    }
    
    @Override
    public BaseFragment getMainFragment() {
        return mainFragment;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment fragment = mainFragment;
        // The fragment gets the key first; the activity's default handling runs only if the
        // fragment returns false.
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Fragment fragment = mainFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    // ///////////static method/////////////
    public static Intent getDisplayIntent(Context context, String fragmentClazz, Bundle data) throws ClassNotFoundException {
        return getDisplayIntent(context, fragmentClazz, data, -1);
    }
    
    public static void goDisplay(Context context, Class<?> fragmentClazz, Bundle data) {
        goDisplay(context, fragmentClazz, data, -1, -1);
    }
    
    public static Intent getDisplayIntent(Context context, String fragmentClazz, Bundle data, int windowFlag) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException when no class by that name is found, which
        // the caller must handle.
        Class<?> clazz = Class.forName(fragmentClazz);
        return getDisplayIntent(context, clazz, data, -1);
    }
    
    public static void goDisplay(Context ctx, Class<?> fragmentClazz, Bundle data, int windowFlag, int theme) {
        ctx.startActivity(getDisplayIntent(ctx, fragmentClazz, data, windowFlag, theme));
    }
    
    public static Intent getDisplayIntent(Context ctx, Class<?> fragmentClazz, Bundle data) {
        return getDisplayIntent(ctx, fragmentClazz, data, -1);
    }
    
    public static Intent getDisplayIntent(Context ctx, Class<?> fragmentClazz, Bundle data, int windowFlag) {
        Intent i = new Intent(ctx, FragmentDisplayActivity.class);
        i.putExtra(FRAGMENT_DATA, data);
        i.putExtra(FRAGMENT_CLASS, fragmentClazz);
        i.putExtra(FRAGMENT_WINDOW_FLAG, -1);
        return i;
    }
    
    public static Intent getDisplayIntent(Context ctx, Class<?> fragmentClazz, Bundle data, int windowFlag, int theme) {
        Intent i = new Intent(ctx, FragmentDisplayActivity.class);
        i.putExtra(FRAGMENT_DATA, data);
        i.putExtra(FRAGMENT_CLASS, fragmentClazz);
        i.putExtra(FRAGMENT_WINDOW_FLAG, -1);
        // A theme of -1 leaves the activity's declared theme, since onCreate calls setTheme only
        // for other values.
        i.putExtra(FRAGMENT_THEME, theme);
        return i;
    }
}
