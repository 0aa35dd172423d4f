/*
 * Concrete data binding for a record list screen built from a RecyclerView and the superclass's
 * BaseLoadView and SmartRefreshLayout. Setting the adapter or view model, or a change in either of
 * the view model's two LiveData values, sets a bit in dirtyFlags and requests a rebind: 0x1 item
 * list, 0x2 pull state, 0x4 vm, 0x8 adapter, 0x10 full invalidation. executeBindings takes and
 * clears those bits under the object lock and updates only the views whose masks match. Reload
 * clicks, load-more and pull-to-refresh reach vm.loadData through three listener objects that call
 * back into this class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.HistoryMarriageRecord;
import oms.mmc.lib_im.vm.HistoryMarriageRecordVm;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import loading.PullState;

public class HistoryMarriageRecordBinding2 extends HistoryMarriageRecordBinding implements ItemClickListener.ItemClickCallback, LoadMoreListener.LoadMoreCallback, RefreshListener.RefreshCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RecyclerView rvList;
    public final View.OnClickListener clickCallback;
    public final OnLoadMoreListener loadMoreCallback;
    public final OnRefreshListener refreshCallback;
    // dirty flag
    public long dirtyFlags = -1L;

    public HistoryMarriageRecordBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 views, matching indices 0 to 2 read by the other constructor:
        // load view, refresh layout, then list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HistoryMarriageRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots, 0 and 1, used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[0]
                , (SmartRefreshLayout) bindings[1]
        );
        this.rvList = (RecyclerView) bindings[2];
        // The tags were only needed to locate these views while mapping bindings, so they are
        // cleared here.
        this.rvList.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ItemClickListener(this, 1);
        this.loadMoreCallback = new LoadMoreListener(this, 2);
        this.refreshCallback = new RefreshListener(this, 3);
        // binding
        invalidateAll();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mVm is read once into a local so the null check and the call use the same instance. The
        // three callbacks differ only in the flags: reload click passes (true, false), load-more
        // (false, true) and refresh (true, true).
        HistoryMarriageRecordVm vm = this.mVm;
        if (vm != null) {
            vm.loadData(true, false);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        HistoryMarriageRecordVm vm = this.mVm;
        if (vm != null) {
            vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        HistoryMarriageRecordVm vm = this.mVm;
        if (vm != null) {
            vm.loadData(true, true);
        }
    }
    // Property setters
    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        // Locked because executeBindings reads and clears dirtyFlags under the same monitor;
        // mAdapter itself is assigned outside the lock.
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(HistoryMarriageRecordVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }
    // Miscellaneous
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot ids 0 and 1 are the ones passed to updateLiveDataRegistration. Returning true makes
        // the base class schedule a rebind, and any other id returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeItemListData((MutableLiveData<List<HistoryMarriageRecord>>) variable, fieldId);
            case 1 :
                return onChangePullState((MutableLiveData<PullState>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeItemListData(MutableLiveData<List<HistoryMarriageRecord>> ItemListData, int fieldId) {
        // Only the _all field id counts as a change; any other id is ignored and no rebind is
        // scheduled.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentItem
        List<HistoryMarriageRecord> currentItem = null;
        // field currentMutableListHistoryMarriageRecord
        MutableLiveData<List<HistoryMarriageRecord>> currentMutableListHistoryMarriageRecord = null;
        // field vmPullState
        PullState vmPullState = null;
        // field vm
        HistoryMarriageRecordVm vm = this.mVm;
        // field adapter
        ItemAdapter adapter = this.mAdapter;
        // field currentLiveDataPullState
        MutableLiveData<PullState> currentLiveDataPullState = null;
        // true when the item list is missing or empty
        boolean currentItemBooleanItemEmptyIgItemValueSize0 = false;

        // 0x1f covers every bit, so the item list is read on every pass that has any pending
        // change.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // read vm.getItemListData()
                    if (vm != null) {
                            currentMutableListHistoryMarriageRecord = vm.getItemListData();
                    }
                    // The slot is re-registered on each pass, so a new vm or LiveData instance
                    // gets observed; passing null when vm is null clears the slot.
                    updateLiveDataRegistration(0, currentMutableListHistoryMarriageRecord);

                    // read currentMutableListHistoryMarriageRecord.getValue()
                    if (currentMutableListHistoryMarriageRecord != null) {
                            currentItem = currentMutableListHistoryMarriageRecord.getValue();
                    }

                    // 0x17 is item list, pull state, vm or full. Example: an adapter-only change
                    // leaves just 0x8, so this branch and the pull-state read below are skipped,
                    // and only setAdapter runs later under 0x1d.
                    if ((dirtyFlags & 0x17L) != 0) {
                            // True when the list is null or has size 0: a null list gives true, a
                            // list of 3 gives false.
                            currentItemBooleanItemEmptyIgItemValueSize0 = !(currentItem != null && currentItem.size() > 0);
                    }

                    if ((dirtyFlags & 0x17L) != 0) {

                            // read vm.getPullState()
                            if (vm != null) {
                                    currentLiveDataPullState = vm.getPullState();
                            }
                            updateLiveDataRegistration(1, currentLiveDataPullState);

                            // read currentLiveDataPullState.getValue()
                            if (currentLiveDataPullState != null) {
                                    vmPullState = currentLiveDataPullState.getValue();
                            }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only under 0x10, which invalidateAll sets, so the decoration and the three
            // listeners are installed once per full invalidation rather than on every data change.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvList, null, 1.2E1f, null, 1.2E1f, 1.2E1f, null, null, null, null, null, null);
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, this.clickCallback);
            DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, this.loadMoreCallback);
            DataBindingExt.setPullRefreshAction(this.vSmartRefresh, this.refreshCallback);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x1d leaves out 0x2, so a pull-state change alone does not re-submit the list.
            DataBindingExt.setAdapter(this.rvList, adapter, currentItem, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The empty-state text is loaded from resources on each pass that updates the loading
            // state.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullState, currentItemBooleanItemEmptyIgItemValueSize0, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // 0x16 leaves out 0x1, so a change to the item list alone does not touch the refresh
            // layout's pull state.
            DataBindingExt.setPullState(this.vSmartRefresh, vmPullState);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (ViewKeys.vm == variableId) {
            setVm((HistoryMarriageRecordVm) value);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, which includes the state just after construction,
            // because the constructor calls invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough, since every mask in executeBindings
            // includes 0x10 and so reads and updates everything.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
