/*
 * Binds a screen layout whose recycler list and three report widgets track two LiveData properties
 * of a ToolPersonReadVM. Assigning vm or adapter, or a change reported by either LiveData through
 * onFieldChange, ORs a bit into mDirtyFlags and requests a rebind. executeBindings consumes those
 * bits and reads the vm's LiveData only along the affected paths. It re-points the observers and
 * then hands the values to RecyclerViewExtKt.setMultiAdapter and the CommonBindingExt setters. The
 * view fields are assigned before invalidateAll so the first pass can use them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;

public class ToolPersonReadBinding extends ToolPersonReadBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The load view and multiple-user view are found by id and placed in slots 5 and 6, behind
        // tagged slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_power.R.id.vBaseLoadView, 5);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.vMultipleUserViewContent, 6);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView vipBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView guideAskBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;

    // one bit per variable or observed LiveData; bit 0x10 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ToolPersonReadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here must cover all slots the second constructor reads, indices 0 through
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolPersonReadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to getLiveImChatReportBean and slot 1 to
        // getLiveItemList.
        super(bindingComponent, root, 2
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[6]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the tag mapBindings matched on; the other mapped views get the same call.
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.vipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.guideAskBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.guideAskBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x10 before the first scheduled
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means bits set by a concurrent setter or LiveData
        // callback either land in this snapshot or start the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        oms.mmc.liba_power.tool.vm.ToolPersonReadVM vm = mVm;

        oms.mmc.centerservice.bean.IMChatReportBean imChatReportBean = null;
        // adapter
        ItemAdapter adapter = mAdapter;

        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmLiveImChatReportBean = null;
        java.util.List<java.lang.Object> vmLiveItemListValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;

        // 0x15 is report-change, vm and full rebind; 0x1e is list-change, vm, adapter and full
        // rebind. A report LiveData update sets only 0x1, which passes 0x15 but not 0x1e, so only
        // the three report widgets are rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.getLiveImChatReportBean()
                    vmLiveImChatReportBean = vm.getLiveImChatReportBean();
                }
                // Runs with a null argument when vm is null, which releases slot 0 instead of
                // leaving it attached to a previous LiveData.
                updateLiveDataRegistration(0, vmLiveImChatReportBean);

                if (vmLiveImChatReportBean != null) {
                    // read vm.getLiveImChatReportBean().getValue()
                    imChatReportBean = vmLiveImChatReportBean.getValue();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                if (vm != null) {
                    // read vm.getLiveItemList()
                    vmLiveItemList = vm.getLiveItemList();
                }
                // Moves observer slot 1 to the current vm's list LiveData, so later list updates
                // reach onChangeItemList.
                updateLiveDataRegistration(1, vmLiveItemList);

                if (vmLiveItemList != null) {
                    // read vm.getLiveItemList().getValue()
                    vmLiveItemListValue = vmLiveItemList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The adapter bit 0x8 falls under this mask too, so swapping adapters also re-reads
            // the list and re-registers slot 1.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, vmLiveItemListValue, null, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The same bean goes to all three widgets; it is null if vm, its LiveData or the held
            // value is null.
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, imChatReportBean);
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.guideAskBottomView, imChatReportBean);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vipBottomView, imChatReportBean);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than ORing leaves one bit, 0x10, which both executeBindings masks
            // accept.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolPersonReadVM) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_power.tool.vm.ToolPersonReadVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 belongs to both masks, so replacing the vm refreshes the report widgets and the
            // list together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slot 0 to the report bean and slot 1 to the item list; each handler sets
        // its bit and returns true only for ExtraKeys._all.
        switch (localFieldId) {
            case 0: {
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            }
            case 1: {
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
