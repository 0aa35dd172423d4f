/*
 * Binds an upgrade screen's load view to two view model LiveData values, a list of tabs and a pull
 * state, and routes the load view's reload click back to the vm. Setting the vm, or a change in
 * either LiveData, ORs a bit into dirtyFlags (0x1 tabs, 0x2 pull state, 0x4 vm, 0x8 full
 * invalidate) and requests a rebind. On any of these bits, executeBindings re-reads both LiveData
 * values together, derives an empty flag from the tab count and passes both to the load view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback7.ItemClickListener;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.UpgradeVm;

public class UpgradeTabsBinding extends UpgradeFragmentBinding implements ItemClickListener.ItemClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, tab layout and view pager, indices 1 to 3, are found by id and only handed to
        // the superclass; the load view at index 0 is the one bound here.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public long dirtyFlags = -1L;

    public UpgradeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UpgradeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 holds the tab list, slot 1 the pull state.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xf, so a full invalidate both sets the reload listener and
                // refreshes the loading state.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((UpgradeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UpgradeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 leads to a re-read and re-registration of both LiveData values from the new vm.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabsData((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.UpgradeTab>>) object, fieldId);
            case 1 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTabsData(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.UpgradeTab>> TabsData, int fieldId) {
        // Only whole-value changes mark the tabs dirty; other field ids return false.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one instead of being lost.
            this.dirtyFlags = 0;
        }
        java.util.List<oms.mmc.lib_im.bean.UpgradeTab> vmTabsDataValue = null;
        oms.mmc.lib_im.vm.UpgradeVm vm = this.mVm;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.UpgradeTab>> vmTabsDataGetTabsData = null;
        androidx.lifecycle.LiveData<loading.PullState> vmPullStateGetPullState = null;
        loading.PullState vmPullStateValue = null;
        int vmTabsDataValueSize = 0;
        boolean vmTabsDataEmpty = false;

        // One mask covers all four bits, so even a change to only the pull state re-reads the tab
        // list, because the empty flag needs its size.
        if ((dirtyFlags & 0xfL) != 0) {
                if (vm != null) {
                    // read vm.tabsData
                    vmTabsDataGetTabsData = vm.getTabsData();
                    // read vm.pullState
                    vmPullStateGetPullState = vm.getPullState();
                }
                // Both slots are updated even when vm is null, releasing any LiveData of an
                // earlier vm.
                updateLiveDataRegistration(0, vmTabsDataGetTabsData);
                updateLiveDataRegistration(1, vmPullStateGetPullState);


                if (vmTabsDataGetTabsData != null) {
                    // read vm.tabsData.getValue()
                    vmTabsDataValue = vmTabsDataGetTabsData.getValue();
                }
                if (vmPullStateGetPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateValue = vmPullStateGetPullState.getValue();
                }


                // Example: 3 tabs give size 3, 3 > 0 is true, and the negation leaves the empty
                // flag false; a null list or 0 tabs leaves size 0, so the flag ends true.
                if (vmTabsDataValue != null) {
                    // read vm.tabsData.getValue().size()
                    vmTabsDataValueSize = vmTabsDataValue.size();
                }


            // read vm.tabsData.getValue().size() > 0
            vmTabsDataEmpty = (vmTabsDataValueSize) > (0);
            // read !(vm.tabsData.getValue().size() > 0)
            vmTabsDataEmpty = !vmTabsDataEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, clickCallback);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The pull state and the empty flag reach the load view together; with a null vm they
            // sit at their defaults, null and true.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmTabsDataEmpty, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // vm != null
        boolean vmNotNull = false;
        // vm
        oms.mmc.lib_im.vm.UpgradeVm vm = this.mVm;



        vmNotNull = (vm) != (null);
        // Reload clicks are ignored until a vm is set; once one is set, it is asked to load its
        // data again.
        if (vmNotNull) {


            vm.loadData();
        }
    }
}
