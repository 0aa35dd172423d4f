/*
 * Binds a fan-search layout to a view model and a list adapter, and sends pull-to-load-more and
 * retry clicks back to the view model. Setters and LiveData changes only set bits in dirtyFlags
 * and schedule a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. Three LiveData values are observed in fixed slots: 0 the item list,
 * 1 the search key and 2 the pull state. The search key and the item list together decide whether
 * the loading view shows a search-specific empty message.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class FansSearchBinding2 extends FansSearchBinding implements app.callback7.LoadMoreListener.LoadMoreCallback, app.callback7.ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to fixed slots of the bindings
     * array: etSearch to 6 and btnCancel to 7. The constructor reads those same slots, so the
     * indexes must stay in step with it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    // listeners
    public final com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener;
    /**
     * Both listeners are created once in the constructor, and executeBindings attaches them only
     * on a full invalidation (bit 0x20).
     */
    public final android.view.View.OnClickListener retryListener;
    /**
     * Bits: 0x1 item list changed, 0x2 search key changed, 0x4 pull state changed, 0x8 vm set,
     * 0x10 adapter set, 0x20 full invalidation. 0x40 and 0x80 are only set in the local copy
     * inside executeBindings. The initial -1 is overwritten with 0x20 by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1;

    public FansSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the tagged views 0 to 5 plus the two id-only views at 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FansSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields and must match the slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
            );
        this.btnClean.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // for views
        this.smartRefresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        this.smartRefresh.setTag(null);
        this.rvResponse.setTag(null);
        this.tvSearch.setTag(null);
        this.vBaseLoadView.setTag(null);
        // root
        setRootTag(root);
        // listeners
        loadMoreListener = new app.callback7.LoadMoreListener(this, 2);
        // Both listeners get this binding as their callback target. The numbers are source ids,
        // which the callback overrides below do not read.
        retryListener = new app.callback7.ItemClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings also runs the one-time listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every check that tests a field bit also tests 0x20, so this
            // one bit refreshes every view.
            dirtyFlags = 0x20L;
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
            setVm((oms.mmc.lib_im.vm.FansSearchVm) variable);
        }
        else  if (BR.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(oms.mmc.lib_im.vm.FansSearchVm vm) {
        this.mVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings rather than running it at once, so setting vm
        // and adapter in a row is bound in one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(app.multitype.ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x10 only reaches the adapter check (mask 0x39), so a new adapter re-runs
            // setAdapter but leaves the search and loading views alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 item list, 1 search key,
        // 2 pull state. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSearchKeyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.TeacherFansData>> ItemList, int fieldId) {
        // A LiveData change arrives with BR._all. Only then is the bit set and true returned,
        // which asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchKeyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SearchKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches the search text, the clear button and the loading state
                    // (masks 0x2a and 0x2f), not the list adapter.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reaches setPullState and setLoadingState (masks 0x2c and 0x2f) only.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands while views
            // are being updated sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        oms.mmc.lib_im.vm.FansSearchVm vm = this.mVm;
        app.multitype.ItemAdapter adapter = this.mAdapter;
        // Defaults for skipped branches: the list counts as non-empty and no search-empty message
        // is shown.
        boolean itemListNotEmpty = true;
        boolean showSearchEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.TeacherFansData>> itemListVm = null;
        java.util.List<oms.mmc.lib_im.bean.TeacherFansData> itemListVmGetValue = null;
        int itemListVmGetValueSize = 0;
        boolean itemListVmGetValueSizeGt0 = false;
        androidx.lifecycle.LiveData<java.lang.String> searchKeyVm = null;
        androidx.lifecycle.LiveData<loading.PullState> pullStateVm = null;
        java.lang.String searchKeyVmGetValue = null;
        loading.PullState pullStateVmGetValue = null;
        java.lang.String searchEmptyText = null;
        boolean hasSearchKey = false;
        boolean searchKeyNotEmpty = false;
        boolean itemListEmpty;

        if (((dirtyFlags & 0x3fL) != 0)) {
            if (((dirtyFlags & 0x39L) != 0)) {
                if (vm != null) {
                    // read vm.itemList
                    itemListVm = vm.getItemListData();
                }
                // Registering slot 0 with the current LiveData lets onFieldChange hear of its
                // changes. When vm is null, the slot gets null.
                updateLiveDataRegistration(0, itemListVm);

                if (itemListVm != null) {
                    // read vm.itemList.getValue()
                    itemListVmGetValue = itemListVm.getValue();
                }
                // The size is only counted when list visibility will be applied (mask 0x29). A
                // null list counts as size 0.
                if ((dirtyFlags & 0x29L) != 0) {
                    if (itemListVmGetValue != null) {
                        // read vm.itemList.getValue().size()
                        itemListVmGetValueSize = itemListVmGetValue.size();
                    }
                    itemListVmGetValueSizeGt0 = itemListVmGetValueSize > 0;
                }
            }
            if (((dirtyFlags & 0x2fL) != 0)) {
                if (vm != null) {
                    // read vm.searchKey
                    searchKeyVm = vm.getSearchKeyData();
                    // read vm.pullState
                    pullStateVm = vm.getPullState();
                }
                updateLiveDataRegistration(1, searchKeyVm);
                updateLiveDataRegistration(2, pullStateVm);

                if (searchKeyVm != null) {
                    // read vm.searchKey.getValue()
                    searchKeyVmGetValue = searchKeyVm.getValue();
                }
                if (pullStateVm != null) {
                    // read vm.pullState.getValue()
                    pullStateVmGetValue = pullStateVm.getValue();
                }

                // The empty message is formatted with the current key, which may be null.
                searchEmptyText = vBaseLoadView.getResources().getString(R.string.teacher_conversation_search_empty, searchKeyVmGetValue);

                // read vm.searchKey != null
                hasSearchKey = (searchKeyVmGetValue) != (null);
                if((dirtyFlags & 0x2fL) != 0) {
                    if(hasSearchKey) {
                            // 0x80 and 0x40 exist only in the local snapshot and record which way
                            // the key test went for the branch below.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read vm.searchKey != null && vm.searchKey.length() > 0
                searchKeyNotEmpty = (dirtyFlags & 0x2aL) != 0 && searchKeyVmGetValue != null && searchKeyVmGetValue.length() > 0;
            }
        }
        // With a key set, the list is read again. For example, key "a" with an empty list gives
        // itemListNotEmpty false and itemListEmpty true.
        if ((dirtyFlags & 0x80L) != 0) {
            // a search key is set: check again whether the result list is empty
            if (vm != null) {
                itemListVm = vm.getItemListData();
            }
            updateLiveDataRegistration(0, itemListVm);
            if (itemListVm != null) {
                itemListVmGetValue = itemListVm.getValue();
            }
            // A null list falls back to the size counted above, which stays 0 if it was not
            // counted. A size of 0 or less means empty.
            if ((itemListVmGetValue != null ? itemListVmGetValue.size() : itemListVmGetValueSize) <= 0) {
                itemListNotEmpty = false;
            }
            itemListEmpty = !itemListNotEmpty;
        }
        else {
            // With no key, visibility follows the size test and itemListEmpty stays false, so no
            // search-empty message appears without a key.
            itemListNotEmpty = itemListVmGetValueSizeGt0;
            itemListEmpty = false;
        }
        if ((dirtyFlags & 0x2fL) != 0 && hasSearchKey) {
            showSearchEmpty = itemListEmpty;
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            CommonBindingExt.visible(this.btnClean, searchKeyNotEmpty);
            CommonBindingExt.visible(this.tvSearch, searchKeyNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, searchKeyVmGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, from the constructor or a later invalidateAll.
            DataBindingExt.setPullLoadMoreAction(this.smartRefresh, loadMoreListener);
            DataBindingExt.pullState(this.smartRefresh, Boolean.FALSE, null);
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, retryListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            DataBindingExt.setPullState(this.smartRefresh, pullStateVmGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // smartRefresh is shown only while the list has items.
            CommonBindingExt.visible(this.smartRefresh, itemListNotEmpty);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // A new adapter or a new list both pass through this one call.
            DataBindingExt.setAdapter(this.rvResponse, adapter, itemListVmGetValue, null, null);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            DataBindingExt.setLoadingState(this.vBaseLoadView, pullStateVmGetValue, showSearchEmpty, searchEmptyText, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , com.scwang.smart.refresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Trigger callback
        final oms.mmc.lib_im.vm.FansSearchVm vm = this.mVm;
        // With no view model, the load-more event does nothing.
        if (!(vm==null)) {
            // callback
                vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Trigger callback
        final oms.mmc.lib_im.vm.FansSearchVm vm = this.mVm;
        // A retry click calls loadData with the two flags the other way round from load-more.
        if (!(vm==null)) {
            // callback
                vm.loadData(true, false);
        }
    }

}
