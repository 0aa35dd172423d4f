/*
 * Binds a root frame layout, a RecyclerView and three bottom views to a tool model and an item
 * adapter. The model exposes two LiveData values: an item list that feeds the RecyclerView and a
 * chat report that feeds all three bottom views. Setters and LiveData callbacks set dirty bits:
 * 0x1 list, 0x2 report, 0x4 model, 0x8 adapter and 0x10 full invalidation. executeBindings then
 * applies only the groups whose masks match: 0x1d for the list, 0x16 for the report and 0x10 for
 * the one-time list decoration.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.centerservice.widget.ToolVipBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class FunXingTuBinding extends FunXingTuFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the load view is looked up by id, at slot 5. Slots 0 to 4 are the root, the list
        // and the three bottom views, found through their binding tags.
        sViewsWithIds.put(R.id.load_view, 5);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;
    @NonNull
    public final ToolGuideAskBottomView toolGuideAskBottomView;
    @NonNull
    public final ToolVipBottomView vipBottomView;
    @NonNull
    public final AskResView vipFortuneToolResView;

    public FunXingTuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views plus the load view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FunXingTuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the item-list LiveData and 1 for the chat-report LiveData.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolGuideAskBottomView = (ToolGuideAskBottomView) bindings[2];
        this.toolGuideAskBottomView.setTag(null);
        this.vipBottomView = (ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.vipFortuneToolResView = (AskResView) bindings[4];
        this.vipFortuneToolResView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks (0x1d, 0x16 and 0x10), so a full invalidation
                // reapplies the decoration, the list and every bottom view.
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
            // Accepts only the vm and adapter ids and returns false for any other id. A value of
            // the wrong type fails the cast.
            if (BR.vm == variableId) {
                setVm((oms.mmc.liba_power.tool.vm.ToolFunXingTuVM) variable);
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
    public void setVm(@Nullable oms.mmc.liba_power.tool.vm.ToolFunXingTuVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // The model bit 0x4 is in both 0x1d and 0x16, so a new model re-reads both LiveData
            // values and refreshes the list and all bottom views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x8 is only in 0x1d. For example, 0x8 & 0x1d = 0x8 rebinds the list,
            // while 0x8 & 0x16 = 0 leaves the bottom views untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot ids match the updateLiveDataRegistration calls: 0 for the item list and 1 for
            // the chat report.
            case 0 :
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeChatReport((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        // Only a whole-object change marks the list dirty. The report handler below follows the
        // same rule for bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatReport(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> ChatReport, int fieldId) {
        if (fieldId == BR._all) {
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
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemList = null;
        oms.mmc.centerservice.bean.IMChatReportBean vmChatReportValue = null;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmChatReport = null;
        java.util.List<java.lang.Object> vmItemListValue = null;
        oms.mmc.liba_power.tool.vm.ToolFunXingTuVM vm = this.vm;
        ItemAdapter adapter = this.adapter;

        // 0x1f is the union of both inner masks, so this block is skipped only when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The list group reruns on its own LiveData, the model, the adapter or a full
            // invalidation. The adapter bit is included because setMultiAdapter below needs the
            // list value too.
            if ((dirtyFlags & 0x1dL) != 0) {
                    // read vm != null ? vm.liveItemList : null
                    vmItemList = ((vm != null) ? vm.getLiveItemList() : null);
                    // Moves slot 0 to the current model's list, or clears it when the model is
                    // null.
                    updateLiveDataRegistration(0, vmItemList);


                    if (vmItemList != null) {
                        // read vm.liveItemList.getValue()
                        vmItemListValue = vmItemList.getValue();
                    }
            }
            // The report group reruns on its own LiveData, the model or a full invalidation, but
            // not on an adapter change.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmChatReport = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(1, vmChatReport);


                    if (vmChatReport != null) {
                        // read vm.liveImChatReportBean.getValue()
                        vmChatReportValue = vmChatReport.getValue();
                    }
            }
        }
        // The decoration runs only on the constructor's invalidation or a later invalidateAll.
        // Ordinary variable or LiveData changes never reapply it.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewExtKt.setAdapterLinearDecoration(this.mboundView1, 12.0f, null, 12.0f, 200.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Receives the adapter and the list value, which is null when the model or its
            // LiveData is null.
            RecyclerViewExtKt.setMultiAdapter(this.mboundView1, adapter, vmItemListValue, null, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The same report value, possibly null, goes to all three bottom views in one pass, so
            // they always reflect the same report.
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideAskBottomView, vmChatReportValue);
            CommonBindingExt.setVipBottomReportData(this.vipBottomView, vmChatReportValue);
            CommonBindingExt.setAskResData(this.vipFortuneToolResView, vmChatReportValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): vm.liveImChatReportBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
