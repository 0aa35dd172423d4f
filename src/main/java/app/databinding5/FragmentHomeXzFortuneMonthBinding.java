/*
 * Binds a screen with a RecyclerView, a bottom MultipleUserView, a tab layout and a load view to a
 * HomeXzFortuneMonthVM and an ItemAdapter. Two LiveData values from the view model, its item list
 * and its bottom-guide flag, are observed as local fields 0 and 1, and their changes set bits 0x1
 * and 0x2. setMAdapter sets 0x4, setVm sets 0x8 and invalidateAll sets 0x10. executeBindings
 * clears the bits under the lock and rereads and re-registers whichever LiveData the bits cover.
 * It then updates the list adapter and the bottom view's visibility, and on full invalidation only
 * it applies the fixed rounding and list decoration.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneMonthVM;

public class FragmentHomeXzFortuneMonthBinding extends HomeXzFortuneMonthBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab layout and load view are found by ID into slots 3 and 4, while the root, list
        // and bottom view come from binding tags in slots 0, 1 and 2.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vBaseLoadView, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentHomeXzFortuneMonthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public FragmentHomeXzFortuneMonthBinding(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The 2 is the local field count, giving slots for the two LiveData observations
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (TabLayout) bindings[3]
                , (BaseLoadView) bindings[4]
                , (MultipleUserView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        this.vRvXzMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the item list LiveData and 1 is the guide flag, matching the
                // indexes passed to updateLiveDataRegistration.
                return onChangeVmItemList((MutableLiveData<List<Object>>) object, fieldId);
            }
            case 1: {
                return onChangeVmIsShowBottomGuide((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmItemList(MutableLiveData<List<Object>> VmItemList, int fieldId) {
        // LiveData changes arrive with the _all field id, and any other id is ignored; returning
        // true makes the base class schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowBottomGuide(MutableLiveData<Boolean> VmIsShowBottomGuide, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new view model forces both LiveData paths to reread and re-register, because masks 0x1d
     * and 0x1a both contain 0x8.
     */
    @Override
    public void setVm(@Nullable HomeXzFortuneMonthVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List vmItemListGetValue = null;
        LiveData vmIsShowBottomGuide = null;
        LiveData vmItemList = null;
        ItemAdapter mAdapterVariable = mAdapter;
        java.lang.Boolean vmIsShowBottomGuideGetValue = null;
        HomeXzFortuneMonthVM vmVariable = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowBottomGuideGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The 0x1d mask covers an item list change, the adapter, the vm or a full
            // invalidation, so an adapter change alone still rereads the list and setMultiAdapter
            // gets a current value.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vmVariable != null) {
                        // read vm.itemList
                        vmItemList = vmVariable.getLiveItemList();
                    }
                    // This is called even when vm is null, so a removed view model passes null and
                    // the old observation is replaced.
                    updateLiveDataRegistration(0, vmItemList);


                if ((vmItemList) != null) {
                    // read vm.itemList.getValue()
                    vmItemListGetValue = (java.util.List) vmItemList.getValue();
                }
            }
            // The 0x1a mask covers a guide change, the vm or a full invalidation, and leaves out
            // the adapter bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vmVariable != null) {
                        // read vm.isShowBottomGuide
                        vmIsShowBottomGuide = vmVariable.getLiveIsShowBottomGuide();
                    }
                    updateLiveDataRegistration(1, vmIsShowBottomGuide);


                if ((vmIsShowBottomGuide) != null) {
                    // read vm.isShowBottomGuide.getValue()
                    vmIsShowBottomGuideGetValue = (java.lang.Boolean) vmIsShowBottomGuide.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.isShowBottomGuide.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsShowBottomGuideGetValue = ViewDataBinding.safeUnbox(vmIsShowBottomGuideGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingExt.setRound(this.vMultipleUserViewBottom, (float) (12.0));
            RecyclerViewExtKt.setAdapterLinearDecoration(this.vRvXzMonth, (float) (12), null, (float) (12.0), (float) (100.0), (float) (16), null, null, null, null, null, null);
        }
        // Example: only the guide LiveData changes, giving flags 0x2; 0x2 & 0x1a is nonzero, so
        // visible runs with the new value, while 0x2 & 0x1d is zero and the list call below is
        // skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox turns a null Boolean (no vm, no LiveData or no value yet) into false, so
            // visible gets false in those cases.
            CommonBindingExt.visible(this.vMultipleUserViewBottom, androidxDatabindingViewDataBindingSafeUnboxVmIsShowBottomGuideGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The list passed is null when the vm, its LiveData or the LiveData value is null.
            RecyclerViewExtKt.setMultiAdapter(this.vRvXzMonth, mAdapterVariable, vmItemListGetValue, null, null, (java.lang.Boolean) true);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((HomeXzFortuneMonthVM) variable);
        } else if (BindingIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
