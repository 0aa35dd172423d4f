/*
 * Binds a detail screen whose view model, ToolLoveTestDetailVM, exposes two LiveData values: a
 * report bean and an item list. executeBindings reads both, observes them through
 * updateLiveDataRegistration with local ids 0 and 1, sends the list and adapter to the
 * RecyclerView and sends the report to three bottom views. Five dirty bits drive it: 0x1 report
 * changed, 0x2 list changed, 0x4 adapter set, 0x8 view model set, 0x10 invalidate all. Setters and
 * LiveData callbacks raise bits under the object lock; executeBindings clears them and refreshes
 * only the views whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.multitype.ItemAdapter;

import java.util.List;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolLoveTestDetailVM;

public class LoveTestDetailBinding extends LoveTestDetailFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The top bar, load view and multiple-user view are found by id and fill slots 5, 6 and 7.
        // Those slots go to the parent constructor rather than to fields here.
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vBaseLoadView, 6);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView toolGuideAskBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView toolVipBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;

    // dirty flag
    public long mDirtyFlags = -1L;

    public LoveTestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots. Slot 0 is the root layout, 1 to 4 are the recycler view
        // and the three bottom views, and 5 to 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoveTestDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData registrations,
        // ids 0 and 1, used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[6]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[7]
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolGuideAskBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.toolGuideAskBottomView.setTag(null);
        this.toolVipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.toolVipBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which every mask in executeBindings includes, so the first pass fills
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only mAdapter and vm are accepted; any other id returns false.
        if (ExtraKeys.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (ExtraKeys.vm == variableId) {
            setVm((ToolLoveTestDetailVM) variable);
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
            // Bit 0x4 is only in mask 0x1e, so a new adapter reruns the list binding but leaves
            // the report views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ToolLoveTestDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1e, so a new view model rereads both LiveData objects
            // and moves the observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for the report LiveData
        // and 1 for the item list. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReport((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
            case 1 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmReport(androidx.lifecycle.MutableLiveData<IMChatReportBean> object, int fieldId) {
        // Only the whole-object change id counts; any other fieldId leaves the flags unchanged and
        // returns false. The list handler below follows the same rule with bit 0x2.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> object, int fieldId) {
        if (fieldId == ExtraKeys._all) {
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
        ItemAdapter mAdapter = this.mAdapter;
        LiveData vmItemListGetData = null;
        LiveData vmReportGetData = null;
        List vmItemListGetData3 = null;
        IMChatReportBean vmReportGetData3 = null;
        ToolLoveTestDetailVM vm = this.vm;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is report 0x1 plus vm 0x8 plus invalidate 0x10. For example, when the report
            // LiveData emits, onChangeVmReport sets 0x1. Here 0x1 & 0x19 is nonzero while 0x1 &
            // 0x1e is zero, so only this branch and the three bottom views run.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.getLiveImChatReportBean()
                    vmReportGetData = vm.getLiveImChatReportBean();
                }

                // Registration happens even when vmReportGetData is null, replacing whatever was
                // registered at id 0. A vm without a report leaves vmReportGetData3 null, and the
                // bottom views receive null.
                updateLiveDataRegistration(0, vmReportGetData);


                if (vmReportGetData != null) {
                    // read vm.getLiveImChatReportBean().getValue()
                    vmReportGetData3 = (IMChatReportBean) vmReportGetData.getValue();
                }
            }
            // 0x1e is list 0x2 plus adapter 0x4 plus vm 0x8 plus invalidate 0x10, so the list is
            // reread for any of these.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (vm != null) {
                    // read vm.getLiveItemList()
                    vmItemListGetData = vm.getLiveItemList();
                }

                updateLiveDataRegistration(1, vmItemListGetData);


                if (vmItemListGetData != null) {
                    // read vm.getLiveItemList().getValue()
                    vmItemListGetData3 = (List) vmItemListGetData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The adapter and the list's current value are passed together, so a change to either
            // one repeats the whole call with both.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemListGetData3, null, null, true);
        }
        // Uses the same mask as the report read, so the three views always get the value read in
        // this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.toolGuideAskBottomView, vmReportGetData3);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.toolVipBottomView, vmReportGetData3);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, vmReportGetData3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.liveItemList
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end */
}
