/*
 * Binds an order list screen. It holds an item adapter and a view model and watches the view
 * model's LiveData list through observer slot 0. On each rebind it hands the adapter and the
 * list's current value to setMultiAdapter on the RecyclerView. Setters and LiveData changes each
 * set a bit in mDirtyFlags. executeBindings clears the bits, and since every bit falls under mask
 * 0xf, any change re-runs the whole binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class AskOrderListBinding extends AskOrderFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The load view and the refresh layout carry no binding tag, so they are looked up by ID
        // into slots 2 and 3.
        sViewsWithIds.put(R.id.vBaseLoadView, 2);
        sViewsWithIds.put(R.id.vSmartRefresh, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AskOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the RecyclerView come from binding tags in slots 0 and 1, and
        // the two ID lookups fill slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AskOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, which is used at index 0 for vm.liveItemList.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone lies inside mask 0xf, so the first pass binds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (oms.mmc.liba_power.ExtraKeys.mAdapter == variableId) {
                setMAdapter((app.multitype.ItemAdapter) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
                setVm((oms.mmc.liba_power.ask.vm.AskOrderListVM) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setMAdapter(app.multitype.ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(oms.mmc.liba_power.ask.vm.AskOrderListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so a change in it arrives here with
        // localFieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        // Only a whole-value change (_all) marks bit 0. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.multitype.ItemAdapter mAdapter = this.mAdapter;
        oms.mmc.liba_power.ask.vm.AskOrderListVM vm = this.mVm;
        java.util.List<java.lang.Object> vmItemList = null;

        // Example: setVm leaves dirtyFlags at 0x4. 0x4 & 0xf is nonzero, so the LiveData is
        // fetched again from the new vm.
        if ((dirtyFlags & 0xfL) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
                if (vm != null) {
                    // read vm.liveItemList
                    vmLiveItemList = vm.getLiveItemList();
                }
                // Registers slot 0 again on every pass, so replacing the vm moves the observer to
                // the new LiveData. A null vm passes null here.
                updateLiveDataRegistration(0, vmLiveItemList);

                // With no vm or no LiveData, the list stays null and is passed on as null.
                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmItemList = vmLiveItemList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The three trailing arguments are always passed as null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemList, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
