/*
 * Binds a ConstraintLayout screen holding a RecyclerView and an AskResView to an adapter variable
 * and to a view model that exposes two LiveData values. Setters and LiveData changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the LiveData each bit affects, and pushes the list with the adapter into the RecyclerView
 * and the report into the AskResView. The two LiveData are registered as local fields 0 and 1, so
 * their changes come back through onFieldChange.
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
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzDiceDetailVM;

public class ToolXzDiceDetailBinding extends XzDiceDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids are placed at bindings indices 3 and 4, which the second
        // constructor passes to the superclass as the load view and the top view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vBaseLoadView, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AskResView askResView;

    public long mDirtyFlags = -1L;

    public ToolXzDiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array; slots 3 and 4 come from sViewsWithIds, and the
        // constructor below reads slots 0 to 2 as the root layout, the list and the result view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ToolXzDiceDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (BaseLoadView) bindings[4]
            , (BaseTopView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.askResView = (AskResView) bindings[2];
        this.askResView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks used by executeBindings, 0x19 and 0x1e, so a full
                // invalidation re-reads both LiveData values and updates both views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ToolXzDiceDetailVM) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // A new adapter refreshes only the list, because 0x4 & 0x19 is 0 while 0x4 & 0x1e is
            // 4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(ToolXzDiceDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model re-registers and re-reads both LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveReport((MutableLiveData<IMChatReportBean>) object, fieldId);
            case 1 :
                return onChangeLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveReport(MutableLiveData<IMChatReportBean> LiveReport, int fieldId) {
        // Only a whole-object change marks the report dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveItemList(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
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
            // Copying and clearing under the lock means that changes arriving while binding runs
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Object> liveItemListGetValue = null;
        ItemAdapter mAdapter = this.mAdapter;
        IMChatReportBean liveReportGetValue = null;
        LiveData<List<Object>> liveItemList = null;
        LiveData<IMChatReportBean> liveReport = null;
        ToolXzDiceDetailVM vm = this.mVm;

        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.liveImChatReportBean
                    liveReport = vm.getLiveImChatReportBean();
                }
                // Runs even when vm is null; liveReport is then null, and so is the report handed
                // to the view below.
                updateLiveDataRegistration(0, liveReport);


                if (liveReport != null) {
                    // read vm.liveImChatReportBean.getValue()
                    liveReportGetValue = liveReport.getValue();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                if (vm != null) {
                    // read vm.liveItemList
                    liveItemList = vm.getLiveItemList();
                }
                updateLiveDataRegistration(1, liveItemList);


                if (liveItemList != null) {
                    // read vm.liveItemList.getValue()
                    liveItemListGetValue = liveItemList.getValue();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // mAdapter is passed on every run of this branch, which any of flags 1 to 4 triggers,
            // not only when the adapter itself changed.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, liveItemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CommonBindingExt.setAskResData(this.askResView, liveReportGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.liveImChatReportBean
        flag 1 (0x2L): vm.liveItemList
        flag 2 (0x4L): mAdapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
