/*
 * Connects the recharge center screen to a RechargeCenterVM and an ItemAdapter. The VM's item list
 * LiveData feeds the RecyclerView through the adapter, its pull state LiveData drives the load
 * view, and a reload click on the load view calls vm.loadData(). Both LiveData objects are
 * registered as local fields 0 and 1, so a change in either reaches onFieldChange, sets its dirty
 * bit and leads to another executeBindings. Setting the vm re-reads and re-registers both, while
 * setting the adapter refreshes only the list.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback7.ItemClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.RechargeCenterVM;
import loading.PullState;

public class RechargeCenterBinding extends RechargeCenterActivityBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Only the top bar is found by id, in slot 3; slots 0 to 2 are tagged views that
     * executeBindings drives.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vBaseTopView, 3);
    }
    // views
    public final LinearLayout rootLayout;
    public final BaseLoadView loadView;
    public final RecyclerView recyclerView;
    // listeners
    public final View.OnClickListener clickListener;

    // runtime
    public long dirtyFlags = -1L;
    public RechargeCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public RechargeCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the observer slots that updateLiveDataRegistration uses with
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (oms.mmc.centerservice.widget.BaseLoadView) bindings[1];
        this.loadView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Sets only 0x10, and every mask in executeBindings includes that bit, so the first pass
        // reads both LiveData objects and sets up the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies pending variable changes to the bound views.
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a LiveData change during the pass sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PullState vmPullStateValue = null;
        java.util.List<java.lang.Object> vmItemListDataJavaUtilListValue = null;
        RechargeCenterVM vm = this.mVm;
        ItemAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<PullState> vmPullState = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemListData = null;

        // 0x1f is every bit; the two inner masks decide which LiveData must be read again.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d is the item list, vm, adapter or the initial pass, so a new adapter also
            // re-reads the current list and receives it.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.itemListData
                        vmItemListData = vm.getItemListData();
                    }
                    // Registers the list LiveData under local id 0 in place of any earlier one;
                    // LiveData is observed only while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, vmItemListData);


                    if (vmItemListData != null) {
                        // read vm.itemListData.getValue()
                        vmItemListDataJavaUtilListValue = vmItemListData.getValue();
                    }
            }
            // 0x16 is pull state, vm or the initial pass; the adapter bit 0x8 is left out because
            // the load state does not depend on it.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = vmPullState.getValue();
                    }
            }
        }
        // 0x10 comes only from invalidateAll, so the reload listener and list decoration are
        // applied on the first pass and after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            DataBindingExt.onLoadingReloadClick(this.loadView, this.clickListener);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, 16f, null, 16f, 16f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            DataBindingExt.setLoadingState(this.loadView, vmPullStateValue, false, null, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // With no vm set, the list value stays null and is passed to the adapter helper as it
            // is.
            DataBindingExt.setAdapter(this.recyclerView, adapter, vmItemListDataJavaUtilListValue, null, null);
        }
    }
    /**
     * sourceId is not checked; a click with no vm set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RechargeCenterVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.loadData();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange case 0 when the list LiveData emits. It returns true so the
     * binding schedules a pass, and that pass sees bit 0x1 and refreshes the list.
     */
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through case 1 when the pull state emits; bit 0x2 falls only in mask 0x16, so only
     * the load view is updated.
     */
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<PullState> VmPullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException.
        if (ViewKeys.vm == variableId) {
            setVm((RechargeCenterVM) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both inner masks, so a new vm re-reads and re-registers both LiveData objects.
     */
    @Override
    public void setVm(RechargeCenterVM vm) {
        this.mVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is only in mask 0x1d, so a new adapter is set on the RecyclerView with the current
     * list and the load state is left alone.
     */
    @Override
    public void setAdapter(ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    /**
     * localFieldId matches the ids given to updateLiveDataRegistration: 0 is the item list and 1
     * is the pull state; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }

    //         flag mapping
        // flag 0 (0x1L): vm.itemListData
        // flag 1 (0x2L): vm.pullState
        // flag 2 (0x4L): vm
        // flag 3 (0x8L): adapter
        // flag 4 (0x10L): null
    //   end
}
