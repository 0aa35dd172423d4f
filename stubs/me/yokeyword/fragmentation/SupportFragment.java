// Stand-in for Fragmentation (me.yokeyword, not served): an androidx Fragment with a delegate for its child stack.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private SupportFragmentDelegate delegate;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        if (delegate == null) {
            delegate = new SupportFragmentDelegate(this);
        }
        return delegate;
    }

    /** Back press: false hands it on to the activity. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Puts toFragment into the container as this fragment's first child (no back-stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        if (!(toFragment instanceof Fragment)) return;
        getChildFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Puts toFragment in this fragment's place (its container in the same fragment manager); with
     * addToBackStack a back press brings this one back.
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        if (!(toFragment instanceof Fragment)) return;
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(getId(), (Fragment) toFragment, toFragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(toFragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    public void popChild() {
        getSupportDelegate().popChild();
    }
}
