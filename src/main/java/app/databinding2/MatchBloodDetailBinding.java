/*
 * Binds a detail screen: a list, three bottom widgets and a top, load and multi-user view passed
 * to the superclass, all fed from a view model and an adapter. Setters and LiveData callbacks
 * record what changed as bits in mDirtyFlags under the object lock. executeBindings takes those
 * bits and reruns only the work their masks select. It reads the view model's two LiveData fields,
 * keeps observer slots 0 and 1 registered on them, and pushes their current values into the
 * RecyclerView and the bottom widgets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolMatchBloodDetailVM;

public class MatchBloodDetailBinding extends MatchBloodDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to array slots 5 to 7 of the bindings array. Slots 0 to 4 have no id
     * entry here, so mapBindings finds those views through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vBaseLoadView, 6);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ToolGuideAskBottomView guideAskView;
    public final ToolVipBottomView vipBottomView;
    public final AskResView askResView;

    // Number of Pending Local Data Bindings == 2
    //   vm.liveImChatReportBean
    //   vm.liveItemList
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.liveItemList
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    public MatchBloodDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 8 slots, indices 0 to 7, which matches the highest index read in
        // the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MatchBloodDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings
        // registers and onFieldChange dispatches on. The views mapped by id go to the superclass.
        super(bindingComponent, root, 2
            , (BaseLoadView) bindings[6]
            , (BaseTopView) bindings[5]
            , (MultipleUserView) bindings[7]
            );
        // Each tagged view has its tag cleared once it is captured, so the binding tag does not
        // stay on the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.guideAskView = (ToolGuideAskBottomView) bindings[2];
        this.guideAskView.setTag(null);
        this.vipBottomView = (ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.askResView = (AskResView) bindings[4];
        this.askResView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x10, a bit inside every mask, so the first
        // executeBindings runs both the report-bean path and the list path.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and LiveData callbacks use to write the flags, so
        // a bit set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An id that is neither mAdapter nor vm returns false, so
        // the caller knows this layout does not declare that variable.
        if (ExtraKeys.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (ExtraKeys.vm == variableId) {
            setVm((ToolMatchBloodDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(ItemAdapter MAdapter) {
        // Bit 0x4 is in mask 0x1e but not in 0x19. A new adapter therefore reruns only the
        // RecyclerView path, and the three bottom widgets are left as they are.
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(ToolMatchBloodDetailVM Vm) {
        // Bit 0x8 is in both 0x19 and 0x1e, so a new view model re-reads both LiveData fields and
        // moves both observer registrations over to the new instances.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is the
        // report-bean LiveData and 1 is the item list. Any other slot returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
            case 1 :
                return onChangeLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveImChatReportBean(MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
        // Only the whole-object change id marks the field dirty and returns true. Returning true
        // tells the base binding to schedule a rebind, and any other field id is ignored.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveItemList(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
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
            // Copies the flags and resets them in one locked step. A setter that runs while this
            // pass is binding then sets fresh bits that the next pass handles, rather than bits
            // that get wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List liveItemListValue = null;
        IMChatReportBean liveImChatReportBeanValue = null;
        LiveData mutableVmLiveImChatReportBean = null;
        ToolMatchBloodDetailVM mutableVm = vm;
        LiveData mutableVmLiveItemList = null;
        ItemAdapter mutableMAdapter = mAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the report bean (0x1), the view model (0x8) and the full invalidation
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (mutableVm != null) {
                    // read vm.liveImChatReportBean
                    mutableVmLiveImChatReportBean = mutableVm.getLiveImChatReportBean();
                }
                // When the view model or its getter is null, this registers null, which drops slot
                // 0's previous observer. An old view model's LiveData then no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, mutableVmLiveImChatReportBean);

                if (mutableVmLiveImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    liveImChatReportBeanValue = (IMChatReportBean) mutableVmLiveImChatReportBean.getValue();
                }
            }
            // 0x1e is the item list (0x2), the adapter (0x4), the view model (0x8) and the full
            // invalidation (0x10). Only 0x1 is left out.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (mutableVm != null) {
                    // read vm.liveItemList
                    mutableVmLiveItemList = mutableVm.getLiveItemList();
                }
                updateLiveDataRegistration(1, mutableVmLiveItemList);

                if (mutableVmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    liveItemListValue = (List) mutableVmLiveItemList.getValue();
                }
            }
        }
        // For example, after setMAdapter the dirty value is 0x4, so 0x4 & 0x1e is not zero and the
        // list is re-read and rebound here. 0x4 & 0x19 is zero, so the block below is skipped.
        if ((dirtyFlags & 0x1eL) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mutableMAdapter, liveItemListValue, null, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // All three bottom widgets get the same bean. It is null if the view model, its
            // LiveData or the current value is null.
            CommonBindingExt.setToolGuideAskBottomData(this.guideAskView, liveImChatReportBeanValue);
            CommonBindingExt.setVipBottomReportData(this.vipBottomView, liveImChatReportBeanValue);
            CommonBindingExt.setAskResData(this.askResView, liveImChatReportBeanValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone already falls inside both masks, so every
                // earlier bit is covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
