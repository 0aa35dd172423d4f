/*
 * Concrete MbtiTestBinding that maps the inflated views into an eight-slot array, watches two
 * LiveData values on ToolMBTITestVM, and pushes them into a RecyclerView and three bottom views.
 * Setters, LiveData callbacks and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then snapshots and clears the flags and refreshes only the views whose
 * masks match. The bits are 0x1 for the report-bean LiveData, 0x2 for the item-list LiveData, 0x4
 * for the adapter, 0x8 for the view model and 0x10 for full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolMBTITestVM;

// Binding extends of MbtiTestBinding
public class ToolMbtiTestBinding extends MbtiTestBinding {

    /**
     * No included layouts are mapped, so only ids and the root contribute slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that take no expressions are located by id and placed at these fixed slots of the
        // bindings array. The superclass receives them from slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vBaseLoadView, 6);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending, until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView guideAskBottomView;

    @NonNull
    public final oms.mmc.centerservice.widget.ToolVipBottomView vipBottomView;

    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    // Field ids.
    private static final int LIVE_VM_CHAT_REPORT_BEAN = 0;
    /**
     * These slot numbers must match the indices passed to updateLiveDataRegistration in
     * executeBindings and the count of 2 given to the superclass.
     */
    private static final int LIVE_VM_ITEM_LIST = 1;

    public ToolMbtiTestBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: index 0 is the root layout, 1 to 4 are the views this class refreshes,
        // and 5 to 7 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ToolMbtiTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Superclass arguments are taken from slots 6, 5 and 7 in its parameter order, together
        // with the count of two observable local fields.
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
        // Stores this binding on the root so it can be retrieved from the view, then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each cast matches the
        // LiveData type registered in that slot.
        switch (localFieldId) {
            case LIVE_VM_CHAT_REPORT_BEAN: {
                return onChangeVmChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            }
            case LIVE_VM_ITEM_LIST: {
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> VmChatReportBean
            , int fieldId) {
        // Only a whole-value change (BR._all) marks the bean dirty. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == oms.mmc.liba_power.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList
            , int fieldId) {
        // Same rule as for the bean, but this one sets bit 0x2 so that only the list branch
        // refreshes.
        if (fieldId == oms.mmc.liba_power.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local copies keep one adapter and one view model for the whole pass, even if a setter
        // runs meanwhile.
        ItemAdapter mAdapter = this.mAdapter;
        ToolMBTITestVM vm = this.vm;

        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> VmChatReportBean = null;
        oms.mmc.centerservice.bean.IMChatReportBean VmChatReportBeanValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> VmItemList = null;
        java.util.List<java.lang.Object> VmItemListValue = null;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0L) {


            // 0x19 covers the bean, the view model and full invalidation. For example, after setVm
            // only 0x8 is set, and 0x8 & 0x19 is nonzero, so the bean LiveData is fetched again.
            if ((dirtyFlags & 0x19L) != 0L) {

                // read vm.liveImChatReportBean
                VmChatReportBean = vm != null ? vm.getLiveImChatReportBean() : null;
                // Re-registers slot 0 on the LiveData the current view model holds, so a replaced
                // view model stops driving this binding. A null vm registers null and leaves the
                // bean value null.
                updateLiveDataRegistration(0, VmChatReportBean);


                if (VmChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    VmChatReportBeanValue = VmChatReportBean.getValue();
                }
            }
            // 0x1e covers the item list, the adapter, the view model and full invalidation. A
            // setMAdapter call alone (0x4) lands here but not in the 0x19 branch.
            if ((dirtyFlags & 0x1eL) != 0L) {

                // read vm.liveItemList
                VmItemList = vm != null ? vm.getLiveItemList() : null;
                updateLiveDataRegistration(1, VmItemList);


                if (VmItemList != null) {
                    // read vm.liveItemList.getValue()
                    VmItemListValue = VmItemList.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {

            // Runs with a null list when vm or its LiveData is null.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, VmItemListValue, null, null, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All three bottom views receive the same bean snapshot, including null when no bean
            // is available.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.guideAskBottomView, VmChatReportBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vipBottomView, VmChatReportBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, VmChatReportBeanValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 falls inside both refresh masks, so the next pass
            // rereads everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        if (oms.mmc.liba_power.BR.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        } else if (oms.mmc.liba_power.BR.vm == variableId) {
            setVm((ToolMBTITestVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter mAdapter) {
        // The field is written before the flag, so the pass requested below sees the new adapter.
        this.mAdapter = mAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.mAdapter);
        // notifyPropertyChanged informs observers of this binding, and requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ToolMBTITestVM vm) {
        // The 0x8 bit falls inside both masks, so a new view model re-registers and rereads both
        // LiveData values.
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.vm);
        super.requestRebind();
    }


}
