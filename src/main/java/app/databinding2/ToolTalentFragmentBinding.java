/*
 * Data binding for a screen with one RecyclerView and three bottom panels, driven by a
 * ToolTalentVM and an ItemAdapter. executeBindings reads the view model's liveItemList and
 * liveImChatReportBean and registers each LiveData under local field ids 0 and 1. It sends the
 * item list with the adapter to the RecyclerView, and the report bean to toolGuideAskBottomView,
 * toolVipBottomView and askResView. When a registered LiveData reports a change, onFieldChange
 * sets bit 0x1 or 0x2, and the next pass refreshes only the views fed by it. setVm and setAdapter
 * set 0x4 and 0x8 in the same way.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.centerservice.widget.ToolVipBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolTalentVM;

public class ToolTalentFragmentBinding extends TalentFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only load_view is looked up by id, into slot 5; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.load_view, 5);
    }

    // dirty bits: 0x1 vm.liveItemList, 0x2 vm.liveImChatReportBean, 0x4 vm, 0x8 adapter, 0x10 full rebind
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolGuideAskBottomView toolGuideAskBottomView;
    @NonNull
    public final ToolVipBottomView toolVipBottomView;
    @NonNull
    public final AskResView askResView;

    public ToolTalentFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolTalentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields, matching ids 0 and 1 used with
        // updateLiveDataRegistration and in onFieldChange.
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[5] /* TalentFragmentBinding.loadView */
        );
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        toolGuideAskBottomView = (ToolGuideAskBottomView) bindings[2];
        toolGuideAskBottomView.setTag(null);
        toolVipBottomView = (ToolVipBottomView) bindings[3];
        toolVipBottomView.setTag(null);
        askResView = (AskResView) bindings[4];
        askResView.setTag(null);
        setRootTag(root);
        // Starts with only 0x10 set, so the first pass reads both LiveData, registers them and
        // applies the decoration.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.vm == variableId) {
            setVm((ToolTalentVM) variable);
        } else if (ExtraKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setVm(@Nullable ToolTalentVM vm) {
        this.mVm = vm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.vm);
        // notify
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.adapter);
        // notify
        super.requestRebind();
    }

    private boolean onChangeVmLiveItemList(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
        // Only a change reported with ExtraKeys._all marks the list dirty; any other field id
        // returns false, reporting no change.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLiveImChatReportBean(MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is liveItemList and id 1 is liveImChatReportBean, as set by the
        // registration calls in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
            case 1:
                return onChangeVmLiveImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ToolTalentVM vm = this.mVm;
        // vm.liveImChatReportBean
        LiveData<IMChatReportBean> vmLiveImChatReportBean = null;
        // vm.liveItemList
        LiveData<List<Object>> vmLiveItemList = null;
        // adapter
        ItemAdapter adapter = this.mAdapter;
        // vm.liveItemList.getValue()
        List<Object> vmLiveItemListGetValue = null;
        // vm.liveImChatReportBean.getValue()
        IMChatReportBean vmLiveImChatReportBeanGetValue = null;
        // 0x1f is any bit; the two inner masks split it by which LiveData a change touches.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is liveItemList (0x1), vm (0x4), adapter (0x8) or full rebind (0x10). adapter
            // is included because the list is always sent together with it.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (vm != null) {
                    // read vm.liveItemList
                    vmLiveItemList = vm.getLiveItemList();
                }
                // Called even when vm is null, with a null LiveData in that case, so slot 0 is
                // updated to the current vm's list on every pass that reaches here.
                updateLiveDataRegistration(0, vmLiveItemList);

                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmLiveItemListGetValue = vmLiveItemList.getValue();
                }
            }
            // 0x16 is liveImChatReportBean (0x2), vm (0x4) or full rebind (0x10); setAdapter alone
            // does not refresh the bottom panels.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.liveImChatReportBean
                    vmLiveImChatReportBean = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(1, vmLiveImChatReportBean);

                if (vmLiveImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    vmLiveImChatReportBeanGetValue = vmLiveImChatReportBean.getValue();
                }
            }
        }
        // The decoration is applied only on a full rebind, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewExtKt
                    .setAdapterLinearDecoration(
                            recyclerView,
                            12f,
                            null,
                            12f,
                            200f,
                            16f,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // A null vm, a null LiveData or an unset value each pass a null list here.
            RecyclerViewExtKt.setMultiAdapter(recyclerView, adapter, vmLiveItemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // All three panels receive the same bean, which is null when the vm, the LiveData or
            // its value is missing.
            CommonBindingExt.setToolGuideAskBottomData(toolGuideAskBottomView, vmLiveImChatReportBeanGetValue);
            CommonBindingExt.setVipBottomReportData(toolVipBottomView, vmLiveImChatReportBeanGetValue);
            CommonBindingExt.setAskResData(askResView, vmLiveImChatReportBeanGetValue);
        }
    }
}
