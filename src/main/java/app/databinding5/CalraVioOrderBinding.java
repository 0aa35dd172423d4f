/*
 * Binds an order screen's layout to a view model that exposes four LiveData values (phone text,
 * order list, pull state and a year number), plus a list adapter supplied from outside. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads and re-registers the LiveData whose own or dependent
 * bits are set, and pushes the values into the views. Refresh, load-more and reload-click events
 * come back through the three listener objects into the _internalCallback methods, which call
 * loadData on the view model when one is set.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.databinding3.BindingIds;
import app.listener4.LoadMoreListener;
import app.listener4.PositionClickListener;
import app.listener4.RefreshListener;
import app.multitype.ItemAdapter;
import loading.PullState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import refresh.LoadMoreAction;
import refresh.RefreshAction;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData;
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderAutoVm;

public class CalraVioOrderBinding extends CalraVioOrderAutoBinding implements RefreshListener.RefreshCallback, LoadMoreListener.LoadMoreCallback, PositionClickListener.ClickCallback  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The map sends three views that have ids but no bindings
        // to slots 6 to 8, after the root at 0 and the five bound views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvYearTip, 6);
        sViewsWithIds.put(R.id.tvOrderProblem, 7);
        sViewsWithIds.put(R.id.btnService, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final RefreshAction mRefreshCallback;
    /**
     * Each listener holds this binding and a source id (reload 1, refresh 2, load more 3). None of
     * the callback methods reads that id, since each kind of event has its own method.
     */
    public final LoadMoreAction mLoadMoreCallback;
    public final View.OnClickListener mReloadClickCallback;

    public CalraVioOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slots 0 to 8, which mapBindings fills from the root view using the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CalraVioOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes. It matches the localFieldId
        // values 0 to 3 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (TextView) bindings[8]
            , (BaseLoadView) bindings[3]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find bound views. setRootTag then lets the
        // binding be looked up from its root view.
        this.loadingView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvOrder.setTag(null);
        this.smartRefreshView.setTag(null);
        this.tvPhone.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        // listeners
        mLoadMoreCallback = new LoadMoreListener(this, 3);
        mRefreshCallback = new RefreshListener(this, 2);
        mReloadClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x40. Because 0x40 is in every mask tested in executeBindings,
        // the next pass re-reads every value and re-attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit waits for executeBindings; there are no child bindings to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((CalraVioOrderAutoVm) variable);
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
    public void setVm(@Nullable CalraVioOrderAutoVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every data mask, so a new view model makes the next pass read and
            // re-register all four LiveData. Registering the new LiveData drops the observers on
            // the old ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x20 only reaches masks 0x76 and 0x72. The order list is re-read and handed to
            // the RecyclerView with the new adapter, but the loading view is left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and unknown slots return
        // false. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeOrderList((MutableLiveData<List<CalraVioOrderData>>) object, fieldId);
            case 2 :
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
            case 3 :
                return onChangeYear((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks dirty only for whole-object changes (BindingIds._all), which is the id LiveData observers
     * report; any other field id is ignored.
     */
    private boolean onChangePhone(MutableLiveData<String> Phone, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderList(MutableLiveData<List<CalraVioOrderData>> OrderList, int fieldId) {
        // Bit 0x2 feeds the list read, the empty check, the loading view and the adapter binding.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        // Bit 0x4 also makes the pass re-read the order list, because the loading view needs both
        // the pull state and whether the list is empty.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeYear(MutableLiveData<Integer> Year, int fieldId) {
        // Bit 0x8 only refreshes the year text.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that lands while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so one pass uses a single view model and adapter even if a
        // setter runs meanwhile.
        CalraVioOrderAutoVm vm = this.vm;
        ItemAdapter adapter = this.adapter;
        // true when the order list is null or empty
        boolean vmOrderListEmpty = false;
        String vmPhoneGetValue = null;
        List vmOrderListGetValue = null;
        PullState vmPullStateGetValue = null;
        String javaLangStringValueOfVmYearLiveDataGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Each block reads one LiveData when its own bit is set, or the vm bit 0x10, or the
            // full-invalidate bit 0x40, or the bit of a value computed together with it.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData vmPhone = null;
                if (vm != null) {
                    vmPhone = vm.getPhoneData();
                }
                // Registration runs even when vm is null; passing null releases the observer on
                // any earlier LiveData in slot 0.
                updateLiveDataRegistration(0, vmPhone);
                if (vmPhone != null) {
                    vmPhoneGetValue = (String) vmPhone.getValue();
                }
            }
            // Mask 0x76 adds pull state (0x4) and adapter (0x20) to the list's own bits because
            // later branches need the list value. For example, a change to pull state alone (0x4)
            // still re-reads the list, so the loading view gets a current empty flag.
            if ((dirtyFlags & 0x76L) != 0) {
                LiveData vmOrderList = null;
                if (vm != null) {
                    vmOrderList = vm.getOrderList();
                }
                updateLiveDataRegistration(1, vmOrderList);
                if (vmOrderList != null) {
                    vmOrderListGetValue = (List) vmOrderList.getValue();
                }
                if ((dirtyFlags & 0x56L) != 0) {
                    // A null list and a zero-size list both count as empty. The flag is only
                    // computed when the loading view is about to be updated.
                    vmOrderListEmpty = !(vmOrderListGetValue != null && vmOrderListGetValue.size() > 0);
                }
            }
            if ((dirtyFlags & 0x56L) != 0) {
                LiveData vmPullState = null;
                if (vm != null) {
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, vmPullState);
                if (vmPullState != null) {
                    vmPullStateGetValue = (PullState) vmPullState.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData vmYearLiveData = null;
                if (vm != null) {
                    vmYearLiveData = vm.getYearLiveData();
                }
                updateLiveDataRegistration(3, vmYearLiveData);
                // Turns the year Integer into text through String.valueOf; for example, 7 becomes
                // "7".
                javaLangStringValueOfVmYearLiveDataGetValue = "" + String.valueOf(vmYearLiveData != null ? (Integer) vmYearLiveData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Only invalidateAll sets 0x40, so the reload, refresh and load-more listeners are
            // attached on a full invalidate, not on every data change.
            DataBindingExt.onLoadingReloadClick(this.loadingView, this.mReloadClickCallback);
            DataBindingExt.setPullRefreshAction(this.smartRefreshView, this.mRefreshCallback);
            DataBindingExt.setPullLoadMoreAction(this.smartRefreshView, this.mLoadMoreCallback);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            BaseLoadView loadingView = this.loadingView;
            // Receives the pull state, the empty flag, and the empty-state message and icon from
            // resources. The pull state stays null when vm or its LiveData is null.
            DataBindingExt.setLoadingState(loadingView, vmPullStateGetValue, vmOrderListEmpty,
                    loadingView.getResources().getString(R.string.dramevex_dialog_calravio_order_empty),
                    ContextCompat.getDrawable(this.loadingView.getContext(), R.drawable.lj_service_empty_icon));
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Rebinds when the list, the adapter or the view model changes; the two trailing
            // arguments are always null here.
            DataBindingExt.setAdapter(this.rvOrder, adapter, vmOrderListGetValue, null, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Mask 0x54 leaves out the list bit, so a list change alone does not push the pull
            // state to the refresh layout again.
            DataBindingExt.setPullState(this.smartRefreshView, vmPullStateGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.tvYear, javaLangStringValueOfVmYearLiveDataGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_1) {
        // localize variables for thread safety
        // vm
        CalraVioOrderAutoVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Reading this.vm once into a local keeps the null check and the call on the same object
        // even if setVm runs meanwhile. With no view model, the event is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Load more calls loadData(false, true); reload click and pull-to-refresh call it with
            // (true, false) and (true, true).
            vm.loadData(false, true);
        }
    }
    /**
     * sourceId is not read, so any listener that calls in gets the same loadData(true, false).
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm
        CalraVioOrderAutoVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.loadData(true, false);
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_1) {
        // localize variables for thread safety
        // vm
        CalraVioOrderAutoVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.loadData(true, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneData
        flag 1 (0x2L): vm.orderList
        flag 2 (0x4L): vm.pullState
        flag 3 (0x8L): vm.yearLiveData
        flag 4 (0x10L): vm
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
}
