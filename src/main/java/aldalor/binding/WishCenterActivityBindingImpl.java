/*
 * Concrete binding that maps the inflated view tree into fields, records which inputs changed as
 * bits in mDirtyFlags, and in executeBindings pushes the adapter and the current value of the
 * model's mList LiveData into the RecyclerView through RecyclerViewExtKt.setAdapter. The setters
 * and the LiveData change callback only set bits and request a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then reads the current variables. The
 * constructor calls invalidateAll so the first pass always runs.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding2.BR;
import oms.mmc.aldalor.R;

public class WishCenterActivityBindingImpl extends WishCenterActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: vBaseTopView goes to slot 2 and vSrl to
        // slot 3, while slots 0 and 1 are filled with the root ConstraintLayout and the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 2);
        sViewsWithIds.put(R.id.vSrl, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public WishCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WishCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: slot 0 is used for observing vm.mList.
        super(bindingComponent, root, 1
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the binding layout placed on the view during inflation.
        this.constraintLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 3 alone; since executeBindings tests the 0xf mask,
                // any single bit forces the full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell
        // whether the variable was accepted.
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((oms.mmc.aldalor.power.wishcenter.WishCenterAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((oms.mmc.aldalor.power.wishcenter.WishCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable oms.mmc.aldalor.power.wishcenter.WishCenterAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // Bit 1 marks the adapter as changed; notifyPropertyChanged then informs any listeners
            // on the adapter property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.aldalor.power.wishcenter.WishCenterModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 2 marks the model as changed, which makes the next pass read vm.mList again and
            // re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; other slots are not used,
                // so they report no change.
                return onListChanged((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.aldalor.bean.WishCenterBeanItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.aldalor.bean.WishCenterBeanItem>> vmList, int fieldId) {
        // Only a whole-object change id sets bit 0; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.LiveData<java.util.List<oms.mmc.aldalor.bean.WishCenterBeanItem>> vmList = null;
        java.util.List<oms.mmc.aldalor.bean.WishCenterBeanItem> vmListGetValue = null;
        oms.mmc.aldalor.power.wishcenter.WishCenterAdapter mAdapter = this.mAdapter;
        oms.mmc.aldalor.power.wishcenter.WishCenterModel vm = this.vm;

        // The 0xf mask covers all four bits, so a change to any one input re-reads vm.mList.
        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.mList
                    vmList = vm.getMList();
                }
                // Points observer slot 0 at the current LiveData, or at nothing when vm or its
                // list is null, so a replaced model's old list stops triggering rebinds.
                updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.mList.getValue()
                    vmListGetValue = vmList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives null for the list when vm, its LiveData or the LiveData value is null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, mAdapter, vmListGetValue, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
