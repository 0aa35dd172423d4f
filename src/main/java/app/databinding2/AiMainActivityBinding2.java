/*
 * Binds the AI main screen's views to its view model, adapter and item decoration: a RecyclerView
 * gets the adapter, the item list and the decoration, and a load view gets the pull state and a
 * reload click handler. Setters and LiveData change callbacks OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. The two LiveData sources are observed under local field ids 0 and 1,
 * which onFieldChange maps back to their dirty bits. A reload click calls the view model's
 * loadData when a view model is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class AiMainActivityBinding2 extends AiMainActivityBinding implements listener2.ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so the top view and the multiple-user view
     * land at indices 3 and 4, where the second constructor casts them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vMultipleUserView, 4);
    }
    // dirty bits: 0x1 vm.itemListData, 0x2 vm.pullState, 0x4 vm, 0x8 adapter, 0x10 itemDecoration, 0x20 everything
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback;

    public AiMainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: 0 is the root layout, 1 the load view, 2 the RecyclerView, and 3
        // and 4 are found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AiMainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the LiveData registration ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvReport.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new listener2.ClickCallback(this, 1);
        // invalidate all to set bindings
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by setters or LiveData
        // callbacks while binding runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        oms.mmc.liba_power.ai.vm.AiMainViewModel vm = this.vm;
        // adapter
        app.multitype.ItemAdapter adapter = this.adapter;
        // itemDecoration
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        // vm.itemListData.getValue()
        java.util.List vmItemListGet = null;
        // vm.pullState.getValue()
        loading.PullState vmPullStateGet = null;

        // 0x2f covers every bit that needs a LiveData read: item list, pull state, vm, adapter and
        // the full-invalidate bit, so only a lone decoration change (0x10) skips it.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x2d is item list, vm, adapter and 0x20. An adapter change lands here because
            // setAdapter below also needs the current list; flags 0x8 read the list and call
            // setAdapter, but they skip the pull-state read and setLoadingState because 0x8 & 0x26
            // is 0.
            if ((dirtyFlags & 0x2dL) != 0) {
                LiveData vmItemListData = null;

                    if (vm != null) {
                        // read vm.itemListData
                        vmItemListData = vm.getItemListData();
                    }
                // Re-registering moves the observer to the current LiveData, or drops it when the
                // vm or the LiveData is null; id 0 is what onFieldChange later receives.
                updateLiveDataRegistration(0, vmItemListData);


                // With no vm or no LiveData the list stays null, and setAdapter below still runs
                // with null.
                if (vmItemListData != null) {
                    // read vm.itemListData.getValue()
                    vmItemListGet = (java.util.List) vmItemListData.getValue();
                }
            }
            // Mask 0x26 is pull state, vm and 0x20.
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData vmPullState = null;

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(1, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGet = (loading.PullState) vmPullState.getValue();
                }
            }
        }
        // Only a decoration change or a full invalidate reapplies the decoration.
        if ((dirtyFlags & 0x30L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setDecoration(this.rvReport, itemDecoration);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvReport, adapter, vmItemListGet, null, null);
        }
        // The reload listener is attached only on a full invalidate, since mCallback never
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, mCallback);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGet, false, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        oms.mmc.liba_power.ai.vm.AiMainViewModel vm = this.vm;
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
                // The flags are replaced rather than ORed, because 0x20 alone already triggers
                // every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((oms.mmc.liba_power.ai.vm.AiMainViewModel) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((app.multitype.ItemAdapter) variable);
            }
            else if (BR.itemDecoration == variableId) {
                setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
            }
            else {
                // Unknown ids return false, so the caller knows this layout has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the ids passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true makes the base class schedule a
        // rebind, which then picks up bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<loading.PullState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(oms.mmc.liba_power.ai.vm.AiMainViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the binding are notified first, then executeBindings is scheduled; it sees
        // bit 0x4 and rereads both LiveData values.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(app.multitype.ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
}
