/*
 * Binds a tool screen's views to a ToolChangeBeautVM and an ItemAdapter: a recycler view shows the
 * view model's item list, and three bottom or result views show its IMChatReportBean. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the LiveData the bits
 * touch, re-registers observers on them and pushes the values into the views. The constructor
 * fills the view fields from the mapped bindings array and calls invalidateAll, so the first pass
 * refreshes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolChangeBeautVM;

public class ToolChangeBeautBinding extends ChangeBeautFragmentBinding {

    /**
     * No included layouts are mapped; sViewsWithIds lists the views found only by id and the
     * bindings array slot each one lands in.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 hold the two views found by id, and slots 0 through 4 hold the tagged
        // views read in the constructor, giving the 7 slots requested from mapBindings.
        sViewsWithIds.put(R.id.vBaseLoadView, 5);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 6);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolGuideAskBottomView toolGuideAskBottom;
    @NonNull
    public final ToolVipBottomView vipBottomView;
    @NonNull
    public final AskResView vipResolution;

    public ToolChangeBeautBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolChangeBeautBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots watched, matching indices 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[5]
                , (MultipleUserView) bindings[6]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolGuideAskBottom = (ToolGuideAskBottomView) bindings[2];
        this.toolGuideAskBottom.setTag(null);
        this.vipBottomView = (ToolVipBottomView) bindings[3];
        this.vipBottomView.setTag(null);
        this.vipResolution = (AskResView) bindings[4];
        this.vipResolution.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer has already run by this point, so this replaces its
        // all-ones value with only the invalidate-all bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x10 alone lies inside every mask checked in
            // executeBindings (0x1f, 0x15, 0x1e), so each branch runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than vm or adapter returns false, telling the caller this binding did not
        // accept the variable.
        boolean variableSet = true;
        if (ExtraKeys.vm == variableId) {
            setVm((ToolChangeBeautVM) variable);
        } else if (ExtraKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ToolChangeBeautVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 is in both 0x15 and 0x1e, so a new view model refreshes the report views and
            // the list together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Bit 0x8 is only in mask 0x1e: flags 0x8 give 0x8 & 0x15 = 0 and 0x8 & 0x1e = 0x8, so
            // only the recycler view is rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the report LiveData,
        // 1 for the item list; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeImChatReport((MutableLiveData<IMChatReportBean>) object, fieldId);
            case 1:
                return onChangeItemList((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImChatReport(MutableLiveData<IMChatReportBean> ImChatReport, int fieldId) {
        // Only the all-properties notification marks the binding dirty; a true result tells the
        // base class a rebind is needed, while other field ids leave the flags alone.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemList(MutableLiveData<List<Object>> ItemList, int fieldId) {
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
        // Flags are copied and zeroed under the lock so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<IMChatReportBean> vmImChatReport = null;
        LiveData<List<Object>> vmItemList = null;
        IMChatReportBean vmImChatReportValue = null;
        List<Object> vmItemListValue = null;
        ToolChangeBeautVM vm = this.mVm;
        ItemAdapter adapter = this.mAdapter;


        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmImChatReport = vm.getLiveImChatReportBean();
                    }
                // Runs even when vm is null, so slot 0 is pointed at null and stops observing a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, vmImChatReport);


                if (vmImChatReport != null) {
                    // read vm.liveImChatReportBean.getValue()
                    vmImChatReportValue = vmImChatReport.getValue();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (vm != null) {
                        // read vm.mItemList
                        vmItemList = vm.getMItemList();
                    }
                updateLiveDataRegistration(1, vmItemList);


                if (vmItemList != null) {
                    // read vm.mItemList.getValue()
                    vmItemListValue = vmItemList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // adapter and the list value may each be null here, for example before a view model
            // has been set.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, vmItemListValue, null, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The same report value, possibly null, feeds all three views, so they are always
            // refreshed together.
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideAskBottom, vmImChatReportValue);
            CommonBindingExt.setVipBottomReportData(this.vipBottomView, vmImChatReportValue);
            CommonBindingExt.setAskResData(this.vipResolution, vmImChatReportValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.mItemList
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
