/*
 * Concrete binding for an evaluation list screen that connects a view model's evaluate-list and
 * pull-state LiveData to a RecyclerView, a BaseLoadView and a SmartRefreshLayout. The three
 * setters and the two LiveData callbacks each OR one bit into dirtyFlags (0x1 list, 0x2 pull
 * state, 0x4 vm, 0x8 adapter, 0x10 decoration) and invalidateAll sets 0x20. executeBindings takes
 * and clears those bits under the lock, then re-runs only the view updates whose mask overlaps
 * them. The listener objects built in the constructor route refresh, load-more and retry clicks
 * back into the _internalCallback methods, which call vm.loadEvaluateList.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.callback7.ItemClickListener;
import app.callback7.LoadMoreListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import loading.PullState;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.Evaluate;
import oms.mmc.lib_im.vm.EvaluateListVm;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EvaluateListBinding2 extends EvaluateListBinding
         implements RefreshListener.RefreshCallback, LoadMoreListener.LoadMoreCallback, ItemClickListener.ItemClickCallback  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public final LinearLayoutCompat rootLayout;
    public final OnRefreshListener refreshAction;
    public final OnLoadMoreListener loadMoreAction;
    public final View.OnClickListener retryClickListener;

    public EvaluateListBinding2(DataBindingComponent bindingComponent, View root) {
        // viewIds is null, so all four views are found by their binding tags; index 0 is the root,
        // 1 the load view, 2 the refresh layout and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public EvaluateListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registration slots, 0 for the
        // evaluate list and 1 for the pull state.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (BaseLoadView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 are source ids passed back to the _internalCallback methods; each
        // callback type has one source, so those methods ignore the id.
        this.refreshAction = new RefreshListener(this, 2);
        this.loadMoreAction = new LoadMoreListener(this, 3);
        this.retryClickListener = new ItemClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x20, so the first executeBindings runs every
        // update block, since each mask includes 0x20.
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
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
            // Unknown ids fall through to false so the caller can tell that this layout has no
            // such variable.
            if (ViewKeys.vm == variableId) {
                setVm((EvaluateListVm) variable);
            }
            else if (ViewKeys.adapter == variableId) {
                setAdapter((ItemAdapter) variable);
            }
            else if (ViewKeys.itemDecoration == variableId) {
                setItemDecoration((RecyclerView.ItemDecoration) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(EvaluateListVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0x2f, 0x2d, 0x27 and 0x26, so a new view model re-registers both
            // LiveData and refreshes the list, loading state and pull state.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 is only in masks 0x2f and 0x2d; for example flags 0x8 re-read the list value
            // and call setAdapter, but skip the loading state (0x8 & 0x27 is 0) and the decoration
            // (0x8 & 0x30 is 0).
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30, so changing the decoration touches nothing but the
            // RecyclerView decoration.
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(ViewKeys.itemDecoration);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR on purpose: 0x20 alone already selects every block in
                // executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration, so 0 is the evaluate
        // list and 1 the pull state; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onEvaluateListChanged((androidx.lifecycle.MutableLiveData<List<Evaluate>>) object, fieldId);
            case 1 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onEvaluateListChanged(androidx.lifecycle.MutableLiveData<List<Evaluate>> evaluateList, int fieldId) {
        // Only a whole-value change (ViewKeys._all) marks the list dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<PullState> pullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    // A pull-state change with flags 0x2 hits masks 0x2f, 0x27 and 0x26, so
                    // emptiness and both loading and pull states are recomputed, but 0x2 & 0x2d is
                    // 0 and the adapter is not reapplied.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvaluateListVm vm = this.vm;
        ItemAdapter adapter = this.adapter;
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        List<Evaluate> vmEvaluateListValue = null;
        boolean vmEvaluateListEmpty = false;
        PullState vmPullStateValue = null;

        if ((dirtyFlags & 0x2fL) != 0) {
            LiveData<List<Evaluate>> vmEvaluateListDynamic = null;
            if(vm != null) {
                vmEvaluateListDynamic = vm.getEvaluateList();
            }
            // Registering runs even when vm is null; passing null drops any observer left on a
            // previous view model's LiveData.
            updateLiveDataRegistration(0, vmEvaluateListDynamic);
            if (vmEvaluateListDynamic != null) {
                vmEvaluateListValue = vmEvaluateListDynamic.getValue();
            }
            if((dirtyFlags & 0x27L) != 0) {
                // the empty state is shown when the list is null or has no items
                vmEvaluateListEmpty = !(vmEvaluateListValue != null && vmEvaluateListValue.size() > 0);
            }
            if((dirtyFlags & 0x27L) != 0) {
                LiveData<PullState> vmPullStateDynamic = null;
                if(vm != null) {
                    vmPullStateDynamic = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmPullStateDynamic);
                if(vmPullStateDynamic != null) {
                    vmPullStateValue = vmPullStateDynamic.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on the first pass and when the decoration changes, and may receive a null
            // decoration if none was set.
            DataBindingExt.setDecoration(this.rvList, itemDecoration);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // The list value is null when vm or its LiveData is null, and the adapter helper
            // receives it as is.
            DataBindingExt.setAdapter(this.rvList, adapter, vmEvaluateListValue, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These listeners never change after construction, so they are attached only on full
            // invalidation (0x20).
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, this.retryClickListener);
            DataBindingExt.setPullRefreshAction(this.vSmartRefresh, this.refreshAction);
            DataBindingExt.setPullLoadMoreAction(this.vSmartRefresh, this.loadMoreAction);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The empty text and drawable are resolved from resources on every pass that matches
            // 0x27 and are used when vmEvaluateListEmpty is true.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmEvaluateListEmpty,
                    this.vBaseLoadView.getResources().getString(R.string.teacher_evaluate_list_empty),
                    AppCompatResources.getDrawable(this.vBaseLoadView.getContext(), R.drawable.teacher_empty_evaluate_list));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        EvaluateListVm vm = this.vm;
        if (vm != null) {
            // A retry click calls loadEvaluateList(true, false); refresh passes (true, true) and
            // load-more passes (false, true); all three do nothing while vm is null.
            vm.loadEvaluateList(true, false);
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        EvaluateListVm vm = this.vm;
        if (vm != null) {
            vm.loadEvaluateList(false, true);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        EvaluateListVm vm = this.vm;
        if (vm != null) {
            vm.loadEvaluateList(true, true);
        }
    }
}
