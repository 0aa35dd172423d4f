/*
 * Binds a fragment layout to a ToolBirthdayFlowerVM and an ItemAdapter: a recycler view shows the
 * view model's item list, and three bottom widgets show its report bean. The vm and adapter
 * setters, the two LiveData observers and invalidateAll each set one bit in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits, re-registers the two LiveData sources
 * when the vm may have changed, reads their current values and updates only the views whose masks
 * match. The report bean and the item list are tracked separately, so a change to one leaves the
 * other's views alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBirthdayFlowerVM;

public class ToolBirthdayFlowerBinding extends ToolFragmentBirthdayFlowerBinding  {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are looked up by id rather than by binding tag. mapBindings puts them in slots
        // 5 and 6 of the 7-slot array, which the constructor hands to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 5);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 6);
    }
    /**
     * The bits are 0x1 report bean LiveData, 0x2 item list LiveData, 0x4 vm, 0x8 adapter and 0x10
     * full invalidate. All bits start set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mRootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView mGuideAskBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView mVipBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView mAskResView;

    public ToolBirthdayFlowerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    public ToolBirthdayFlowerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field ids: 0 for the report bean LiveData and 1 for the item
        // list. These match updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[6]
                );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        this.mGuideAskBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.mGuideAskBottomView.setTag(null);
        this.mVipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.mVipBottomView.setTag(null);
        this.mAskResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.mAskResView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies inside both the 0x15 and 0x1e masks, so the first pass fills the list
            // and all three bottom views.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only vm and adapter are accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolBirthdayFlowerVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ToolBirthdayFlowerVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // The vm bit 0x4 is in both masks, because a new vm means both LiveData sources must
            // be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // The adapter bit 0x8 falls only in mask 0x1e. A new adapter rebinds the recycler view
            // but leaves the bottom views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            case 1 :
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> ImChatReportBean, int fieldId) {
        // Only a whole-object change counts. Setting bit 0x1 and returning true lets the base
        // class schedule a rebind that refreshes the three bottom views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only mask 0x1e, so only the recycler view is rebound.
                    mDirtyFlags |= 0x2L;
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
        LiveData vmImChatReportBean = null;
        java.util.List<java.lang.Object> vmItemListGetValue = null;
        oms.mmc.liba_power.tool.vm.ToolBirthdayFlowerVM vm = mVm;
        ItemAdapter adapter = mAdapter;
        LiveData vmItemList1 = null;
        oms.mmc.centerservice.bean.IMChatReportBean vmImChatReportBeanGetValue1 = null;

        // Mask 0x1f covers every bit; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // This runs for the report bean, vm or full-invalidate bits. Example: setVm alone sets
            // 0x4, and both 0x4 & 0x15 and 0x4 & 0x1e are non-zero, so both sources are re-read.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    // This is called even when vm is null. Registering null for id 0 drops the old
                    // observer, so a previous vm's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, vmImChatReportBean);


                // With no vm or no LiveData, the bean stays null and the bottom views are given
                // null.
                if (vmImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    vmImChatReportBeanGetValue1 = (oms.mmc.centerservice.bean.IMChatReportBean) vmImChatReportBean.getValue();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.mItemList
                        vmItemList1 = vm.getMItemList();
                    }
                    // As with id 0, re-registering on every matching pass keeps the observer on
                    // the current vm's list.
                    updateLiveDataRegistration(1, vmItemList1);


                if (vmItemList1 != null) {
                    // read vm.mItemList.getValue()
                    vmItemListGetValue = (java.util.List<java.lang.Object>) vmItemList1.getValue();
                }
            }
        }
        // Example: setAdapter alone sets 0x8. 0x8 & 0x1e is 0x8, so the list is re-read and the
        // recycler rebound, while 0x8 & 0x15 is zero and the bottom views keep their data.
        if ((dirtyFlags & 0x1eL) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.mRecyclerView, adapter, vmItemListGetValue, null, null, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // All three widgets receive the same bean value, which may be null.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.mGuideAskBottomView, vmImChatReportBeanGetValue1);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.mVipBottomView, vmImChatReportBeanGetValue1);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.mAskResView, vmImChatReportBeanGetValue1);
        }
    }
/* flag mapping
    flag 0 (0x1L): vm.liveImChatReportBean
    flag 1 (0x2L): vm.mItemList
    flag 2 (0x4L): vm
    flag 3 (0x8L): adapter
    flag 4 (0x10L): null
    flag mapping end*/
}
