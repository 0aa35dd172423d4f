/*
 * Binds the orders screen: an order RecyclerView, date and order-type selectors, a tips line, a
 * BaseLoadView and a SmartRefreshLayout, fed by an OrdersVm plus an adapter and item decoration
 * set from outside. Four vm LiveData values (top tips, order list, pull state, order type) are
 * observed in local slots 0 to 3; their changes and the setters set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads and re-observes only the
 * LiveData they need and updates only affected views. Clicks, refresh and load more return through
 * the _internalCallback methods, which forward to the vm when one is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.PickerTypeData;
import oms.mmc.lib_im.vm.OrdersVm;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import loading.PullState;

public class OrdersBinding extends OrdersFragmentBinding implements ItemClickListener.ItemClickCallback,RefreshListener.RefreshCallback,LoadMoreListener.LoadMoreCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // blockDate is found by id into slot 7 rather than through a binding tag, and is the first
        // view handed to the parent constructor.
        sViewsWithIds.put(R.id.blockDate, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    public void setVm(@Nullable OrdersVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every vm-derived mask (0xdf, 0x91, 0xd6, 0x96, 0x98, 0xd2, 0x94), so
            // replacing the vm rereads and rebinds all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    // OnClickListener
    @Nullable
    public final android.view.View.OnClickListener clickListenerTvDate;
    @Nullable
    public final android.view.View.OnClickListener onLoadingReloadListener;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTvOrderType;

    /**
     * The refresh and load-more listeners, like the click listeners above, are final and built
     * once in the constructor; executeBindings attaches all of them only under the 0x80 bit.
     */
    @Nullable
    public final OnRefreshListener onRefreshListener;
    @Nullable
    public final OnLoadMoreListener onLoadMoreListener;

    // dirty flags: 0x1 vm.topTipsData, 0x2 vm.orderList, 0x4 vm.pullState, 0x8 vm.orderTypeData,
    // 0x10 vm, 0x20 itemDecoration, 0x40 adapter, 0x80 everything
    public long mDirtyFlags = -1;

    public OrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root layout, 1 to 3 the three text views passed to the parent, 4 load
        // view, 5 refresh layout, 6 recycler view, 7 the id-mapped blockDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and the onFieldChange switch.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (BaseLoadView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            );

        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.tvDate.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvTopTips.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);

        setRootTag(root);

        // listeners
        clickListenerTvDate = new ItemClickListener(this, 2);
        onLoadingReloadListener = new ItemClickListener(this, 3);
        clickListenerTvOrderType = new ItemClickListener(this, 1);
        onRefreshListener = new RefreshListener(this, 5);
        onLoadMoreListener = new LoadMoreListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is contained in every mask in executeBindings, so the first pass attaches the
            // listeners and binds every view.
            mDirtyFlags = 0x80L;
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
        if (ViewKeys.vm == variableId) {
            setVm((OrdersVm) variable);
        }
        else if (ViewKeys.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 top tips, 1 order list,
        // 2 pull state, 3 order type; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopTips((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeOrderList((MutableLiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
            case 3 :
                return onChangeOrderTypeData((MutableLiveData<PickerTypeData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopTips(MutableLiveData<String> TopTips, int fieldId) {
        // Only whole-object notifications (the _all id) count; other field ids return false and
        // leave the flags untouched.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderList(MutableLiveData<List<Object>> OrderList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderTypeData(MutableLiveData<PickerTypeData> OrderTypeData, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety

                OrdersVm vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                // A click that arrives before setVm, or after the vm is cleared, does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.showTypeDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                OrdersVm vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.showDateDialog(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety

                OrdersVm vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Reload from the load view passes (true, false), while refresh passes (true,
                    // true) and load more (false, true).
                    vm.loadOrderList(true,false);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety

        OrdersVm vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;




        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Load more ignores which layout fired it; sourceId and the RefreshLayout argument are
            // unused.
            vm.loadOrderList(false,true);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety

        OrdersVm vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;




        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.loadOrderList(true,true);
        }
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x40 reaches only the order-list read (mask 0xd6) and setAdapter (0xd2); the empty
            // flag isn't recomputed, since 0x96 lacks this bit.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    } 

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // 0x20 appears only in the decoration mask 0xa0 and not in 0xdf, so a decoration
            // change reads no LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewKeys.itemDecoration);
        super.requestRebind();
    } 
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OrdersVm vm = this.mVm;
        RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;

        ItemAdapter adapter = this.mAdapter;
        // top tips
        String topTipsvmGetTopTipsDataGetValue = null;
        // top tips
        LiveData<String> topTipsvmGetTopTipsData = null;
        // order list
        List<Object> orderListvm = null;
        // order type data
        LiveData<PickerTypeData> orderTypeDatavm = null;
        // empty
        boolean boolean0 = false;
        // order type data type text
        String orderTypeDatavmGetValueText = null;
        // has order type data
        boolean hasOrderTypeDvmGetOrderTypeDataGetValueNull = false;
        // has top tips
        boolean hasTopTipstopTipsvmGetTopTipsDataGetValueLength0 = false;
         // pull state
        PullState pullStatevm = null;

        // 0xdf is every bit except 0x20, the item decoration, whose binding needs nothing from the
        // vm.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Top tips are read for 0x91: their own change, a new vm or full invalidation.
            // Example: an empty string gives a has-tips value of false, and so does null.
            if ((dirtyFlags & 0x91L) != 0) {

                    // read vm.getTopTipsData()
                    topTipsvmGetTopTipsData = null;
                    if (vm != null) {
                        // read vm.getTopTipsData()
                        topTipsvmGetTopTipsData = vm.getTopTipsData();
                    }
                    updateLiveDataRegistration(0, topTipsvmGetTopTipsData);


                    if (topTipsvmGetTopTipsData != null) {
                        // read vm.getTopTipsData().getValue()
                        topTipsvmGetTopTipsDataGetValue = topTipsvmGetTopTipsData.getValue();
                    }


                    // read vm.getTopTipsData().getValue().length() > 0
                    hasTopTipstopTipsvmGetTopTipsDataGetValueLength0 = topTipsvmGetTopTipsDataGetValue != null && topTipsvmGetTopTipsDataGetValue.length() > 0;
            }
            // 0xd6 also covers the pull state bit 0x4 and the adapter bit 0x40: the empty flag
            // feeds setLoadingState, which runs on pull state changes, and setAdapter needs the
            // current list.
            if ((dirtyFlags & 0xd6L) != 0) {

                    // read vm.getOrderList()
                    LiveData<List<Object>> orderListObject = null;
                    if (vm != null) {
                        // read vm.getOrderList()
                        orderListObject = vm.getOrderList();
                    }
                    updateLiveDataRegistration(1, orderListObject);


                    if (orderListObject != null) {
                        // read vm.getOrderList().getValue()
                        orderListvm = orderListObject.getValue();
                    }


                    // Example: a pull state change (0x4) recomputes the flag from the current
                    // list; a null list or one with 0 items gives true, 3 items give false. An
                    // adapter-only change skips it.
                    if((dirtyFlags & 0x96L) != 0) {
                        // empty when the list is missing or has no items
                        boolean0 = !(orderListvm != null && orderListvm.size() > 0);
                    }
            }
            // Pull state is read for 0x96, which includes an order list change, because
            // setLoadingState below takes both values.
            if ((dirtyFlags & 0x96L) != 0) {

                    // read vm.getPullState()
                    LiveData<PullState> pullStateObject = null;
                    if (vm != null) {
                        // read vm.getPullState()
                        pullStateObject = vm.getPullState();
                    }
                    updateLiveDataRegistration(2, pullStateObject);


                    if (pullStateObject != null) {
                        // read vm.getPullState().getValue()
                        pullStatevm = pullStateObject.getValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    // read vm.getOrderTypeData()
                    orderTypeDatavm = null;
                    if (vm != null) {
                        // read vm.getOrderTypeData()
                        orderTypeDatavm = vm.getOrderTypeData();
                    }
                    // Registering slot 3 even with null clears any observer left over from a
                    // previous vm.
                    updateLiveDataRegistration(3, orderTypeDatavm);


                    PickerTypeData orderTypeDatavmGetValue = null;
                    if (orderTypeDatavm != null) {
                        // read vm.getOrderTypeData().getValue()
                        orderTypeDatavmGetValue = orderTypeDatavm.getValue();
                    }


                    // A missing PickerTypeData leaves the text null and the has-data value false,
                    // and both are handed to tvOrderType below.
                    if(orderTypeDatavmGetValue != null) {
                            // read vm.getOrderTypeData().getValue().getText()
                            orderTypeDatavmGetValueText = orderTypeDatavmGetValue.getText();
                    }

                    // read vm.getOrderTypeData().getValue() != null
                    hasOrderTypeDvmGetOrderTypeDataGetValueNull = (orderTypeDatavmGetValue) != (null);
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {

                DataBindingExt.setDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Runs only on full invalidation (0x80): the linear decoration and all five
                // listeners are attached once, not on each data change.
                RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, 12.0f, null, 12.0f, 15.0f, null, null, null, null, null, null);
                CommonBindingExt.onClickWithDebouncing(this.tvDate, clickListenerTvDate);
                CommonBindingExt.onClickWithDebouncing(this.tvOrderType, clickListenerTvOrderType);
                DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, onLoadingReloadListener);
                DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, onLoadMoreListener);
                DataBindingExt.setPullRefreshAction(this.vSmartRefresh, onRefreshListener);
        }
        // 0xd2: a new list, adapter or vm reaches setAdapter, but a change to pull state alone
        // does not.
        if ((dirtyFlags & 0xd2L) != 0) {

                DataBindingExt.setAdapter(this.recyclerView, adapter, orderListvm, null, null);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                CommonBindingExt.visible(this.tvOrderType, hasOrderTypeDvmGetOrderTypeDataGetValueNull);
                TextViewBindingAdapter.setText(this.tvOrderType, orderTypeDatavmGetValueText);
        }
        // Visibility and text come from the same read, so tvTopTips gets both in one pass.
        if ((dirtyFlags & 0x91L) != 0) {

                CommonBindingExt.visible(this.tvTopTips, hasTopTipstopTipsvmGetTopTipsDataGetValueLength0);
                TextViewBindingAdapter.setText(this.tvTopTips, topTipsvmGetTopTipsDataGetValue);
        }
        if ((dirtyFlags & 0x96L) != 0) {

                String recyclerViewEmptyViewTitleString = this.vBaseLoadView.getResources().getString(R.string.teacher_orders_empty);
                // The pull state and empty flag passed here were both read under 0x96 above, so
                // neither is left at its default when this runs.
                DataBindingExt.setLoadingState(this.vBaseLoadView, pullStatevm, boolean0, recyclerViewEmptyViewTitleString, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // 0x94 leaves out the order list bit, so a list update alone doesn't touch the
                // refresh layout.
                DataBindingExt.setPullState(this.vSmartRefresh, pullStatevm);
        }
    }
}
