/*
 * Adds three abstract build steps that subclasses supply: inflating the root view, then binding
 * its views, then loading data. It also keeps the hosting activity in context from onCreate on.
 * BaseLoadFragment and BaseStaticFragment call the steps in that order.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class BaseDramevexFragmentExtend extends BaseDramevexFragment {
    public Context context;
    
    @Override
    @NonNull
    @MainThread
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    public abstract View onInflaterRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    
    public abstract void initViews(View v);
    
    public abstract void initData3();
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until onCreate, and onDetach does not clear it.
        context = getActivity();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
