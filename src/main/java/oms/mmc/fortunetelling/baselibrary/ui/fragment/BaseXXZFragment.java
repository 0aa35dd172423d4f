/*
 * Plain BaseFragment whose only change is giving ViewModels from the default factory an empty set
 * of creation extras.
 */
package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import oms.mmc.app.fragment.BaseFragment;

public class BaseXXZFragment extends BaseFragment {
    
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
