/*
 * Concrete binding for the tool speciality screen. It feeds the vm's item-list LiveData and the
 * adapter into the RecyclerView, and the vm's chat-report LiveData into three bottom and answer
 * views. Setters and LiveData callbacks only set bits in dirtyFlags under the instance lock and
 * request a rebind. executeBindings then copies and clears those bits and uses masks to redo only
 * the affected paths. The two LiveData objects are observed in local field slots 0 and 1 and
 * re-registered whenever their path runs.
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
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolSpecialityVM;

public class ToolSpecialityBinding extends SpecialityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the load view is found by id, at slot 5. Slots 0 to 4 are found by binding tag,
        // which is why those five have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.load_view, 5);
    }

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AskResView vAskRes;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ToolGuideAskBottomView vToolGuideAskBottomView;
    @NonNull
    public final ToolVipBottomView vToolVipBottomView;
    // bit 0: item list, bit 1: chat report, bit 2: vm, bit 3: adapter, bit 4: initial binding
    public long dirtyFlags = -1L;

    public ToolSpecialityBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6,
                        sIncludes, sViewsWithIds));
    }

    public ToolSpecialityBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // The 2 matches the two LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2, (BaseLoadView) bindings[5]);
        this.flContent = (FrameLayout) bindings[0];
        this.flContent.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.vToolGuideAskBottomView = (ToolGuideAskBottomView) bindings[2];
        this.vToolGuideAskBottomView.setTag(null);
        this.vToolVipBottomView = (ToolVipBottomView) bindings[3];
        this.vToolVipBottomView.setTag(null);
        this.vAskRes = (AskResView) bindings[4];
        this.vAskRes.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is the initial mark, yet it lies in every mask in executeBindings. A
            // full invalidate therefore redoes every path, including the one-time decoration.
            dirtyFlags = 0b10000;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 3 lies only in the 0b11101 mask, so a new adapter re-runs the list path and
            // leaves the bottom views alone.
            dirtyFlags |= 0b1000;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ToolSpecialityVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 2 lies in both 0b11101 and 0b10110, so a new vm refreshes both LiveData paths
            // and their observers.
            dirtyFlags |= 0b100;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ToolSpecialityVM) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for the item list, 1 for the chat report.
                return onChangeLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
            case 1:
                return onChangeLiveImChatReport(
                        (MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveItemList(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
        // Only a BR._all change, the form a LiveData update takes, sets the bit and returns true
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveImChatReport(MutableLiveData<IMChatReportBean> LiveImChatReport,
                                             int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b10;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bit set while the views update for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ItemAdapter adapter = this.mAdapter;
        IMChatReportBean immediateIMChatReport = null;
        List<Object> immediateItemList = null;
        ToolSpecialityVM vm = this.mVm;
        LiveData<IMChatReportBean> liveImChatReport = null;
        LiveData<List<Object>> liveItemList = null;

        if ((dirtyFlags & 0b11111) != 0) {


            // 0b11101 covers item list, vm, adapter and initial. For example, setAdapter leaves
            // 0b01000: 0b01000 & 0b11101 is nonzero, so this path runs, while 0b01000 & 0b10110 is
            // zero.
            if ((dirtyFlags & 0b11101) != 0) {

                if (vm != null) {
                    liveItemList = vm.getLiveItemList();
                }
                // With a null vm, null is registered, which drops the observer on the old list
                // LiveData.
                updateLiveDataRegistration(0, liveItemList);


                if (liveItemList != null) {
                    immediateItemList = liveItemList.getValue();
                }
            }
            // 0b10110 covers the chat report, vm and initial bits.
            if ((dirtyFlags & 0b10110) != 0) {

                if (vm != null) {
                    liveImChatReport = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(1, liveImChatReport);


                if (liveImChatReport != null) {
                    immediateIMChatReport = liveImChatReport.getValue();
                }
            }
        }
        if ((dirtyFlags & 0b10000) != 0) {
            // The linear decoration is set only when bit 4 is present, which is on the first pass
            // and after invalidateAll.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, null, 12.0f, 200.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0b11101) != 0) {
            // Runs when the list, adapter or vm changes; a null vm gives a null list here.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, immediateItemList, null, null, null);
        }
        if ((dirtyFlags & 0b10110) != 0) {
            CommonBindingExt.setToolGuideAskBottomData(this.vToolGuideAskBottomView, immediateIMChatReport);
            CommonBindingExt.setVipBottomReportData(this.vToolVipBottomView, immediateIMChatReport);
            // The same report value, possibly null, reaches all three views together.
            CommonBindingExt.setAskResData(this.vAskRes, immediateIMChatReport);
        }
    }
}
