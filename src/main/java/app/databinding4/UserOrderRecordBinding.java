/*
 * Binds a user order list to a UserOrderRecordVM. A RecyclerView shows the vm's items, a loading
 * view shows the pull state and an empty flag, and a SmartRefreshLayout drives pull-to-refresh and
 * load-more. The vm's itemListData and pullState LiveData are observed in local slots 0 and 1 and
 * set bits 0x1 and 0x2 on change. setVm and setAdapter set 0x4 and 0x8, and invalidateAll sets
 * 0x10. The three listeners built in the constructor call back into this binding, whose callbacks
 * each call vm.loadData with a different pair of flags.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.multitype.ItemAdapter;
import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import loading.PullState;

public class UserOrderRecordBinding extends UserOrderRecordFragmentBinding implements RefreshListener.RefreshCallback, ItemClickListener.ItemClickCallback, LoadMoreListener.LoadMoreCallback  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tip message view is found by id, at slot 4. The root, loading view, refresh
        // layout and list use tagged slots 0 to 3, for 5 slots in all.
        sViewsWithIds.put(R.id.tvTipMessage, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    @Nullable
    public final OnRefreshListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final OnLoadMoreListener mCallback2;

    public UserOrderRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserOrderRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new RefreshListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new LoadMoreListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the initial all-ones value, which the constructor overwrites, only
                // this method sets 0x10. The listener and decoration wiring therefore happens once
                // per invalidateAll, not on every data change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.UserOrderRecordVM) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.UserOrderRecordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItemListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemListData, int fieldId) {
        // Only whole-value changes count, and returning true makes the framework schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<PullState> VmPullState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.lib_im.vm.UserOrderRecordVM vm = mVm;
        boolean vmItemListDataIsEmpty = false;
        java.util.List vmItemListDataValue = null;
        PullState vmPullStateValue = null;
        ItemAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData vmItemListData = null;
        androidx.lifecycle.LiveData vmPullState = null;

        // Any dirty bit re-reads itemListData, including an adapter-only change, because the
        // adapter block also needs the list value.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (vm != null) {
                    // read vm.itemListData
                    vmItemListData = vm.getItemListData();
            }
            // Re-registered on every pass, so switching to another vm, or to null, moves the
            // observation to the new LiveData.
            updateLiveDataRegistration(0, vmItemListData);

            if (vmItemListData != null) {
                    // read vm.itemListData.getValue()
                    vmItemListDataValue = (java.util.List) vmItemListData.getValue();
            }
            // 0x17 means item list, pull state, vm or invalidate-all. A list of 2 items gives
            // false, and an empty or null list gives true.
            if ((dirtyFlags & 0x17L) != 0) {
                    // a missing list counts as empty
                    vmItemListDataIsEmpty = !(vmItemListDataValue != null && vmItemListDataValue.size() > 0);
            }
            if ((dirtyFlags & 0x17L) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    // The pull state is re-registered only under 0x17, so an adapter-only change
                    // (0x8) leaves slot 1 as it was.
                    updateLiveDataRegistration(1, vmPullState);
                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = (PullState) vmPullState.getValue();
                    }
            }
        }
        // The decoration spacings of 12, 12 and 10 and the three actions are applied only on the
        // invalidate-all pass.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewExtKt.setAdapterLinearDecoration(this.mboundView3, null, 12.0F, null, 12.0F, 10.0F, null, null, null, null, null, null);
            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, mCallback1);
            oms.mmc.centerservice.ext.DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, mCallback2);
            oms.mmc.centerservice.ext.DataBindingExt.setPullRefreshAction(this.vSmartRefresh, mCallback3);
        }
        // 0x1d means item list, vm, adapter or invalidate-all; a change to the pull state alone
        // skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.mboundView3, adapter, vmItemListDataValue, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmItemListDataIsEmpty, vBaseLoadView.getResources().getString(oms.mmc.lib_im.R.string.lj_service_no_more_order_data), null);
        }
        // 0x16 means pull state, vm or invalidate-all; a list change alone (0x1) does not touch
        // the refresh layout's state.
        if ((dirtyFlags & 0x16L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }
    /**
     * Pull-to-refresh calls loadData(true, true) when a vm is set. sourceId is not read, since
     * each callback type has exactly one listener.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // vm
        oms.mmc.lib_im.vm.UserOrderRecordVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadData(true, true);
        }
    }
    /**
     * A reload click on the loading view calls loadData(true, false); with no vm the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        oms.mmc.lib_im.vm.UserOrderRecordVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadData(true, false);
        }
    }
    /**
     * Load-more calls loadData(false, true); only the first argument differs from the refresh
     * path.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // vm
        oms.mmc.lib_im.vm.UserOrderRecordVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadData(false, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
