/*
 * Concrete binding for the MoreUtil screen that shows the current value of vm.getMItemList() in
 * the vRvUtil RecyclerView through the adapter variable. setVm and setAdapter each set a dirty bit
 * and schedule a rebind. executeBindings then reads the list, registers its LiveData in observer
 * slot 0 and hands adapter and list to setMultiAdapter. When that LiveData emits, onFieldChange
 * marks flag 0x1, so the list is pushed again on the next pass. The setters and the binding pass
 * share mDirtyFlags, and every method here reads or writes it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public class MoreUtilBindingImpl extends ActivityMoreUtilBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to slots in the bindings array. Slots 0 and 1 are absent because
        // those views are found by the binding tags on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIvTopBg, 2);
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vBaseLoadView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MoreUtilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a five-slot array: 0 is the root, 1 the RecyclerView, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MoreUtilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the item-list LiveData.
        super(bindingComponent, root, 1
            , (BaseLoadView) bindings[4]
            , (BaseTopView) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the binding tags on the root and the RecyclerView, which were only needed to find
        // them during mapping.
        this.rootLayout.setTag(null);
        this.vRvUtil.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x8, which falls inside both 0xf checks, so adapter
        // and list are applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so any pending bits are replaced by the single full-rebind
        // flag.
        synchronized(this) {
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
        boolean variableSet = true;
        // Unknown ids leave variableSet false, telling the caller the variable does not belong to
        // this layout.
        if (dramevex.plug.variables.ViewIds.vm == variableId) {
            setVm((oms.mmc.main.model.MoreUtilModel) variable);
        }
        else if (dramevex.plug.variables.ViewIds.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.main.model.MoreUtilModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding. requestRebind schedules
        // executeBindings for later instead of running it now, so several setter calls collapse
        // into one pass.
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.adapter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, since localFieldCount is 1; it holds the item-list
                // LiveData registered in executeBindings.
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // LiveData changes arrive with the _all field id; returning true tells the base class that
        // a rebind is needed.
        if (fieldId == dramevex.plug.variables.ViewIds._all) {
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
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.main.model.MoreUtilModel vm = this.vm;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemList = null;
        java.util.List<java.lang.Object> vmItemListGetValue = null;
        app.multitype.ItemAdapter adapter = this.adapter;

        // 0xf covers every flag, so any change, including a LiveData emission alone, rereads vm
        // and its list.
        if ((dirtyFlags & 0xfL) != 0) {



                    if (vm != null) {
                        // read vm.mItemList
                        vmItemList = vm.getMItemList();
                    }
                    // Runs even when vm is null, so a previously observed LiveData is unregistered
                    // when the model goes away or changes.
                    updateLiveDataRegistration(0, vmItemList);


                    if (vmItemList != null) {
                        // read vm.mItemList.getValue()
                        vmItemListGetValue = vmItemList.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: setAdapter alone gives flags 0x4. That passes the 0xf test, so the list is
            // reread and both go to setMultiAdapter together. A null vm, a null LiveData or an
            // unset value all yield a null list here.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.vRvUtil, adapter, vmItemListGetValue, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mItemList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
