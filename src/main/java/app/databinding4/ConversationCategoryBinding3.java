/*
 * Connects the conversation-category screen's views to a ConversationCategoryVm and an
 * ItemAdapter, and sends clicks and pull-to-refresh back to the view model. Each setter and each
 * LiveData change callback sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose inputs are marked.
 * The item list LiveData is watched as local field 0 and the pull state as local field 1, and each
 * pass registers them again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.callback7.ItemClickListener;
import app.callback7.RefreshListener;
import app.multitype.ItemAdapter;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConversationCategoryData;
import oms.mmc.lib_im.vm.ConversationCategoryVm;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import loading.PullState;

public class ConversationCategoryBinding3 extends ConversationCategoryBinding2 implements ItemClickListener.ItemClickCallback, RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. The top bar sits in slot 5 of the six-slot
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBaseTopView, 5);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView createButton;
    @NonNull
    public final SmartRefreshLayout pullRefresh;
    @Nullable
    public final OnRefreshListener pullRefreshListener;
    @Nullable
    public final View.OnClickListener reloadListener;
    @Nullable
    public final View.OnClickListener createCategoryListener;

    /**
     * Bits: 0x1 item list value changed, 0x2 pull state changed, 0x4 vm set, 0x8 adapter set, 0x10
     * full invalidation. Starting at -1 marks everything dirty until invalidateAll in the
     * constructor narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ConversationCategoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ConversationCategoryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching ids 0 and 1 in
        // updateLiveDataRegistration and onFieldChange. Slots 4, 2 and 5 are the recycler, load
        // view and top bar that the superclass holds.
        super(bindingComponent, root, 2, (SwipeRecyclerView) bindings[4],

                (BaseLoadView) bindings[2], (BaseTopView) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.createButton = (AppCompatTextView) bindings[1];
        this.createButton.setTag(null);
        this.pullRefresh = (SmartRefreshLayout) bindings[3];
        this.pullRefresh.setTag(null);

        this.swipeRecyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);

        // The listeners below are built before invalidateAll, so they exist when the first pass
        // handles bit 0x10. Their source ids 1, 2 and 3 select the branch in the callback methods.
        setRootTag(root);
        // callbacks
        this.reloadListener = new ItemClickListener(this, 2);
        // callbacks
        this.pullRefreshListener = new RefreshListener(this, 3);
        // callbacks
        this.createCategoryListener = new ItemClickListener(this, 1);
        // invalidate flag and rebind if hasPendingBindings
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the create button and id 2 is the load view's reload action. Both do nothing
        // while vm is null.
        switch(sourceId) {
            case 1: {
                // vm
                ConversationCategoryVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {
                    vm.showCreateCategoryDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm
                ConversationCategoryVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {
                    vm.loadCategoryList(true, false);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked; the single RefreshListener in this class uses id 3. Unlike reload,
     * this passes true as the second argument.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // vm
        ConversationCategoryVm vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {
            vm.loadCategoryList(true, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationCategoryVm vm = this.vm;
        ItemAdapter rAdapter = this.adapter;
        boolean androidDatabindingViewDataBindingSafeUnboxVmEmptyValue = false;
        PullState vmPullStateValue = null;
        LiveData<List<ConversationCategoryData>> vmItemListLiveData = null;
        List<ConversationCategoryData> vmItemListJavaUtilListValue = null;
        // 23 is 0x17: list, pull state, vm and full invalidation. That is every input of the
        // load-state view except the adapter.
        long dirtyFlagsAndLong0 = dirtyFlags & 23;
        LiveData<PullState> vmPullState = null;


        // 0x1f covers all five bits, so the item list is read on any change. For example, an
        // adapter-only change (0x8) reads the list here but skips the pull-state read below,
        // because 0x8 & 0x17 is 0.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (vm != null) {
                    // read vm.getItemListData()
                    vmItemListLiveData = vm.getItemListData();
                }
            // Registering on each pass moves observation from a previous view model's LiveData to
            // the current one, and null stops observing.
            updateLiveDataRegistration(0, vmItemListLiveData);


            if (vmItemListLiveData != null) {
                // read vm.getItemListData().getValue()
                vmItemListJavaUtilListValue = vmItemListLiveData.getValue();
            }

            if ((dirtyFlagsAndLong0) != 0) {
                // the list counts as empty when it is null or has no items
                androidDatabindingViewDataBindingSafeUnboxVmEmptyValue = vmItemListJavaUtilListValue != null && vmItemListJavaUtilListValue.size() > 0;
                androidDatabindingViewDataBindingSafeUnboxVmEmptyValue = !androidDatabindingViewDataBindingSafeUnboxVmEmptyValue;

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
        // Only a full invalidation attaches the click, refresh and reload listeners and turns off
        // the recycler's item animator, since none of these depend on a variable.
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.createButton, this.createCategoryListener);
            DataBindingExt.setPullRefreshAction(this.pullRefresh, this.pullRefreshListener);
            this.swipeRecyclerView.setItemAnimator(null);
            DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, this.reloadListener);
        }
        // 0x16 is pull state, vm and full invalidation, so a list-only change (0x1) leaves the
        // refresh layout's state alone.
        if ((dirtyFlags & 0x16L) != 0) {

            DataBindingExt.setPullState(this.pullRefresh, vmPullStateValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x1d is list, adapter, vm and full invalidation, so a change to either the list or
            // the adapter refreshes the recycler.
            DataBindingExt.setAdapter(this.swipeRecyclerView, rAdapter, vmItemListJavaUtilListValue, null, null);
        }
        if ((dirtyFlagsAndLong0) != 0) {

            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, androidDatabindingViewDataBindingSafeUnboxVmEmptyValue, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits. 0x10 alone reaches every block
            // in executeBindings because each mask includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter rAdapter) {
        this.adapter = rAdapter;
        synchronized (this) {
            // 0x8 reaches only the 0x1f and 0x1d blocks, so a new adapter refreshes the recycler
            // but not the load view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ConversationCategoryVm vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ConversationCategoryVm) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object viewModel, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((MutableLiveData<List<ConversationCategoryData>>) viewModel, fieldId);
            case 1 :
                return onChangePullState((MutableLiveData<PullState>) viewModel, fieldId);
        }
        return false;
    }
    private boolean onChangeItemList(MutableLiveData<List<ConversationCategoryData>> VmItemList, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty and returns true to ask for a
        // rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
