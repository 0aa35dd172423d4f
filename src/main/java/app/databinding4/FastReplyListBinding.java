/*
 * Binds a fast-reply list screen to a FastReplyListVm. It watches five LiveData from the view
 * model: vm.isSort() twice, the sort list, the main list and the pull state. Their changes, and
 * the setters, only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads just the values they call for and updates only the views whose inputs
 * changed. User actions go the other way: the listeners built in the constructor call back into
 * the _internalCallback methods with a source id, and those methods forward to the view model when
 * one is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.status.LoadingState;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.FastReply;
import oms.mmc.lib_im.vm.FastReplyListVm;
import loading.PullState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FastReplyListBinding extends FragmentFastReplyListBinding implements ItemClickListener.ItemClickCallback,RefreshListener.RefreshCallback,LoadMoreListener.LoadMoreCallback {
    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-slot table; all six view
     * slots come from the bound views themselves.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddFast;
    // listeners
    public final android.view.View.OnClickListener mClickCallback;
    public final android.view.View.OnClickListener mLoadingReloadCallback;
    public final OnRefreshListener mRefreshAction;
    public final OnLoadMoreListener mLoadMoreAction;
    // runtime
    public long mDirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public FastReplyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 6, for slots 0 to 5: 0 frameRoot, 1 vBaseLoadView, 2 vSmartRefresh, 3
        // recyclerView, 4 tvAddFast, 5 rvSort.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FastReplyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.tvAddFast = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvAddFast.setTag(null);
        this.recyclerView.setTag(null);
        this.rvSort.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ItemClickListener(this, 4);
        mLoadingReloadCallback = new ItemClickListener(this, 1);
        mRefreshAction = new RefreshListener(this, 3);
        mLoadMoreAction = new LoadMoreListener(this, 2);
        // This sets only the full-refresh bit 0x100, so the first executeBindings both wires the
        // one-time listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every input mask tested in executeBindings includes 0x100, so this single bit
                // forces a complete pass. It also replaces the initial -1, which has every bit
                // set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single LiveData bit such as 0x4 for the pull state, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm, adapter and sortAdapter ids are accepted. Any other id changes nothing and
        // returns false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((FastReplyListVm) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else if (ViewKeys.sortAdapter == variableId) {
            setSortAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FastReplyListVm vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x20 appears in every input mask, so a new view model re-reads all five LiveData
            // at the next pass. updateLiveDataRegistration then moves each observer slot onto the
            // new model's objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x40 only appears in masks 0x174 and 0x170, so a new adapter re-reads and
            // rebinds just the main list.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public void setSortAdapter(@Nullable ItemAdapter sortAdapter) {
        this.mSortAdapter = sortAdapter;
        synchronized(this) {
            // Bit 0x80 only appears in mask 0x1a2, so a new sort adapter rebinds just rvSort with
            // the current sort list.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(ViewKeys.sortAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 and 3 both
        // hold vm.isSort(), but they set different bits (0x1 and 0x8). That way the add button's
        // inputs and the sort and load-view visibility inputs are refreshed through separate
        // masks.
        switch (localFieldId) {
            case 0 :
                return onChangeSort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSortItemsList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.FastReply>>) object, fieldId);
            case 2 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
            case 3 :
                return onChangeIsSortLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemsList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.FastReply>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Sort, int fieldId) {
        // Only a change reported with the _all field id marks the value dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSortLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsSortLive, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSortItemsList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.FastReply>> SortItemsList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemsList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.FastReply>> ItemsList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means bits set by a setter or a LiveData change
        // while this pass runs stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FastReplyListVm vm = this.mVm;
        ItemAdapter adapter = this.mAdapter;
        ItemAdapter sortAdapter = this.mSortAdapter;
        LiveData<Boolean> isSort1 = null;
        boolean isNotSort = false;
        LiveData<List<FastReply>> sortItemsListData = null;
        List<FastReply> sortItemsListDataGetValue = null;
        LiveData<PullState> pullState = null;
        PullState pullStateGetValue = null;
        LiveData<Boolean> isSort2 = null;
        boolean isSort = false;
        boolean isNotSort2 = false;
        LiveData<List<FastReply>> itemsListData = null;
        List<FastReply> itemsListDataGetValue = null;
        boolean itemsListEmpty = false;

        // 0x1ff covers every input bit. The bits from 0x200 to 0x10000 are added only to this
        // local copy, to record decisions that steer the later blocks.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x125 covers slot 0, the pull state, the vm and a full refresh, which are the
            // inputs of the add button's visibility. With no vm, isSort1 stays null and safeUnbox
            // turns that into false, so a missing value counts as not sorting.
            if ((dirtyFlags & 0x125L) != 0) {
                if (vm != null) {
                    // read vm.isSort
                    isSort1 = vm.isSort();
                }
                // Passing null here, when there is no vm, leaves slot 0 without an observer.
                updateLiveDataRegistration(0, isSort1);

                // read !(vm.isSort.getValue())
                isNotSort = !ViewDataBinding.safeUnbox(isSort1 != null ? isSort1.getValue() : null);
                // 0x400 (not sorting) is what later makes the code read the pull state for the add
                // button. 0x200 marks sort mode and is not tested again.
                if (isNotSort) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Mask 0x1a2 covers the sort list, the sort adapter, the vm and a full refresh, which
            // is everything rvSort's adapter binding needs.
            if ((dirtyFlags & 0x1a2L) != 0) {
                if (vm != null) {
                    // read vm.sortItemsListData
                    sortItemsListData = vm.getSortItemsListData();
                }
                updateLiveDataRegistration(1, sortItemsListData);

                if (sortItemsListData != null) {
                    // read vm.sortItemsListData.getValue()
                    sortItemsListDataGetValue = sortItemsListData.getValue();
                }
            }
            // Mask 0x134 covers the pull state, the main list, the vm and a full refresh. These
            // feed the load view's state and the refresh layout.
            if ((dirtyFlags & 0x134L) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    pullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, pullState);

                if (pullState != null) {
                    // read vm.pullState.getValue()
                    pullStateGetValue = pullState.getValue();
                }
            }
            // Mask 0x12a covers slot 3, the sort list, the vm and a full refresh, which are the
            // inputs of rvSort's and the load view's visibility. Of the bits set here, 0x4000 and
            // 0x800 both mean sort mode, and they lead to the sort-list check below.
            if ((dirtyFlags & 0x12aL) != 0) {
                if (vm != null) {
                    // read vm.isSort
                    isSort2 = vm.isSort();
                }
                updateLiveDataRegistration(3, isSort2);

                // read vm.isSort.getValue()
                isSort = ViewDataBinding.safeUnbox(isSort2 != null ? isSort2.getValue() : null);
                if (isSort) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // read !(vm.isSort.getValue())
                isNotSort2 = !isSort;
                if (isNotSort2) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Mask 0x174 also includes the adapter bit, so a new main adapter re-reads the list.
            // Emptiness is only worked out under 0x134, because only setLoadingState uses it.
            if ((dirtyFlags & 0x174L) != 0) {
                if (vm != null) {
                    // read vm.itemsListData
                    itemsListData = vm.getItemsListData();
                }
                updateLiveDataRegistration(4, itemsListData);

                if (itemsListData != null) {
                    // read vm.itemsListData.getValue()
                    itemsListDataGetValue = itemsListData.getValue();
                }
                if ((dirtyFlags & 0x134L) != 0) {
                    // read !(vm.itemsListData.getValue().size() > 0)
                    itemsListEmpty = !(itemsListDataGetValue != null && itemsListDataGetValue.size() > 0);
                }
            }
        }

        boolean sortItemsListNotEmpty = false;
        boolean showLoadView = false;
        boolean isPull = false;

        if ((dirtyFlags & 0x4c00L) != 0) {
            if ((dirtyFlags & 0x4800L) != 0) {
                // This only runs in sort mode. The sort list is read again here because the 0x1a2
                // block may not have run. For example, when only slot 3 changed, the dirty bits
                // are just 0x8.
                if (vm != null) {
                    // read vm.sortItemsListData
                    sortItemsListData = vm.getSortItemsListData();
                }
                updateLiveDataRegistration(1, sortItemsListData);

                if (sortItemsListData != null) {
                    // read vm.sortItemsListData.getValue()
                    sortItemsListDataGetValue = sortItemsListData.getValue();
                }
                // read vm.sortItemsListData.getValue().size() > 0
                sortItemsListNotEmpty = sortItemsListDataGetValue != null && sortItemsListDataGetValue.size() > 0;
                // For example, sort mode with an empty sort list gives showLoadView true, so the
                // load view covers the missing sort rows.
                if ((dirtyFlags & 0x800L) != 0) {
                    showLoadView = !sortItemsListNotEmpty;
                }
            }
            // This only runs outside sort mode; the pull state decides whether the add button
            // shows. A null pull state leaves isPull false.
            if ((dirtyFlags & 0x400L) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    pullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, pullState);

                if (pullState != null) {
                    // read vm.pullState.getValue()
                    pullStateGetValue = pullState.getValue();
                }
                if (pullStateGetValue != null) {
                    // read vm.pullState.getValue().isPull()
                    isPull = pullStateGetValue.isPull();
                }
                // 0x10000 marks pulling and 0x8000 not pulling; only 0x8000 is tested, to gate the
                // SUCCESS check below.
                if (isPull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // For example, sorting with 2 sort items gives rvSort visible and the load view hidden,
        // and not sorting gives rvSort hidden and the load view shown.
        if ((dirtyFlags & 0x12aL) != 0) {
            // the load view shows outside sort mode or when the sort list is empty; the sort list only in sort mode
            if (isNotSort2) {
                showLoadView = true;
            }
            if (!isSort) {
                sortItemsListNotEmpty = false;
            }
        }
        else {
            sortItemsListNotEmpty = false;
            showLoadView = false;
        }
        // read vm.pullState.getValue().getLoadingState() == LoadingState.SUCCESS
        boolean isLoadingSuccess = (dirtyFlags & 0x8000L) != 0 && (pullStateGetValue != null ? pullStateGetValue.getLoadingState() : null) == LoadingState.SUCCESS;
        // read !(vm.isSort.getValue()) && (vm.pullState.getValue().isPull() || loading succeeded)
        boolean showAddFast = (dirtyFlags & 0x125L) != 0 && isNotSort && (dirtyFlags & 0x400L) != 0 && (isPull || isLoadingSuccess);
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // This only runs on a full refresh. It is one-time setup: the ripple, the debounced
            // add click, the item animation, a linear decoration whose only non-null argument is
            // 110f, and the reload, load-more and refresh callbacks.
            DataBindingExt.setRippleDrawable(this.tvAddFast, AppCompatResources.getDrawable(this.tvAddFast.getContext(), R.drawable.service_ripple_round));
            CommonBindingExt.onClickWithDebouncing(this.tvAddFast, mClickCallback);
            DataBindingExt.itemChangeAnimation(this.recyclerView, null);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, 110f, null, null, null, null, null, null, null);
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, mLoadingReloadCallback);
            DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, mLoadMoreAction);
            DataBindingExt.setPullRefreshAction(this.vSmartRefresh, mRefreshAction);
            DataBindingExt.pullState(this.vSmartRefresh, null, false);
        }
        if ((dirtyFlags & 0x125L) != 0) {
            CommonBindingExt.visible(this.tvAddFast, showAddFast);
        }
        if ((dirtyFlags & 0x170L) != 0) {
            // Mask 0x170 is the main list, its adapter, the vm or a full refresh; the current list
            // value, which may be null, goes to the adapter.
            DataBindingExt.setAdapter(this.recyclerView, adapter, itemsListDataGetValue, true, null);
        }
        if ((dirtyFlags & 0x12aL) != 0) {
            CommonBindingExt.visible(this.rvSort, sortItemsListNotEmpty);
            CommonBindingExt.visible(this.vBaseLoadView, showLoadView);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            DataBindingExt.setAdapter(this.rvSort, sortAdapter, sortItemsListDataGetValue, true, null);
        }
        if ((dirtyFlags & 0x134L) != 0) {
            // This passes the pull state and whether the main list is empty, plus the empty-state
            // text and image, so the load view can pick what to show.
            DataBindingExt.setLoadingState(this.vBaseLoadView, pullStateGetValue, itemsListEmpty, this.vBaseLoadView.getResources().getString(R.string.teacher_fast_reply_empty), AppCompatResources.getDrawable(this.vBaseLoadView.getContext(), R.drawable.teacher_empty_fast_list));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // Mask 0x124 is the pull state, the vm or a full refresh. The refresh layout receives
            // the pull state, which is null when there is no vm.
            DataBindingExt.setPullState(this.vSmartRefresh, pullStateGetValue);
        }
    }

    /**
     * Handles the two click sources from the constructor. Id 1 (reload) calls
     * loadFastReplyList(true, false), and id 4 (add button) passes the clicked view to
     * onAddFastClick. Nothing happens when there is no view model or when the id is anything else.
     * Each case reads mVm again and checks it for null before calling.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        oms.mmc.lib_im.vm.FastReplyListVm vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
        switch(sourceId) {
            case 1: {
                // vm
                oms.mmc.lib_im.vm.FastReplyListVm vm1 = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm != null
                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {
                    vm1.loadFastReplyList(true, false);
                }
                break;
            }
            case 4: {
                // vm
                oms.mmc.lib_im.vm.FastReplyListVm vm2 = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull2 = false;
                // vm != null
                vmJavaLangObjectNull2 = (vm2) != (null);
                if (vmJavaLangObjectNull2) {
                    vm2.onAddFastClick(callbackArg_0);
                }
                break;
            }
        }
        }
    }

    /**
     * The refresh listener (id 3) calls loadFastReplyList(true, true). sourceId and the layout
     * argument are not used, and the call is skipped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        oms.mmc.lib_im.vm.FastReplyListVm vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.loadFastReplyList(true, true);
        }
    }

    /**
     * The load-more listener (id 2) calls loadFastReplyList(false, true). The layout argument is
     * not used, and the call is skipped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        oms.mmc.lib_im.vm.FastReplyListVm vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.loadFastReplyList(false, true);
        }
    }
}
