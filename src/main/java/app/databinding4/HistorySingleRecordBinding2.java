/*
 * Binds a paged history list to its view model through a refresh layout, a loading view and a
 * RecyclerView. Setting vm or adapter, or a change in the vm's item-list or pull-state LiveData,
 * sets a dirty bit and requests a rebind. executeBindings then reads current values, re-registers
 * the LiveData observers and pushes values to the views chosen by bit masks. Retry, load-more and
 * refresh gestures return through three listener objects into the _internalCallback methods, which
 * call vm.loadData with different flag pairs when a vm is present.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import oms.mmc.lib_im.R;

public class HistorySingleRecordBinding2 extends HistorySingleRecordBinding implements LoadMoreListener.LoadMoreCallback, RefreshListener.RefreshCallback, ItemClickListener.ItemClickCallback {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all three views through their binding tags.
        sViewsWithIds = null;

    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public HistorySingleRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the load view, 1 for the refresh layout and 2 for the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HistorySingleRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the item-list and
        // pull-state LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        loadMoreListener = new LoadMoreListener(this, 2);
        // Each listener gets a source id (1 for retry, 2 for load more, 3 for refresh) that it
        // reports back, though the callbacks below do not read it.
        refreshListener = new RefreshListener(this, 3);
        retryClickListener = new ItemClickListener(this, 1);
        // This must follow the listener creation, because the first pass installs those listener
        // instances on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here. Every mask in executeBindings contains it, so the
                // first pass reads all values and also runs the setup step gated on 0x10 alone.
                mDirtyFlags = 16;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The variable id picks the setter. Any other id leaves the binding unchanged and
            // reports false.
            if (oms.mmc.lib_im.ViewKeys.vm == variableId) {
                setVm((oms.mmc.lib_im.vm.HistorySingleRecordVm)variable);
            }
            else if (oms.mmc.lib_im.ViewKeys.adapter == variableId) {
                setAdapter((app.multitype.ItemAdapter)variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
                // Bit 0x8 reaches only the 0x1f read and the 0x1d setAdapter step. Replacing the
                // adapter therefore re-runs neither the loading-state nor the pull-state update
                // (0x8 & 0x17 = 0 and 0x8 & 0x16 = 0).
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.HistorySingleRecordVm Vm) {
        this.vm = Vm;
        synchronized(this) {
                // Bit 0x4 is in 0x17, 0x1d and 0x16, so a new vm re-reads both LiveData and
                // refreshes every view except the one-time setup.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId equals the index given to updateLiveDataRegistration: 0 for the
                // item list and 1 for the pull state.
                return onItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.HistorySingleRecord>>) object, fieldId);
            case 1 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.HistorySingleRecord>> ItemList, int fieldId) {
        // Only the _all id marks the binding dirty. Returning true tells the base class a rebind
        // is needed.
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in the 0x17 and 0x16 masks. A pull-state change therefore
                    // updates the loading view and the refresh layout but not the adapter.
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so bits set by a concurrent
            // setter survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.HistorySingleRecord>> vmItemList = null;
        java.util.List<oms.mmc.lib_im.bean.HistorySingleRecord> vmItemListGetValue = null;
        oms.mmc.lib_im.vm.HistorySingleRecordVm vm = this.vm;
        app.multitype.ItemAdapter adapter = this.adapter;
        boolean vmItemListNullSizeGt0Larg = false;
        androidx.lifecycle.LiveData<loading.PullState> vmPullState = null;
        loading.PullState vmPullStateGetValue = null;

        // 0x1f covers every bit, so any dirty state re-reads the item list. With a null vm, both
        // LiveData references become null and their registrations are dropped.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read vm != null ? vm.itemListData : null
                vmItemList = ((vm) != (null)) ? vm.getItemListData() : null;

                updateLiveDataRegistration(0, vmItemList);


                if (vmItemList != null) {
                        // read vm.itemListData.getValue()
                        vmItemListGetValue = vmItemList.getValue();
                }


            if ((dirtyFlags & 0x17L) != 0) {
                // read vm.itemListData.getValue() != null && vm.itemListData.getValue().size() > 0
                vmItemListNullSizeGt0Larg = ((vmItemListGetValue) != (null)) && (((vmItemListGetValue).size()) > (0));
            }
            // This read sits inside the outer block and is skipped when only the adapter bit 0x8
            // is set. vmPullStateGetValue then stays null, but nothing that uses it runs in that
            // case.
            if ((dirtyFlags & 0x17L) != 0) {



                    // read vm != null ? vm.pullState : null
                    vmPullState = ((vm) != (null)) ? vm.getPullState() : null;

                    updateLiveDataRegistration(1, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }
                }
        }

        // This runs only on a full refresh. It sets the fixed list decoration arguments and
        // installs the retry, load-more and refresh listeners once.
        if ((dirtyFlags & 0x10L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, (float) 12, null, (float) 12, (float) 12, null, null, null, null, null, null);
            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, retryClickListener);
            oms.mmc.centerservice.ext.DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, loadMoreListener);
            oms.mmc.centerservice.ext.DataBindingExt.setPullRefreshAction(this.vSmartRefresh, refreshListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The 0x1d mask covers vm, adapter, item list and full refresh. vmItemListGetValue is
            // null here when vm, its LiveData or the LiveData's value is null.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.recyclerView, adapter, vmItemListGetValue, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // the empty state is shown when the list is null or empty
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGetValue, !vmItemListNullSizeGt0Larg, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // 0x16 leaves out the item-list bit, so a list update alone never touches the refresh
            // layout's state.
            oms.mmc.centerservice.ext.DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The field is read once, so the null check and the call below use the same vm even if
        // setVm runs in between.
        oms.mmc.lib_im.vm.HistorySingleRecordVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // A retry click sends (true, false). Load more sends (false, true) and refresh sends
            // (true, true), and none of them act while vm is null.
            vm.loadData(true, false);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , com.scwang.smart.refresh.layout.api.RefreshLayout callbackArg_0) {

        oms.mmc.lib_im.vm.HistorySingleRecordVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , com.scwang.smart.refresh.layout.api.RefreshLayout callbackArg_0) {

        oms.mmc.lib_im.vm.HistorySingleRecordVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.loadData(true, true);
        }
    }
    // Listeners
        public final com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener;
        /**
         * These are created once in the constructor and handed to the views in the 0x10 setup
         * step. Later passes reuse them without recreating them.
         */
        public final com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener;
        public final android.view.View.OnClickListener retryClickListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemListData
        flag 1 (0x2L): vm.pullState
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
