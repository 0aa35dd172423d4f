/*
 * Binds a UserHistoryConnectVm's pull state to a loading view and a SmartRefreshLayout, and turns
 * pull-to-refresh, load-more and reload clicks into vm.loadData calls. The constructor maps six
 * views, creates the three listeners with source ids 2, 3 and 1, and calls invalidateAll.
 * mDirtyFlags has three bits: 0x1 when the observed pull-state LiveData changes, 0x2 when setVm
 * stores a vm, and 0x4 for a full pass. executeBindings reads the pull state again and registers
 * it again for any of these bits, but attaches the listeners only on 0x4. The callbacks call
 * loadData only when a vm is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.vm.BaseLoadingVm;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserHistoryConnectVm;
import loading.PullState;

public class UserHistoryConnectBinding2 extends UserHistoryConnectBinding implements RefreshListener.RefreshCallback, LoadMoreListener.LoadMoreCallback, ItemClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists only the views with ids. Slots 0 to 2, the root, loading view and refresh layout,
        // are found by tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.rvHistory, 4);
        sViewsWithIds.put(R.id.btnConnection, 5);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;
    public long mDirtyFlags;

    public UserHistoryConnectBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserHistoryConnectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 holds the pull-state LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (BaseLoadView) bindings[1]
                , (BaseTopView) bindings[3]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // The listeners must exist before the first executeBindings attaches them on bit 0x4.
        // Their source ids come back to the callbacks, which ignore them.
        refreshListener = new RefreshListener(this, 2);
        loadMoreListener = new LoadMoreListener(this, 3);
        reloadClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PullState> vmPullState = null;
        BaseLoadingVm vm = this.mVm;
        PullState vmPullStateValue = null;


        // The 0x7 mask lets a new vm (0x2), a pull-state change (0x1) or a full pass (0x4) read
        // the LiveData again. For example, after setVm the flags are 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                vmPullState = vm.getPullState();
            }
            // Runs even when vmPullState is null, so setting a null vm drops the observer from the
            // previous LiveData.
            updateLiveDataRegistration(0, vmPullState);


            if (vmPullState != null) {
                vmPullStateValue = vmPullState.getValue();
            }
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on a full pass and not again
        // after setVm, where 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            DataBindingExt.onLoadingReloadClick(this.loadingView, this.reloadClickListener);
            DataBindingExt.setPullRefreshAction(this.vSmartRefresh, this.refreshListener);
            DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, this.loadMoreListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no vm or no value yet, both calls receive a null pull state.
            DataBindingExt.setLoadingState(this.loadingView, vmPullStateValue, false, null, null);
            DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which discards pending bits. The value 4 passes both the
            // 0x7 and 0x4 masks.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeVmPullState(MutableLiveData<PullState> VmPullState, int fieldId) {
        // Only BR._all marks the pull state dirty. Any other field id returns false, and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, which matches the count of 1 given to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeVmPullState((MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVm(@Nullable UserHistoryConnectVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((UserHistoryConnectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        UserHistoryConnectVm vm = this.mVm;


        // Clicks made while no vm is set are dropped. A reload click calls loadData(true, false).
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.loadData(true, false);
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId, RefreshLayout callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        UserHistoryConnectVm vm = this.mVm;
        boolean vmLoadDataIsRefresh = false;
        boolean vmLoadDataIsNextPage = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Load more passes false for refresh and true for next page.
            vmLoadDataIsRefresh = false;
            vmLoadDataIsNextPage = true;

            vm.loadData(vmLoadDataIsRefresh, vmLoadDataIsNextPage);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId, RefreshLayout callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        UserHistoryConnectVm vm = this.mVm;
        boolean vmLoadDataIsRefresh = false;
        boolean vmLoadDataIsNextPage = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // A pull refresh passes true for both arguments, unlike the reload click, which passes
            // true and false.
            vmLoadDataIsRefresh = true;
            vmLoadDataIsNextPage = true;

            vm.loadData(vmLoadDataIsRefresh, vmLoadDataIsNextPage);
        }
    }
    /**
     * These final fields are assigned in the constructor. executeBindings attaches them to the
     * refresh layout and the loading view.
     */
    public final OnRefreshListener refreshListener;
    public final OnLoadMoreListener loadMoreListener;
    public final View.OnClickListener reloadClickListener;
}
