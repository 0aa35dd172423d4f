/*
 * Data binding for a list screen backed by a ToolPsychologyVM: it shows the vm's item list in a
 * RecyclerView and drives a load view from the vm's pull state and from whether the list is empty.
 * Setters and LiveData callbacks set bits in dirtyFlags, and executeBindings consumes them under
 * the lock. It registers the item list and pull state LiveData as local fields 0 and 1. On full
 * invalidation the load view's retry action is wired to a ClickCallback that routes back into
 * _internalCallbackOnClick, which asks the vm to reload.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import listener2.ClickCallback;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.liba_power.R;
import loading.PullState;

public class PsychologyListBinding extends ToolPsychologyBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is reached by id; all three views are found by binding tag.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final FrameLayout flContainer;
    /**
     * Created once in the constructor and reused; its clicks arrive at _internalCallbackOnClick
     * with source id 1.
     */
    public final android.view.View.OnClickListener retryClickListener;
    // views
    public final oms.mmc.centerservice.widget.BaseLoadView loadView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public PsychologyListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, for the container, load view and recycler view in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public PsychologyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the item list LiveData at id 0 and the pull state LiveData at id 1.
        super(bindingComponent, root, 2
            );
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.loadView = (oms.mmc.centerservice.widget.BaseLoadView) bindings[1];
        this.loadView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new ClickCallback(this, 1);
        // Requests the first full pass, which hands the retry listener to the load view and sets
        // the list decoration.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which every mask in executeBindings includes.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. The value is cast without a check, so a vm of another type
        // throws ClassCastException.
        if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolPsychologyVM) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tool.vm.ToolPsychologyVM Vm) {
        // 0x4 is in masks 0x17 and 0x1d, so a new vm causes both LiveData to be reread and
        // re-registered, and the list and load state to be rebound.
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter Adapter) {
        // 0x8 is in mask 0x1d but not 0x17, so an adapter change rebinds the list and leaves the
        // load view alone.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration slots; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<PullState> PullState, int fieldId) {
        // Only the whole-value notification counts; bit 0x2 reaches the load state branch through
        // mask 0x17.
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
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
            // Copied and cleared together, so changes made during the pass are kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vmLiveItemListValUnboxedIsEmpty = false;
        PullState vmPullStateValue = null;
        androidx.lifecycle.MutableLiveData<PullState> vmPullState = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
        java.util.List<java.lang.Object> vmLiveItemListValue = null;
        int vmLiveItemListValCollectionSize = 0;
        boolean vmLiveItemListValCollectionSize1 = false;
        oms.mmc.liba_power.tool.vm.ToolPsychologyVM vm = this.mVm;
        ItemAdapter adapter = this.mAdapter;

        // The item list is read and registered whenever any flag is set, since both the load state
        // branch and the adapter branch need its value.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if (vm != null) {
                        // read vm.liveItemList
                        vmLiveItemList = vm.getLiveItemList();
                    }
                    updateLiveDataRegistration(0, vmLiveItemList);


                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmLiveItemListValue = vmLiveItemList.getValue();
                }


                // The emptiness check is needed only for the load view; for example, a list of 3
                // items gives size 3 and isEmpty false, while a null LiveData value leaves size 0
                // and isEmpty true.
                if ((dirtyFlags & 0x17L) != 0) {

                    if (vmLiveItemListValue != null) {
                        vmLiveItemListValCollectionSize = vmLiveItemListValue.size();
                    }
                    vmLiveItemListValCollectionSize1 = vmLiveItemListValCollectionSize > 0;
                    // a missing list counts as empty
                    vmLiveItemListValUnboxedIsEmpty = !vmLiveItemListValCollectionSize1;
                }
            // The pull state is read only under 0x17; on a lone adapter change it stays null, but
            // setLoadingState below is then skipped too.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateValue = vmPullState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on full invalidation, since the listener and the decoration values depend
            // on no variable.
            DataBindingExt.onLoadingReloadClick(this.loadView, this.retryClickListener);
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, 12.0f, 12.0f, 200.0f, 16.0f, null , null , null , null , null , null );
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The empty text is looked up through the load view's resources each time this branch
            // runs.
            DataBindingExt.setLoadingState(this.loadView, vmPullStateValue, vmLiveItemListValUnboxedIsEmpty, this.loadView.getResources().getString(R.string.dramevex_data_empty), null );
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The list value may be null when there is no vm or no value yet; it is passed on
            // unchanged, with Boolean.TRUE as the last option.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, vmLiveItemListValue, null , null , Boolean.TRUE);
        }
    }
    /**
     * sourceId is not checked because retryClickListener is the only ClickCallback created here.
     * The vm is copied to a local first, so a concurrent setVm cannot change it between the null
     * check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.liba_power.tool.vm.ToolPsychologyVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no vm the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // callback: vm.loadData(true, false)
            vm.loadData(true, false);
        }
    }
    // dirty flag: 0x1 vm.liveItemList, 0x2 vm.pullState, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public  long dirtyFlags = 0xffffffffffffffffL;
}
