/*
 * Drives a tool screen that has a list, two bottom bars and a result view, fed from a
 * ToolElreVanVM and an ItemAdapter. The view model's item list and chat report LiveData are
 * observed as local fields 0 and 1. onFieldChange marks their bits when they change, so later
 * values reach the views without a new setVm call. executeBindings takes a snapshot of dirtyFlags,
 * clears it under the lock, then refreshes only the views whose inputs are marked. dirtyFlags is
 * the state shared by the setters, the LiveData callbacks and the binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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
import oms.mmc.liba_power.tool.vm.ToolElreVanVM;

/**
 * Data-binding implementation for the ElreVan tool screen; views are fixed at construction, and the
 * vm and adapter are rebound through dirty bits.
 */
public class ToolElreVanBinding extends BaseBinding {
    /**
     * With no included layouts, mapBindings only collects views from this layout itself.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps load_view to slot 5 of the bindings array. The other bound views fill slots 0 to 4
     * through the layout's binding tags, which the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;
    public final AskResView askRes;
    public final FrameLayout flRoot;
    // Dirty bits: 1 item list, 2 chat report, 4 vm, 8 adapter, 16 full rebind.
    public long dirtyFlags = -1;
    public final RecyclerView rvList;

    public final ToolGuideAskBottomView toolGuideAskBottom;
    public final ToolVipBottomView toolVipBottom;

    /**
     * Handles local field 1. Only the whole-object change id sets bit 2. Any other id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChatReportChanged(MutableLiveData<IMChatReportBean> mutableLiveData, int i) {
        if (i != ExtraKeys._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Follows the same rule as onChatReportChanged, but for local field 0 and bit 1.
     */
    private boolean onItemListChanged(MutableLiveData<List<Object>> mutableLiveData, int i) {
        if (i != ExtraKeys._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True while any bit is set. After construction this holds because invalidateAll left bit 16
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        List<Object> list;
        IMChatReportBean imChatReportBean = null;
        // The bits are copied and cleared under the lock. A change that arrives during the rest of
        // the pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolElreVanVM toolElreVanVM = this.mVm;
        ItemAdapter itemAdapter = this.mAdapter;
        // 31 covers all five bits, so this block is skipped only when nothing is dirty.
        if ((j & 31) != 0) {
            // 29 is bits 1, 4, 8 and 16. Example: setAdapter alone sets 8, and 8 & 29 = 8, so the
            // list is fetched again and rebound with the new adapter.
            if ((j & 29) != 0) {
                LiveData<List<Object>> liveItemList = toolElreVanVM != null ? toolElreVanVM.getLiveItemList() : null;
                // Registering slot 0 on every pass moves the observer to the current vm's
                // LiveData. Passing null clears the slot.
                updateLiveDataRegistration(0, liveItemList);
                list = liveItemList != null ? liveItemList.getValue() : null;
            } else {
                list = null;
            }
            // 22 is bits 2, 4 and 16. An adapter change alone (8 & 22 = 0) leaves the report views
            // untouched.
            if ((j & 22) != 0) {
                LiveData<IMChatReportBean> liveImChatReportBean = toolElreVanVM != null ? toolElreVanVM.getLiveImChatReportBean() : null;
                updateLiveDataRegistration(1, liveImChatReportBean);
                if (liveImChatReportBean != null) {
                    imChatReportBean = liveImChatReportBean.getValue();
                }
            }
        } else {
            imChatReportBean = null;
            list = null;
        }
        // The decoration is added only on a full rebind, so later vm or adapter changes never add
        // it again.
        if ((j & 16) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvList, 12.0f, null, 12.0f, 200.0f, 16.0f, null, null, null, null, null, null);
        }
        // Uses the same mask as the list lookup, so the adapter and list given to the RecyclerView
        // come from one pass.
        if ((29 & j) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.rvList, itemAdapter, list, null, null, null);
        }
        if ((j & 22) != 0) {
            // All three views get the same report. It is null when the vm or its LiveData is null.
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideAskBottom, imChatReportBean);
            CommonBindingExt.setVipBottomReportData(this.toolVipBottom, imChatReportBean);
            CommonBindingExt.setAskResData(this.askRes, imChatReportBean);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it in loses nothing, because 16 is in every mask and
            // forces every view to rebind.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees the adapter change.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (ExtraKeys.vm == i) {
            setVm((ToolElreVanVM) obj);
        } else if (ExtraKeys.adapter == i) {
            setAdapter((ItemAdapter) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(ToolElreVanVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onItemListChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChatReportChanged((MutableLiveData) object, fieldId);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.load_view, 5);
    }

    /**
     * The 2 is the local field count for the two LiveData slots. The initial -1 in dirtyFlags is
     * replaced by 16 when invalidateAll runs at the end and requests the first pass.
     */
    public ToolElreVanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (BaseLoadView) objArr[5]);
        this.flRoot = (FrameLayout) objArr[0];
        this.flRoot.setTag(null);
        this.rvList = (RecyclerView) objArr[1];
        this.rvList.setTag(null);
        this.toolGuideAskBottom = (ToolGuideAskBottomView) objArr[2];
        this.toolGuideAskBottom.setTag(null);
        this.toolVipBottom = (ToolVipBottomView) objArr[3];
        this.toolVipBottom.setTag(null);
        this.askRes = (AskResView) objArr[4];
        this.askRes.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ToolElreVanBinding(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }
}
