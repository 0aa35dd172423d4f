/*
 * Connects a screen made of a load-state view, a pull-to-refresh layout and a RecyclerView to a
 * ToolFunReadVM and an ItemAdapter. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the VM's item list and pull state, and updates just the views whose inputs changed. The
 * three position listeners built in the constructor send reload clicks, load-more and refresh
 * gestures back into this class, which forwards each to vm.loadData with its own pair of flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import ui.callbacks.PositionClickListener;
import ui.callbacks.PositionLoadMoreListener;
import ui.callbacks.PositionRefreshListener;
import loading.PullState;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolFunReadVM;
import refresh.LoadMoreAction;
import refresh.RefreshAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FragmentToolFunReadBinding extends ToolFunReadBinding implements PositionClickListener.ClickCallback, PositionLoadMoreListener.LoadMoreCallback, PositionRefreshListener.RefreshCallback {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    public final LinearLayoutCompat container;
    // dirty bits: liveItemList 1, pullState 2, rAdapter 4, vm 8, all 0x10
    public long mDirtyFlags = -1L;
    public final BaseLoadView loadView;
    public final LoadMoreAction loadMoreListener;
    public final SmartRefreshLayout refreshLayout;
    public final RefreshAction refreshListener;
    public final RecyclerView recyclerView;
    public final View.OnClickListener reloadClickListener;

    public FragmentToolFunReadBinding(DataBindingComponent bindingComponent, View root) {
        // Collects four tagged views into an array whose slots the next constructor reads: 0
        // container, 1 loadView, 2 refreshLayout, 3 recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public FragmentToolFunReadBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The 2 matches the two local field ids that executeBindings registers and onFieldChange
        // handles: 0 for the item list and 1 for the pull state.
        super(dataBindingComponent, root, 2);
        this.container = (LinearLayoutCompat) objects[0];
        this.container.setTag(null);
        this.loadView = (BaseLoadView) objects[1];
        this.loadView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) objects[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) objects[3];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.reloadClickListener = new PositionClickListener(this, 1);
        this.loadMoreListener = new PositionLoadMoreListener(this, 2);
        this.refreshListener = new PositionRefreshListener(this, 3);
        // Replaces the starting -1 with just the all bit, so the first executeBindings runs every
        // block, including the one-time listener and decoration setup.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.rAdapter == variableId) {
            this.setRAdapter((ItemAdapter)variable);
            return true;
        }
        else if (BR.vm == variableId) {
            this.setVm((ToolFunReadVM)variable);
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void setRAdapter(ItemAdapter rAdapter) {
        // Bit 4 appears only in masks 0x1d and 0x1f, so an adapter change alone re-sets the
        // RecyclerView's adapter and list but leaves the load view and refresh state as they are.
        this.rAdapter = rAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(ToolFunReadVM vm) {
        // Bit 8 is in every data mask, so a new VM re-registers both LiveData sources and
        // refreshes every view that depends on them.
        super.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls in executeBindings: 0 is the VM's item
        // list and 1 its pull state. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 : {
                return this.onListChanged((MutableLiveData<List<Object>>)object, fieldId);
            }
            case 1 : {
                return this.onPullStateChanged((MutableLiveData<PullState>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onListChanged(MutableLiveData<List<Object>> rAdapter2, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other id returns false and leaves
        // the bits unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPullStateChanged(MutableLiveData<PullState> pullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means that a change landing during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter rAdapter = this.rAdapter;
        ToolFunReadVM toolFunReadVM = this.vm;
        // 0x1d is list 1, adapter 4, vm 8 and all 16, because the RecyclerView needs redoing when
        // its data or adapter changes but not when only the pull state does. 0x1b swaps the
        // adapter bit for pull state 2 and gates the empty check and the load view. For example,
        // setRAdapter alone gives dirtyFlags 4, so rootSize is 4, emptyFlag is 0, and only
        // setMultiAdapter runs.
        long rootSize = 0x1dL & dirtyFlags;
        long emptyFlag = 0x1bL & dirtyFlags;
        boolean isEmpty = false;
        List rAdapter2;
        PullState state;
        if ((0x1fL & dirtyFlags) != 0) {
            LiveData rootVM;
            if (toolFunReadVM != null) {
                rootVM = toolFunReadVM.getLiveItemList();
            }
            else {
                rootVM = null;
            }
            this.updateLiveDataRegistration(0, rootVM);
            rAdapter2 = rootVM != null ? (List) rootVM.getValue() : null;
            if (emptyFlag != 0) {
                // isEmpty ends true for a null or zero-size list and false otherwise; a list of 3
                // gives true here, then false after the negation.
                isEmpty = rAdapter2 != null && rAdapter2.size() > 0;
                isEmpty = !isEmpty;
            }
            if (emptyFlag != 0) {
                // The pull state is read and registered only under emptyFlag. After an
                // adapter-only change, state stays null, but neither view that uses it is updated
                // in that pass.
                LiveData pullState = toolFunReadVM != null ? toolFunReadVM.getPullState() : null;
                this.updateLiveDataRegistration(1, pullState);
                state = pullState != null ? (PullState) pullState.getValue() : null;
            }
            else {
                state = null;
            }
        }
        else {
            state = null;
            rAdapter2 = null;
        }
        // Runs only after invalidateAll. It wires the three listeners and sets 16-unit grid
        // decoration on the RecyclerView.
        if ((16 & dirtyFlags) != 0) {
            DataBindingExt.onLoadingReloadClick( loadView, reloadClickListener);
            DataBindingExt.setPullLoadMoreAction( refreshLayout, loadMoreListener);
            DataBindingExt.setPullRefreshAction( refreshLayout, refreshListener);
            RecyclerViewExtKt.setAdapterGridDecoration( recyclerView, 16.0F, 16.0F, null, null);
        }
        if (emptyFlag != 0) {
            String emptyMsg = loadView.getResources().getString(R.string.lj_service_normal_empty_data);
            DataBindingExt.setLoadingState( loadView, state, isEmpty, emptyMsg, null);
        }
        // 26 is 0x1a, covering pull state, vm and all. A list-only change (bit 1) updates the load
        // view but leaves the refresh layout's state untouched.
        if ((26 & dirtyFlags) != 0) {
            DataBindingExt.setPullState( refreshLayout, state);
        }
        // Passes the list freshly read from the VM, so an adapter-only change still hands the new
        // adapter the current data.
        if (rootSize != 0) {
            RecyclerViewExtKt.setMultiAdapter( recyclerView, rAdapter, rAdapter2, null, null, null);
        }

    }

    /**
     * A reload click calls loadData(true, false); nothing happens while no VM is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_1) {
        ToolFunReadVM vM = this.vm;
        if (vM != null) {
            vM.loadData(true, false);
        }
    }

    /**
     * Load-more calls loadData(false, true), the only callback whose first flag is false.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId, RefreshLayout callbackArg_1) {
        ToolFunReadVM vM = this.vm;
        if (vM != null) {
            vM.loadData(false, true);
        }
    }

    /**
     * Pull-to-refresh calls loadData(true, true) and, like the other callbacks, does nothing
     * without a VM.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId, RefreshLayout callbackArg_1) {
        ToolFunReadVM vM = this.vm;
        if (vM != null) {
            vM.loadData(true, true);
        }
    }
}
