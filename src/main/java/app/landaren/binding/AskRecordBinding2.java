/*
 * Binds a screen whose RecyclerView shows a list held in a LiveData on the vm model. setVm and
 * setAdapter store their value, set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * then takes the current list out of the LiveData and passes it, with the adapter, to the
 * RecyclerView. The LiveData is observed as local field 0, so a change to the list comes back
 * through onFieldChange and sets bit 0x1. Bit 0x8 is set only by invalidateAll and drives the
 * one-time decoration setup. The setters and executeBindings share mDirtyFlags under the object's
 * lock.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_bzpp.R;

/**
 * The top bar and load view are handed to AskRecordBinding, which also holds the vm and adapter
 * fields that this class writes and reads.
 */
public class AskRecordBinding2 extends AskRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views are found by id and put into slots 2 and 3 of the bindings array, which
        // the constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 2);
        sViewsWithIds.put(R.id.vBaseLoadView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public AskRecordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 4-slot array, and slots 0 to 3 are all
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AskRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which here is the LiveData list
        // registered at id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.itemList.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every field is assigned, so the first bind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to exactly 0x8 rather than OR-ed in, and that is still enough.
                // After construction the value is 8, and both 8 & 0xf and 8 & 0x8 are non-zero, so
                // the list and the decoration both get bound.
                mDirtyFlags = 8;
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
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.BzAskRecordModel) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.BzAskRecordModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // Only the whole-object change id marks bit 0x1. Returning true tells the binding
        // framework to schedule a rebind, while any other id is ignored.
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_bzpp.model.BzAskRecordModel vm = this.vm;
        app.multitype.ItemAdapter adapter = this.adapter;
        java.util.List<java.lang.Object> vmItemListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemList = null;

        // The 0xf mask covers all four bits. Any change, even one to the adapter alone, therefore
        // re-reads the list and re-registers the observer.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.getMItemList();
                }
                // This runs even when vm is null. Registering null drops the observer on any
                // earlier list, so replacing vm stops watching the old one.
                updateLiveDataRegistration(0, vmItemList);


                // getValue can itself be null, and that null is passed on as the list.
                if (vmItemList != null) {
                    // read vm.itemList.getValue()
                    vmItemListGetValue = vmItemList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter and the current list are passed together on every pass that has any bit
            // set.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.itemList, adapter, vmItemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on passes started by invalidateAll, and not on setter calls or list
            // changes.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.itemList, null, null, null, null, 12.0f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
