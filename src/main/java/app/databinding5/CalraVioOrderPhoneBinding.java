/*
 * Binds a screen with a top bar, a phone text, a pull-to-refresh order list and a loading view,
 * driven by a CalraVioOrderPhoneVm and an ItemAdapter. Setters and LiveData change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then copies and clears the bits
 * under the lock, re-reads and re-registers only the LiveData whose bits are set, and pushes the
 * values to the views. The class also receives the refresh, load-more and reload-click listener
 * callbacks built in the constructor. Each callback calls vm.loadData with a different pair of
 * flags and does nothing while vm is null.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.databinding3.BindingIds;
import app.listener4.LoadMoreListener;
import app.listener4.PositionClickListener;
import app.listener4.RefreshListener;
import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import loading.PullState;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData;
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm;
import refresh.LoadMoreAction;
import refresh.RefreshAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CalraVioOrderPhoneBinding extends ActivityCalravioOrderResultBinding implements RefreshListener.RefreshCallback, LoadMoreListener.LoadMoreCallback, PositionClickListener.ClickCallback  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These five ids mark views that carry no binding expressions; they sit in slots 5 to 9. Slots
     * 1 to 4 are the phone text, loading view, refresh layout and list, which have expressions,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.tvYearTip, 6);
        sViewsWithIds.put(R.id.tvYear, 7);
        sViewsWithIds.put(R.id.tvOrderProblem, 8);
        sViewsWithIds.put(R.id.btnService, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public final RefreshAction mOnRefreshListener;
    public final LoadMoreAction mOnLoadMoreListener;
    public final android.view.View.OnClickListener mOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll. Every write to this field happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public CalraVioOrderPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Collects the 10 view slots and hands the array to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CalraVioOrderPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observed local fields: phoneData, orderList and pullState, ids 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[9]
            , (BaseLoadView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (BaseTopView) bindings[5]
            );
        // Clears the tags the layout used to locate these views, so they no longer carry binding
        // markers.
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvOrder.setTag(null);
        this.smartRefreshView.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        mOnRefreshListener = new RefreshListener(this, 2);
        mOnLoadMoreListener = new LoadMoreListener(this, 3);
        mOnClickListener = new PositionClickListener(this, 1);
        // Requests the first full pass, which is also the only pass that installs the three
        // listeners.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the invalidate-all bit. Every mask tested in executeBindings contains
            // 0x20, so each branch runs.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm) variable);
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
    public void setVm(@Nullable oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x29, 0x3e and 0x2e, so a new vm makes all three LiveData
            // be re-read and re-registered.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x10 appears only in 0x3e and 0x3a. A new adapter re-reads orderList and rebinds
            // the list, but leaves the phone text and pull state alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 phone, 1 order list, 2
        // pull state. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderList((androidx.lifecycle.MutableLiveData<List<CalraVioOrderData>>) object, fieldId);
            case 2 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePhoneData(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneData, int fieldId) {
        // Only a whole-value change (_all) counts. Returning true lets ViewDataBinding schedule a
        // rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderList(androidx.lifecycle.MutableLiveData<List<CalraVioOrderData>> OrderList, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting under the lock means changes that arrive mid-pass set fresh bits
        // and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalraVioOrderPhoneVm vm = this.vm;
        ItemAdapter adapter = this.adapter;
        boolean vmOrderListIsEmpty = false;
        java.lang.String vmPhoneDataValue = null;
        List vmOrderListValue = null;
        PullState vmPullStateValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is phoneData 0x1, vm 0x8 and all 0x20.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData vmPhoneData = null;
                if (vm != null) {
                    // read vm.phoneData
                    vmPhoneData = vm.getPhoneData();
                }
                // Runs even when vm is null, which drops the registration on any previous LiveData
                // so it stops triggering rebinds.
                updateLiveDataRegistration(0, vmPhoneData);
                if (vmPhoneData != null) {
                    vmPhoneDataValue = (java.lang.String) vmPhoneData.getValue();
                }
            }
            // 0x3e is every bit except phoneData. The pull-state and adapter paths both need the
            // current list, one for emptiness and one for setAdapter.
            if ((dirtyFlags & 0x3eL) != 0) {
                LiveData vmOrderList = null;
                if (vm != null) {
                    // read vm.orderList
                    vmOrderList = vm.getOrderList();
                }
                updateLiveDataRegistration(1, vmOrderList);
                if (vmOrderList != null) {
                    vmOrderListValue = (List) vmOrderList.getValue();
                }
                if ((dirtyFlags & 0x2eL) != 0) {
                    // a missing list counts as empty
                    vmOrderListIsEmpty = !(vmOrderListValue != null && vmOrderListValue.size() > 0);
                }
            }
            // 0x2e is orderList, pullState, vm and all. Pull state is read also when only the list
            // changed, because setLoadingState takes both values.
            if ((dirtyFlags & 0x2eL) != 0) {
                LiveData vmPullState = null;
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, vmPullState);
                if (vmPullState != null) {
                    vmPullStateValue = (PullState) vmPullState.getValue();
                }
            }
        }
        // The listeners are final and never replaced, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            DataBindingExt.onLoadingReloadClick(this.loadingView, mOnClickListener);
            DataBindingExt.setPullRefreshAction(this.smartRefreshView, mOnRefreshListener);
            DataBindingExt.setPullLoadMoreAction(this.smartRefreshView, mOnLoadMoreListener);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Takes both the pull state and emptiness, so it reruns when either changes. The empty
            // text and drawable are looked up from resources on each such pass.
            DataBindingExt.setLoadingState(this.loadingView, vmPullStateValue, vmOrderListIsEmpty, loadingView.getResources().getString(R.string.dramevex_dialog_calravio_order_empty), AppCompatResources.getDrawable(this.loadingView.getContext(), R.drawable.lj_service_empty_icon));
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // 0x3a is orderList, vm, adapter and all, but not pullState, so a pull-state change
            // alone does not reset the list.
            DataBindingExt.setAdapter(this.rvOrder, adapter, vmOrderListValue, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // 0x2c is pullState, vm and all.
            DataBindingExt.setPullState(this.smartRefreshView, vmPullStateValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null phone value is passed through as is.
            TextViewBindingAdapter.setText(this.tvPhone, vmPhoneDataValue);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm vm = this.vm;
        boolean vmJavaLangObjectNull = false;



        // vm was copied to a local above, so a concurrent setVm cannot clear it between this check
        // and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // Refresh passes (true, true); load-more below passes (false, true) and the reload
            // click passes (true, false).
            vm.loadData(true, true);
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm vm = this.vm;
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.loadData(false, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm vm = this.vm;
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.loadData(true, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.phoneData
        flag 1 (0x2L): vm.orderList
        flag 2 (0x4L): vm.pullState
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
