/*
 * Builds its root view once through the abstract build steps and hands the same view back on every
 * later onCreateView instead of inflating again. The defaults route those steps to the createView,
 * initView and initData hooks, so a subclass must override createView or onInflaterRootView to
 * return a view, or a NullPointerException follows.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * 非动态的一种模式
 */
public abstract class BaseStaticFragment extends BaseDramevexFragmentExtend {
    public View rootView;
    
    @Override
    @NonNull
    @MainThread
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, so initViews and initData3 run once per instance, not once
        // per view creation.
        if (rootView == null) {
            rootView = onInflaterRootView(inflater, container, savedInstanceState);
            if (rootView == null) {
                throw new NullPointerException("the root view should not be null");
            }
            initViews(rootView);
            initData3();
        } else {
            // A reused root still hangs from the old parent and must be detached before the
            // framework can attach it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    // The older generation's hooks (createView, initView, initData, findView), which the master app's
    // (DaShi) fragments override: the three build steps above hand on to them.
    @Override
    public View onInflaterRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void initViews(View v) {
        initView(v);
    }

    @Override
    public void initData3() {
        initData();
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected View findView(View parent, int id) {
        // Plain findViewById on the given parent; it returns null when no view with that id is
        // under it.
        return parent.findViewById(id);
    }
}
