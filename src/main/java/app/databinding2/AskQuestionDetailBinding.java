/*
 * Binds a question-detail screen to a view model and a list adapter: a RecyclerView gets the
 * adapter and the view model's item list, and a guide image and two submit views are shown or
 * hidden by the view model's bottom-show-type integer. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and refreshes only the views whose inputs changed. The two LiveData objects are
 * watched through local field slots 0 and 1, which executeBindings re-registers on each pass that
 * touches them, so onFieldChange hears only from the current view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskQuestionDetailVM;

public class AskQuestionDetailBinding extends AskQuestionDetailFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id are placed at fixed slots 5 to 7 of the bindings array, after slots 0
        // to 4. These indexes must match the casts in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 5);
        sViewsWithIds.put(R.id.vSmartRefresh, 6);
        sViewsWithIds.put(R.id.vFlGuide, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AskQuestionDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7, so no index in sViewsWithIds may reach 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AskQuestionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches LiveData slots 0 and 1 in
        // executeBindings and onFieldChange. Slots 2 to 7 go to the superclass in its parameter
        // order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags that mapBindings used keeps these views from being matched as
        // bound views again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.vAIvGuide.setTag(null);
        this.vATvSubmit.setTag(null);
        this.vATvSubmit2.setTag(null);
        // Links the root view to this binding, so a later binding lookup on the root returns this
        // object.
        setRootTag(root);
        // Schedules the first full bind, so every view gets a state before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 rather than OR-ing is enough, because every mask in executeBindings
            // contains 0x10, so this one bit drives every update block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, the all bit included, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((AskQuestionDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1d, so a new adapter refreshes the list but not the bottom
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AskQuestionDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x1d and 0x1a, so a new view model re-reads both LiveData
            // objects, moves both observers to them and refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the item list and 1
        // is the bottom show type. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onChangeVmLiveBottomShowType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveItemList(MutableLiveData<List<Object>> VmLiveItemList, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVmLiveBottomShowType(MutableLiveData<Integer> VmLiveBottomShowType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x1a, so a new show type refreshes just the three
                    // bottom views.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
        java.util.List<java.lang.Object> vmLiveItemListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLiveBottomShowType = null;
        int vmLiveBottomShowTypeInt1 = 0;
        java.lang.Integer vmLiveBottomShowTypeGetValue = null;
        ItemAdapter adapter = mAdapter;
        boolean isShowGuide = false;
        AskQuestionDetailVM vm = this.vm;
        boolean isShowSubmit1 = false;
        boolean isShowSubmit = false;

        // 0x1f is the union of all five bits, and both inner masks are subsets of it.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d = item list 0x1 + adapter 0x4 + view model 0x8 + all 0x10.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (vm != null) {
                    // read vm.liveItemList
                    vmLiveItemList = vm.getLiveItemList();
                }
                // Runs even when vm is null. Slot 0 then holds null, so no old list stays
                // observed.
                updateLiveDataRegistration(0, vmLiveItemList);


                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmLiveItemListGetValue = vmLiveItemList.getValue();
                }
            }
            // 0x1a = bottom show type 0x2 + view model 0x8 + all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.liveBottomShowType
                    vmLiveBottomShowType = vm.getLiveBottomShowType();
                }
                // As with slot 0, a null vm clears slot 1, so the old LiveData is no longer
                // observed.
                updateLiveDataRegistration(1, vmLiveBottomShowType);


                // A null view model, LiveData or value leaves the Integer null. safeUnbox then
                // yields 0, which matches none of 1, 2 or 3, so all three views get false.
                // Example: a value of 2 makes only isShowSubmit true, which shows vATvSubmit. A
                // value of 3 drives vATvSubmit2 through isShowSubmit1.
                if (vmLiveBottomShowType != null) {
                    // read vm.liveBottomShowType.getValue()
                    vmLiveBottomShowTypeGetValue = vmLiveBottomShowType.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveBottomShowType.getValue())
                vmLiveBottomShowTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLiveBottomShowTypeGetValue);


                // read vm.liveBottomShowType.getValue() == 1
                isShowGuide = (vmLiveBottomShowTypeInt1) == (1);
                // read vm.liveBottomShowType.getValue() == 3
                isShowSubmit1 = (vmLiveBottomShowTypeInt1) == (3);
                // read vm.liveBottomShowType.getValue() == 2
                isShowSubmit = (vmLiveBottomShowTypeInt1) == (2);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                    // Uses the same mask 0x1d that read the list. It passes the current adapter
                    // and list (null when vm or its value is null) to
                    // RecyclerViewExtKt.setMultiAdapter, with the other three arguments null.
                    RecyclerViewExtKt.setMultiAdapter(this.mboundView1, adapter, vmLiveItemListGetValue, null, null, null
            );
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    // Each view gets its own boolean, and at most one of the three is true for a
                    // given value.
                    CommonBindingExt.visible(this.vAIvGuide, isShowGuide);
                    CommonBindingExt.visible(this.vATvSubmit, isShowSubmit);
                    CommonBindingExt.visible(this.vATvSubmit2, isShowSubmit1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.liveItemList
        0x2L: vm.liveBottomShowType
        0x4L: mAdapter
        0x8L: vm
        0x10L: all (invalidateAll)
    flag mapping end*/
}
