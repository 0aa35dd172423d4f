/*
 * Binds a totem detail screen to a view model and an item adapter. A RecyclerView is fed from the
 * model's item-list LiveData, and three bottom widgets are fed from its report LiveData. Setters
 * and LiveData change callbacks each raise a dirty bit. executeBindings copies and clears those
 * bits, re-registers the two LiveData observers in slots 0 and 1, and updates only the views whose
 * input bits changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToolTotemDetailBinding2 extends ToolTotemDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are id-only views passed to the superclass; slots 0 to 4 are the tagged
        // views assigned in this class.
        sViewsWithIds.put(oms.mmc.liba_power.R.id.vBaseTopView, 5);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.vBaseLoadView, 6);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.vMultipleUserViewContent, 7);
    }
    // views
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView guideAskBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView vipBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;

    public ToolTotemDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ToolTotemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 holds the report LiveData and slot
        // 1 the item-list LiveData; both are dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[6]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.guideAskBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.guideAskBottomView.setTag(null);
        this.vipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate flag. It is part of both the 0x19 and 0x1e masks, so
                // the first bind runs both the report branch and the list branch.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the adapter and the view model variables; any other id returns false.
        if (oms.mmc.liba_power.BR.mAdapter == variableId) {
            setMAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (oms.mmc.liba_power.BR.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolTotemDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable app.multitype.ItemAdapter mAdapter) {
        // Raises 0x4, which belongs only to mask 0x1e. A new adapter therefore rebinds the list
        // but leaves the three report widgets untouched.
        this.adapter = mAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.liba_power.tool.vm.ToolTotemDetailVM vm) {
        // Raises 0x8, which belongs to both masks, so a new view model refreshes the list and all
        // three report widgets.
        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration. Any other slot
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeReport((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            case 1 :
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReport(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> Report, int fieldId) {
        // Only a whole-value change, BR._all, counts. Returning true tells the framework to
        // schedule a rebind with 0x1 raised.
        if (fieldId == oms.mmc.liba_power.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> itemList, int fieldId) {
        if (fieldId == oms.mmc.liba_power.BR._all) {
            synchronized(this) {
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
        java.util.List<java.lang.Object> vmItemListGetValue = null;
        app.multitype.ItemAdapter mAdapter = this.adapter;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmLiveImChatReportBean = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
        oms.mmc.centerservice.bean.IMChatReportBean vmLiveImChatReportBeanGetValue = null;
        oms.mmc.liba_power.tool.vm.ToolTotemDetailVM vm = this.viewModel;

        // 0x1f covers all five flags, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines report (0x1), vm (0x8) and invalidate (0x10). Example: the report
            // LiveData emits, raising 0x1. This branch runs, and the list branch is skipped
            // because 0x1 & 0x1e is 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmLiveImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always tracks
                    // whatever the current view model supplies.
                    updateLiveDataRegistration(0, vmLiveImChatReportBean);


                    if (vmLiveImChatReportBean != null) {
                        // read vm.liveImChatReportBean.getValue()
                        vmLiveImChatReportBeanGetValue = vmLiveImChatReportBean.getValue();
                    }
            }
            // 0x1e combines itemList (0x2), adapter (0x4), vm (0x8) and invalidate (0x10).
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.liveItemList
                        vmLiveItemList = vm.getLiveItemList();
                    }
                    // Keeps slot 1 pointed at the current view model's item-list LiveData, or at
                    // null when there is none.
                    updateLiveDataRegistration(1, vmLiveItemList);


                    if (vmLiveItemList != null) {
                        // read vm.liveItemList.getValue()
                        vmItemListGetValue = vmLiveItemList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The list value is null when the view model, its LiveData or its current value is
            // missing. The adapter is read from this.adapter at the start of the pass.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemListGetValue, null, null, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All three widgets receive the same report value, which is null whenever the view
            // model or its LiveData has none.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.guideAskBottomView, vmLiveImChatReportBeanGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vipBottomView, vmLiveImChatReportBeanGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, vmLiveImChatReportBeanGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.liveItemList
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
