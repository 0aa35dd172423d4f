/*
 * Binds the predestination fragment layout, keeping a list and three bottom panels in step with
 * the view model. Setters and LiveData callbacks set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, then updates only the affected views. The list
 * is observed under local field id 0 and the report bean under id 1. Unlike the other views, the
 * list decoration is applied only on a full rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolPredestinationVM;

public class PredestinationBinding extends PredestinationFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The load view is the only one without a binding tag, so it is found by id and placed in
        // slot 5.
        sViewsWithIds.put(R.id.load_view, 5);
    }
    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView askBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView vipBottomView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;

    public PredestinationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views at 0 to 4 plus the load view at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PredestinationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observer slot to each LiveData. The BaseLoadView from slot
        // 5 goes to the superclass.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.askBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.askBottomView.setTag(null);
        this.vipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 1. A whole-value change sets bit 2, which reruns only the panel
     * bindings.
     */
    private boolean onChangeVmLiveImChatReportBean(MutableLiveData<IMChatReportBean> liveImChatReportBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0. A whole-value change sets bit 1, which reruns only the list binding.
     */
    private boolean onChangeVmLiveItemList(MutableLiveData<List<Object>> liveItemList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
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
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.multitype.ItemAdapter adapter = mAdapter;
        java.util.List<java.lang.Object> itemList = null;
        oms.mmc.liba_power.tool.vm.ToolPredestinationVM vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> liveItemList = null;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean = null;
        oms.mmc.centerservice.bean.IMChatReportBean imChatReportBean = null;

        // Mask 29 covers bits 1, 4, 8 and 16: the list, the view model, the adapter or
        // invalidateAll. Example: a list change sets 1, and 1 & 29 = 1 while 1 & 22 = 0, so only
        // the list is rebound.
        long jDirtyFlags = dirtyFlags & 29;

        if (jDirtyFlags != 0) {
            // read vm.liveItemList
            if (vm != null) {
                liveItemList = vm.getLiveItemList();
            }
            // Registering a null LiveData drops the old observer. A non-null LiveData is observed,
            // and its changes reach onFieldChange with id 0.
            updateLiveDataRegistration(0, liveItemList);


            if (liveItemList != null) {
                // read vm.liveItemList.getValue()
                itemList = liveItemList.getValue();
            }
        }

        // Mask 22 covers bits 2, 4 and 16: the report bean, the view model or invalidateAll. An
        // adapter change alone does not touch the panels.
        long jDirtyFlags1 = dirtyFlags & 22;

        if (jDirtyFlags1 != 0) {
            // read vm.liveImChatReportBean
            if (vm != null) {
                liveImChatReportBean = vm.getLiveImChatReportBean();
            }
            // Same registration rule as above, under local field id 1.
            updateLiveDataRegistration(1, liveImChatReportBean);


            if (liveImChatReportBean != null) {
                // read vm.liveImChatReportBean.getValue()
                imChatReportBean = liveImChatReportBean.getValue();
            }
        }
        // Bit 16 is set only by invalidateAll, so the spacing decoration is applied on a full
        // rebind, not on each data or adapter change.
        if ((dirtyFlags & 16) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12f, null, 12f, 200f, 16f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 29) != 0) {
            // The adapter comes from the snapshot at the top of the method, so it matches the list
            // read in this pass.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, itemList, null, null, null);
        }
        if ((dirtyFlags & 22) != 0) {
            // All three panels receive the same bean. It is null when no view model is set or the
            // LiveData holds no value.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.askBottomView, imChatReportBean);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vipBottomView, imChatReportBean);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, imChatReportBean);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with bit 16. Bit 16 is in every mask, so the next pass
            // applies the decoration and rebinds all views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 8 is only in mask 29, so a new adapter reruns the list binding alone.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false.
        if (ExtraKeys.vm == variableId) {
            setVm((ToolPredestinationVM) variable);
        } else {
            if (ExtraKeys.adapter != variableId) {
                return false;
            }
            setAdapter((ItemAdapter) variable);
        }
        return true;
    }

    @Override
    public void setVm(ToolPredestinationVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 4 is in both masks, so a new view model makes both LiveData sources be read and
            // registered again.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the item list and id 1 the report bean, matching the registration order in
        // executeBindings. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeVmLiveImChatReportBean((MutableLiveData) object, fieldId);
        }
        return onChangeVmLiveItemList((MutableLiveData) object, fieldId);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): vm.liveImChatReportBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
