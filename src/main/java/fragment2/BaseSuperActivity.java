package fragment2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Root of the app's activities: an AppCompatActivity that can host a root fragment.
 */
public abstract class BaseSuperActivity extends AppCompatActivity {

    /**
     * Puts the fragment into the container as the screen's root; with addToBackStack a back press
     * removes it again.
     */
    /** Puts the fragment in as the screen's root: a back press then leaves the screen. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        loadRootFragment(containerId, fragment, false, false);
    }

    public void loadRootFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean allowAnimation) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pops the back stack down to the fragment of that class (added by loadRootFragment under its
     * class name); includeTargetFragment pops that fragment too.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getSupportFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** The back key goes through onBackPressedSupport, which screens override. */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back: pops the fragment back stack, else leaves the screen. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
