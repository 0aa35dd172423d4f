/*
 * Generic host that shows one BaseFragment. The fragment comes from a subclass override of
 * getFragment or, failing that, from the fragment class, argument bundle, window flags and theme
 * that createIntent or start put in the intent extras. onCreate builds the fragment only on a
 * fresh start and finishes if none can be built. It applies any theme extra before super.onCreate,
 * after which SingleFragmentActivity reads the fragment through getFragment.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import oms.mmc.app.base.BaseFragment;
import oms.mmc.fortunetelling.base.SingleFragmentActivity;
import oms.mmc.util.LogUtil;

public class FragmentDisplayActivity extends SingleFragmentActivity {

    static public final String KEY_WINDOW_FLAGS = "display_fragment_window_flag";
    static public final String KEY_CLAZZ = "display_fragment_clazz";
    static public final String KEY_ARGS = "display_fragment_data";
    static public final String KEY_THEME = "display_fragment_theme";

    public static Intent createIntent(Context context, Class<?> clazz, Bundle args) {
        Intent intent = new Intent(context, FragmentDisplayActivity.class);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(KEY_CLAZZ, clazz);
        // -1 means no extra window flags. createIntent puts no theme, so reading the theme later
        // falls back to its default of -1.
        intent.putExtra(KEY_WINDOW_FLAGS, -1);
        return intent;
    }

    public static void start(Context context, Class<?> clazz, Bundle arguments) {
        Intent intent = new Intent(context, FragmentDisplayActivity.class);
        intent.putExtra(KEY_ARGS, arguments);
        intent.putExtra(KEY_CLAZZ, clazz);
        intent.putExtra(KEY_WINDOW_FLAGS, -1);
        intent.putExtra(KEY_THEME, -1);
        context.startActivity(intent);
    }

    private BaseFragment fragment = null;

    /**
     * Builds the fragment from the intent extras unless a subclass supplies one.
     */
    private boolean initFragment() {
        BaseFragment newFragment = getFragment();
        if (newFragment == null) {
            Intent intent = getIntent();
            // Window flags are applied only on this intent path; a subclass that supplies its own
            // fragment skips them.
            int wflag = intent.getIntExtra(KEY_WINDOW_FLAGS, -1);
            if (wflag != -1) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Flags are OR-ed in, so adding FLAG_KEEP_SCREEN_ON, for example, keeps every flag
                // already set.
                layoutParams.flags |= wflag;
            }

            Class<?> clazz = (Class<?>) intent.getSerializableExtra(KEY_CLAZZ);
            if (clazz == null) {
                return false;
            }

            try {
                // newInstance needs an accessible no-argument constructor. Any failure, or a class
                // that is not a BaseFragment, makes this return false, and onCreate then finishes
                // the activity.
                Object tmpfm = clazz.newInstance();
                if (tmpfm != null && tmpfm instanceof BaseFragment) {
                    newFragment = (BaseFragment) tmpfm;
                } else {
                    return false;
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage(), e);
                return false;
            }

            Bundle args = intent.getBundleExtra(KEY_ARGS);
            // Skipped when the intent carries no argument bundle.
            if (args != null) {
                newFragment.e(args);
            }
        }

        // Stored so that getFragment can hand it to the parent class later.
        fragment = newFragment;
        return true;
    }

    @Override
    public BaseFragment getFragment() {
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On restore initFragment is not called, so fragment stays null on this path.
        if (savedInstanceState == null) {
            if (!initFragment()) {
                finish();
                return;
            }
        }

        Intent intent = getIntent();
        int theme = intent.getIntExtra(KEY_THEME, -1);
        // setTheme must come before super.onCreate, where the views are built, for the theme to
        // apply.
        if (theme != -1) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
    }

}
