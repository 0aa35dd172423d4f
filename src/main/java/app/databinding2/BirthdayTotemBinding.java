/*
 * Binds the birthday totem fragment layout, keeping a list and three bottom panels in step with
 * the view model. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits in one locked step and updates only the views
 * whose bits are set. The view model's two LiveData sources are observed under local field ids 0
 * and 1, and onFieldChange routes their events to the matching bit.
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
import oms.mmc.liba_power.tool.vm.ToolBirthdayTotemVM;

public class BirthdayTotemBinding extends BirthdayTotemFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding tag, so they are found by id and placed in slots 5 and 6.
        // Slots 0 to 4 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 5);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 6);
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

    public BirthdayTotemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one per indexed view, which the next constructor
        // unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BirthdayTotemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observer slot to each LiveData. The BaseLoadView in slot 5
        // and the MultipleUserView in slot 6 are handed to the superclass.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[6]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.frameLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.askBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[2];
        this.askBottomView.setTag(null);
        this.vipBottomView = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then schedules a first
        // pass that binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 0. Only a whole-value change (_all) sets bit 1, and returning true makes
     * the base class schedule a rebind.
     */
    private boolean onChangeVmLiveImChatReportBean(MutableLiveData<IMChatReportBean> liveImChatReportBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1. It sets bit 2, so only the list binding reruns.
     */
    private boolean onChangeVmMItemList(MutableLiveData<List<Object>> itemList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                dirtyFlags |= 2L;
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
        // The flags are copied and cleared under the lock. A change arriving during this pass sets
        // new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.multitype.ItemAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> itemListLiveData = null;
        oms.mmc.centerservice.bean.IMChatReportBean imChatReportBean = null;
        java.util.List<java.lang.Object> itemList = null;
        oms.mmc.liba_power.tool.vm.ToolBirthdayTotemVM vm = mVm;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean = null;

        // Mask 21 covers bits 1, 4 and 16: the report bean, the view model or invalidateAll.
        // Example: after setVm alone, flags are 4, and 4 & 21 = 4, so the bean is read again.
        long jDirtyFlags = dirtyFlags & 21;

        if (jDirtyFlags != 0) {
            // read vm.liveImChatReportBean
            if (vm != null) {
                liveImChatReportBean = vm.getLiveImChatReportBean();
            }
            // Registering a null LiveData drops the observer on the previous one. A non-null
            // LiveData is observed, and its changes reach onFieldChange with id 0.
            updateLiveDataRegistration(0, liveImChatReportBean);


            if (liveImChatReportBean != null) {
                // read vm.liveImChatReportBean.getValue()
                imChatReportBean = liveImChatReportBean.getValue();
            }
        }

        // Mask 30 covers bits 2, 4, 8 and 16: the list, the view model, the adapter or
        // invalidateAll. An adapter change alone (8) still re-reads the list, so both values go to
        // the adapter call together.
        long jDirtyFlags1 = dirtyFlags & 30;

        if (jDirtyFlags1 != 0) {
            // read vm.mItemList
            if (vm != null) {
                itemListLiveData = vm.getMItemList();
            }
            updateLiveDataRegistration(1, itemListLiveData);


            if (itemListLiveData != null) {
                // read vm.mItemList.getValue()
                itemList = itemListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 30) != 0) {
            // The adapter is taken from the snapshot at the top of the method, so it matches the
            // list read in this same pass.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, itemList, null, null, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 21) != 0) {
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
            // Replaces any pending bits with bit 16. Both masks include bit 16, so the next pass
            // rebinds every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 8 is only in mask 30, so a new adapter leaves the three panels untouched.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type fails the cast.
        if (ExtraKeys.vm == variableId) {
            setVm((ToolBirthdayTotemVM) variable);
        } else {
            if (ExtraKeys.adapter != variableId) {
                return false;
            }
            setAdapter((ItemAdapter) variable);
        }
        return true;
    }

    @Override
    public void setVm(ToolBirthdayTotemVM vm) {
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
        // Id 0 is the report bean and id 1 the item list, matching the registration order in
        // executeBindings. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeVmMItemList((MutableLiveData) object, fieldId);
        }
        return onChangeVmLiveImChatReportBean((MutableLiveData) object, fieldId);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.mItemList
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
