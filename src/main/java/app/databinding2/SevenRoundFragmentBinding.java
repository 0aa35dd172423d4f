/*
 * Drives a fragment screen made of a loading view, a recycler list and two panels fed from a
 * report bean, all from a view model and an adapter. The view model's three LiveData values are
 * registered as local fields 0, 1 and 2, so their changes arrive in onFieldChange, set bit 0x1,
 * 0x2 or 0x4, and schedule executeBindings. Setting the adapter or the view model sets 0x10 or
 * 0x8, and invalidateAll sets 0x20. executeBindings masks the captured flags to re-read only the
 * LiveData whose inputs changed and to update only the views that depend on them, and a tap on the
 * loading view's reload control asks the view model to load again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener2.ClickCallback;
import app.multitype.ItemAdapter;
import loading.PullState;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolSevenRoundVM;

public class SevenRoundFragmentBinding extends ToolSevenRoundFragmentBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 item list, 0x2 report bean, 0x4 pull state, 0x8 view model, 0x10 adapter, 0x20
     * full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout listContainer;
    public final BaseLoadView loadView;
    public final RecyclerView recyclerView;
    public final ToolGuideAskBottomView guideAskView;
    public final AskResView askResView;
    // listeners
    public final android.view.View.OnClickListener reloadClickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolSevenRoundVM vm = this.vm;
        IMChatReportBean beanValue = null;
        PullState pullStateValue = null;
        List<Object> viewModelItemList = null;
        ItemAdapter adapter = this.adapter;
        LiveData<List<Object>> viewModelItemList1 = null;
        boolean viewModelItemListIsEmpty = false;
        LiveData<PullState> pullState = null;
        LiveData<IMChatReportBean> viewModelImChatReportBean = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3d is every bit except the bean, so the list is read whenever the list, pull
            // state, view model, adapter or a full rebind is dirty, because both the empty check
            // and the adapter call use it.
            if ((dirtyFlags & 0x3dL) != 0) {

                if (vm != null) {
                    // read vm.liveItemList
                    viewModelItemList1 = vm.getLiveItemList();
                }
                // Registration runs even when vm is null; passing null drops the earlier observer,
                // so an old view model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelItemList1);


                if (viewModelItemList1 != null) {
                    // read vm.liveItemList.value
                    viewModelItemList = viewModelItemList1.getValue();
                }

                // Example: a change of only the adapter (0x10) passes 0x3d but not 0x2d, so the
                // list is read for setMultiAdapter while the empty flag stays false and the
                // loading state is left alone.
                if ((dirtyFlags & 0x2dL) != 0) {
                    // true when the list is null or has no items
                    viewModelItemListIsEmpty = !(viewModelItemList != null && viewModelItemList.size() > 0);
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.liveImChatReportBean
                    viewModelImChatReportBean = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(1, viewModelImChatReportBean);


                if (viewModelImChatReportBean != null) {
                    // read vm.liveImChatReportBean.value
                    beanValue = viewModelImChatReportBean.getValue();
                }
            }
            // Pull state is read under 0x2d, the same mask as the loading-state call, since that
            // call is its only consumer.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    pullState = vm.getPullState();
                }
                updateLiveDataRegistration(2, pullState);


                if (pullState != null) {
                    // read vm.pullState.value
                    pullStateValue = pullState.getValue();
                }
            }
        }
        // This block runs only on a full rebind, so the reload listener and the list decoration
        // are set once rather than on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            DataBindingExt.onLoadingReloadClick(this.loadView, this.reloadClickListener);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, 12.0f, 12.0f, 200.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Passes the pull state, whether the list is empty, and a string resource as the
            // empty-data message; with a null vm the state is null and the list counts as empty.
            DataBindingExt.setLoadingState(this.loadView, pullStateValue, viewModelItemListIsEmpty, loadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        // 0x39 leaves out the pull-state and bean bits, so a loading-state change does not
        // resubmit the list to the adapter.
        if ((dirtyFlags & 0x39L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, viewModelItemList, null, null, Boolean.TRUE);
        }
        // Both panels get the same bean value, which is null while vm or its LiveData value is
        // null.
        if ((dirtyFlags & 0x2aL) != 0) {
            CommonBindingExt.setToolGuideAskBottomData(this.guideAskView, beanValue);
            CommonBindingExt.setAskResData(this.askResView, beanValue);
        }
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
    public SevenRoundFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five tagged views at indexes 0 to 4, which the next constructor
        // casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public SevenRoundFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve the slots used by updateLiveDataRegistration ids 0, 1 and 2.
        super(bindingComponent, root, 3
            );
        this.listContainer = (android.widget.FrameLayout) bindings[0];
        this.listContainer.setTag(null);
        this.loadView = (oms.mmc.centerservice.widget.BaseLoadView) bindings[1];
        this.loadView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.guideAskView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[3];
        this.guideAskView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[4];
        this.askResView.setTag(null);
        // After the root tag is set, the reload listener is created with source id 1, though
        // _internalCallbackOnClick does not branch on that id.
        setRootTag(root);
        // listeners
        this.reloadClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ToolSevenRoundVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(ToolSevenRoundVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids match the registration order in executeBindings (0 list, 1 bean, 2 pull
                // state); an unknown id returns false and causes no rebind.
                return onChangeListObservable((MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onChangeBeanObservable((MutableLiveData<IMChatReportBean>) object, fieldId);
            case 2 :
                return onChangePullStateObservable((MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListObservable(MutableLiveData<List<Object>> ListObservable, int fieldId) {
        // Only a whole-value change (BR._all) marks the list bit, and returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanObservable(MutableLiveData<IMChatReportBean> BeanObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullStateObservable(MutableLiveData<PullState> PullStateObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ToolSevenRoundVM vm = this.vm;
        // The click does nothing while no view model is set.
        if (vm != null) {
            vm.loadData(true, false);
        }
    }
}
