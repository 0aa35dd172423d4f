/*
 * Binds a list layout to a view model and an adapter, and drives a refresh layout and a loading
 * view from the view model's item list and pull state. Refresh, load-more and retry clicks all
 * call the view model's loadData with different flag pairs. Setters and LiveData changes set dirty
 * bits and schedule a rebind, and executeBindings takes a snapshot of the bits and updates only
 * the affected views. Observed slots are 0 for the item list and 1 for the pull state. List
 * decoration and listener attachment happen only on a full invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class SystemMessageBinding2 extends SystemMessageListBinding implements app.callback7.LoadMoreListener.LoadMoreCallback, app.callback7.ItemClickListener.ItemClickCallback, app.callback7.RefreshListener.RefreshCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so no slot table is needed.
        sViewsWithIds = null;
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    public final com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener;
    public final com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener;
    public final android.view.View.OnClickListener retryListener;
    /**
     * Bits: 0x1 item list changed, 0x2 pull state changed, 0x4 vm set, 0x8 adapter set, 0x10 full
     * invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public SystemMessageBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, loading view 1, refresh layout 2, list 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SystemMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching the slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // for views
        this.rvList.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        // root
        setRootTag(root);
        // listeners
        loadMoreListener = new app.callback7.LoadMoreListener(this, 2);
        retryListener = new app.callback7.ItemClickListener(this, 1);
        // All three listeners call back into this binding. The numbers are source ids, which the
        // callbacks below do not read.
        refreshListener = new app.callback7.RefreshListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every check that tests a field bit also includes 0x10, so this bit alone refreshes
            // every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.TeacherSystemMessageVM) variable);
        }
        else  if (BR.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(oms.mmc.lib_im.vm.TeacherSystemMessageVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0x17, 0x1d and 0x16, so a new view model refreshes the list, the
            // loading state and the pull state.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(app.multitype.ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x1d, so a new adapter only re-runs setAdapter.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 item list, 1 pull state. Other slots are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.SystemMessage>> ItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reaches setAdapter and setLoadingState but not setPullState.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches setLoadingState and setPullState but not setAdapter.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock lets a change during binding set fresh
            // bits for another pass.
            this.dirtyFlags = 0;
        }
        boolean vmItemListEmpty = false;
        java.util.List<oms.mmc.lib_im.bean.SystemMessage> vmItemListVmItemListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.SystemMessage>> vmItemList = null;
        app.multitype.ItemAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<loading.PullState> vmPullState = null;
        loading.PullState vmPullStateVmPullStateGetValue = null;
        oms.mmc.lib_im.vm.TeacherSystemMessageVM vm = this.mVm;

        if (((dirtyFlags & 0x1fL) != 0)) {

                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.getItemListData();
                }
                // Slot 0 is registered with the current LiveData, or with null when there is no
                // view model.
                updateLiveDataRegistration(0, vmItemList);

                if (vmItemList != null) {
                    // read vm.itemList.getValue()
                    vmItemListVmItemListGetValue = vmItemList.getValue();
                }
            if((dirtyFlags & 0x17L) != 0) {
                // read !(vm.itemList.size() > 0)
                vmItemListEmpty = !(vmItemListVmItemListGetValue != null && vmItemListVmItemListGetValue.size() > 0);
            }
            // Skipped when only the adapter changed. Both calls that use the pull state are then
            // skipped too, so the null default is never applied.
            if ((dirtyFlags & 0x17L) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateVmPullStateGetValue = vmPullState.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The fixed float arguments go to the list decoration once per full invalidation,
            // together with the reload click, load-more and refresh listeners.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvList, 12.0F, 16.0F, 12.0F, 16.0F, 16.0F, null, null, null, null, null, null);
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, retryListener);
            DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, loadMoreListener);
            DataBindingExt.setPullRefreshAction(this.vSmartRefresh, refreshListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // A new adapter or a new list both go through this one call.
            DataBindingExt.setAdapter(this.rvList, adapter, vmItemListVmItemListGetValue, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The empty message is a fixed string resource. Whether it shows follows
            // vmItemListEmpty, together with the pull state.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateVmPullStateGetValue, vmItemListEmpty, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs for pull state, vm or full-invalidation bits only.
            DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateVmPullStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , com.scwang.smart.refresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Trigger callback
        final oms.mmc.lib_im.vm.TeacherSystemMessageVM vm = this.mVm;
        // Refresh calls loadData(true, true), and does nothing when there is no view model.
        if (!(vm==null)) {
            // callback
                vm.loadData(true, true);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , com.scwang.smart.refresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Trigger callback
        final oms.mmc.lib_im.vm.TeacherSystemMessageVM vm = this.mVm;
        // Load-more uses loadData(false, true).
        if (!(vm==null)) {
            // callback
                vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Trigger callback
        final oms.mmc.lib_im.vm.TeacherSystemMessageVM vm = this.mVm;
        // A retry click uses loadData(true, false).
        if (!(vm==null)) {
            // callback
                vm.loadData(true, false);
        }
    }

}
