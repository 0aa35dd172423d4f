// Stand-in for Fragmentation (me.yokeyword, not served): starts and pops a fragment's children on its child FragmentManager.
package me.yokeyword.fragmentation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportFragmentDelegate {

    private final Fragment fragment;

    public SupportFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The container of the top child, else the fragment's own root view. */
    private int containerId() {
        FragmentManager fm = fragment.getChildFragmentManager();
        List<Fragment> children = fm.getFragments();
        for (int i = children.size() - 1; i >= 0; i--) {
            View v = children.get(i).getView();
            if (v != null && v.getParent() instanceof View && ((View) v.getParent()).getId() != View.NO_ID) {
                return ((View) v.getParent()).getId();
            }
        }
        View root = fragment.getView();
        return root == null ? View.NO_ID : root.getId();
    }

    public void startChild(ISupportFragment child) {
        startChild(child, ISupportFragment.STANDARD);
    }

    public void startChild(ISupportFragment child, int launchMode) {
        if (!(child instanceof Fragment)) return;
        FragmentManager fm = fragment.getChildFragmentManager();
        fm.beginTransaction()
                .add(containerId(), (Fragment) child, child.getClass().getName())
                .addToBackStack(child.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void startChildForResult(ISupportFragment child, int requestCode) {
        startChild(child, ISupportFragment.STANDARD);
    }

    public void startChildWithPop(ISupportFragment child) {
        popChild();
        startChild(child, ISupportFragment.STANDARD);
    }

    public void popChild() {
        fragment.getChildFragmentManager().popBackStack();
    }
}
