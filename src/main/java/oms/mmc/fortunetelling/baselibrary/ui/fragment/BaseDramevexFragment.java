/*
 * Base fragment that answers PageLoadListener with a no-op onLoadPage and reports no plugin
 * package name (null) unless overridden. ViewModels built by its default factory get an empty set
 * of creation extras.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callback8.PageLoadListener;

import oms.mmc.app.fragment.BaseFragment;

public abstract class BaseDramevexFragment extends BaseFragment implements PageLoadListener {
    @Override
    @NonNull
    @MainThread
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onLoadPage() {
    }
    
    public String getPluginPackageName() {
        return null;
    }
}
