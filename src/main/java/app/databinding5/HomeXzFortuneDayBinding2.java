/*
 * Binds a fragment layout with a tab layout, a load view, a bottom MultipleUserView and a
 * RecyclerView, fed by a HomeXzFortuneDayVM and an ItemAdapter. Two LiveData from the vm are
 * observed: the item list and a Boolean for the bottom guide. Their change callbacks, as well as
 * setVm and setMAdapter, set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits, then re-reads and re-registers the affected LiveData. It applies fixed styling
 * only on a full invalidation, then sets the bottom view's visibility and resubmits the list.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneDayVM;

public class HomeXzFortuneDayBinding2 extends FragmentHomeXzFortuneDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tab_layout and vBaseLoadView are found by id only. Slots 1 and 2 hold the list and the
        // bottom view, which have expressions.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vBaseLoadView, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits set, so the binding counts as pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public HomeXzFortuneDayBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeXzFortuneDayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: the item list is id 0 and the bottom guide is id 1.
        super(bindingComponent, root, 2
            , (TabLayout) bindings[3]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[4]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        this.vRvXzDay.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the invalidate-all bit. Each mask in executeBindings contains it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneDayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneDayVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x1d and 0x1a, so a new vm re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setMAdapter(@Nullable ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // Bit 0x4 is only in 0x1d, so a new adapter re-reads and resubmits the item list
            // without touching the bottom view.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateLiveDataRegistration. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onChangeVmBottomGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<List<Object>> VmItemList, int fieldId) {
        // Only a whole-value change (_all) marks the binding dirty and returns true.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBottomGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmBottomGuide, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes during the pass set fresh bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter mAdapter = this.mAdapter;
        HomeXzFortuneDayVM vm = this.vm;
        boolean vmBottomGuideValue = false;
        java.lang.Boolean vmBottomGuideGetValue = null;
        List vmItemListValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData vmItemList = null;
                if (vm != null) {
                    // read vm.liveItemList
                    vmItemList = vm.getLiveItemList();
                }
                // A null vm registers null here, which stops observing the previous vm's list.
                updateLiveDataRegistration(0, vmItemList);
                if (vmItemList != null) {
                    vmItemListValue = (List) vmItemList.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData vmBottomGuide = null;
                if (vm != null) {
                    // read vm.liveIsShowBottomGuide
                    vmBottomGuide = vm.getLiveIsShowBottomGuide();
                }
                updateLiveDataRegistration(1, vmBottomGuide);
                if (vmBottomGuide != null) {
                    vmBottomGuideGetValue = (java.lang.Boolean) vmBottomGuide.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value is passed to visible as false.
                vmBottomGuideValue = ViewDataBinding.safeUnbox(vmBottomGuideGetValue);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // These calls use only constants, so they run only on full invalidation, not on
                // data changes.
                CommonBindingExt.setRound(this.vMultipleUserViewBottom, 12f);
                oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.vRvXzDay, 12f, null, 12f, 100f, 16f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a is the bottom-guide bit, vm and all.
            CommonBindingExt.visible(this.vMultipleUserViewBottom, vmBottomGuideValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x1d is the item-list bit, adapter, vm and all. A null vm or an unset LiveData
            // passes a null list.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.vRvXzDay, mAdapter, vmItemListValue, null, null, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): vm.liveIsShowBottomGuide
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
