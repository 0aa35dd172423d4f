/*
 * Connects the information-message screen's views to an InformationMessageVM and an ItemAdapter.
 * The view model's message-list and pull-state LiveData are registered as local fields 0 and 1.
 * Their changes arrive through onFieldChange, set dirty bits and lead to a rebind, just as the vm
 * and adapter setters do. executeBindings passes the list to the recycler view and turns the list
 * and pull state into the load view's and refresh layout's states. On a full refresh it also wires
 * three listeners built in the constructor, whose callbacks call vm.loadData with different flag
 * pairs.
 */
package app.databinding5;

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

import app.multitype.ItemAdapter;
import app.listener4.LoadMoreListener;
import app.listener4.PositionClickListener;
import app.listener4.RefreshListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.InformationMessageVM;
import oms.mmc.lib_im.bean.SystemMessage;
import refresh.LoadMoreAction;
import refresh.RefreshAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import loading.PullState;
import app.databinding3.BindingIds;

@SuppressWarnings("unchecked")
public class InformationMessageBinding2 extends InformationMessageBinding implements LoadMoreListener.LoadMoreCallback, RefreshListener.RefreshCallback, PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top bar is found by id; the other four views carry binding tags and take slots
        // 0 to 3.
        sViewsWithIds.put(R.id.vBaseTopView, 4);
    }
    // views
    public final LinearLayoutCompat rootLayout;
    public final RecyclerView recyclerView;
    // listeners
    public final LoadMoreAction mLoadMoreAction;
    public final RefreshAction mRefreshAction;
    public final View.OnClickListener mReloadClickListener;

    public InformationMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InformationMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for the item-list LiveData and slot 1 for the pull-state
        // LiveData, matching the ids used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (BaseLoadView) bindings[1]
            , (BaseTopView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // These two views are held in superclass fields but were still found by tag, so their tags
        // are cleared here too.
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so they exist when the first full pass
        // attaches them. The source ids 1, 2 and 3 are handed back to the callbacks, which do not
        // check them.
        mRefreshAction = new RefreshListener(this, 2);
        mLoadMoreAction = new LoadMoreListener(this, 3);
        mReloadClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it.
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
        // Returns false for an id this layout does not declare. A value of the wrong type fails
        // the cast.
        if (BindingIds.vm == variableId) {
            setVm((InformationMessageVM) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(InformationMessageVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 appears in masks 0x17, 0x1d and 0x16. A new view model therefore re-reads
            // both LiveData values and refreshes the list, the load view and the refresh layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 is only in masks 0x1f and 0x1d. It reaches setAdapter but skips the
            // load-state and pull-state updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The id here is the registration slot passed to updateLiveDataRegistration, not a
                // variable id.
                return onItemListChanged((MutableLiveData<List<SystemMessage>>) object, fieldId);
            case 1 :
                return onPullStateChanged((MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onItemListChanged(MutableLiveData<List<SystemMessage>> ItemList, int fieldId) {
        // Only a whole-object change (BindingIds._all) sets bit 0x1. Returning true tells the
        // caller to schedule a rebind; other field ids return false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPullStateChanged(MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == BindingIds._all) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps setter calls made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmItemListEmpty = false;
        List<SystemMessage> vmItemListValue = null;
        LiveData vmItemListData = null;
        LiveData vmPullState = null;
        InformationMessageVM vm = this.mVm;
        PullState vmPullStateValue = null;
        ItemAdapter adapter = this.mAdapter;

        // This block runs on any bit. Re-registering slot 0 each time keeps the observer on the
        // current view model's list LiveData. When vm is null, null is registered, which drops the
        // old observation.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (vm != null) {
                    // read vm.itemListData
                    vmItemListData = vm.getItemListData();
                }
                updateLiveDataRegistration(0, vmItemListData);
                if (vmItemListData != null) {
                    // read vm.itemListData.getValue()
                    vmItemListValue = (List<SystemMessage>) vmItemListData.getValue();
                }
                // Mask 0x17 leaves out only the adapter bit, so an adapter-only change skips
                // reading the pull state. The two blocks that use vmPullStateValue (0x17 and 0x16)
                // also exclude 0x8.
                if((dirtyFlags & 0x17L) != 0) {
                    // read !(vm.itemListData.getValue().size() > 0)
                    vmItemListEmpty = !(vmItemListValue != null && vmItemListValue.size() > 0);

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState);
                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = (PullState) vmPullState.getValue();
                    }
                }
        }
        // Wiring done once per full refresh: the 16F decoration on every side, the reload click on
        // the load view, and the load-more and refresh actions on the refresh layout.
        if ((dirtyFlags & 0x10L) != 0) {
                RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 16F, 16F, 16F, 16F, 16F, null, null, null, null, null, null);
                DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, this.mReloadClickListener);
                DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, this.mLoadMoreAction);
                DataBindingExt.setPullRefreshAction(this.vSmartRefresh, this.mRefreshAction);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                // Mask 0x1d is list (0x1), vm (0x4), adapter (0x8) or full refresh. A pull-state
                // change alone does not resubmit the list.
                DataBindingExt.setAdapter(this.recyclerView, adapter, vmItemListValue, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
                // The load view's state combines the pull state with emptiness. Its empty-state
                // text comes from the dramevex_data_empty string resource of the load view's
                // resources.
                DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmItemListEmpty, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // Mask 0x16 is pull state, vm or full refresh, so a list change alone leaves the
                // refresh layout untouched.
                DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        InformationMessageVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no view model set, the load-more event does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Load more passes (false, true), refresh passes (true, true) and the reload click
            // passes (true, false). None of them uses the source id or the callback argument.
            vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // vm
        InformationMessageVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.loadData(true, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        InformationMessageVM vm = this.mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // The reload click is the only callback whose second loadData argument is false.
            vm.loadData(true, false);
        }
    }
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
