/*
 * Binds the answer list screen: a RecyclerView, a BaseLoadView for loading and empty states and a
 * SmartRefreshLayout, driven by a MyAnswerVm plus an adapter and an item decoration set from
 * outside. Setters and LiveData change callbacks OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears the flags under the same lock,
 * reads the view model's pull state and item list, re-registers observers on them and passes only
 * the values whose bits are set to the DataBindingExt helpers.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.MyAnswer;
import oms.mmc.lib_im.vm.MyAnswerVm;
import loading.PullState;

public class MyAnswerListBinding extends MyAnswerActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Being null, mapBindings finds views only through their binding tags, never by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    public void setVm(@Nullable MyAnswerVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks the view model itself as replaced; masks 0x27, 0x2e and 0x25 in
            // executeBindings all contain it, so every value read from the vm is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    // dirty flags: 0x1 vm.pullState, 0x2 vm.itemList, 0x4 vm, 0x8 adapter, 0x10 itemDecoration, 0x20 everything
    public long mDirtyFlags = -1;

    public MyAnswerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts in the next constructor: 0 root layout, 1 load view, 2
        // refresh layout, 3 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MyAnswerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches observer slots 0 (pull state) and 1 (item list) used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (BaseLoadView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );

        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);

        setRootTag(root);

        // Sets 0x20, which every mask in executeBindings contains, so the first pass binds all
        // views and registers both LiveData observers.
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
            setVm((MyAnswerVm) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((BaseMultiTypeAdapter) variable);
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Receives the observer slot that fired; returning true tells the base class the change
        // matters, and it then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
            case 1 :
                return onChangeItemList((MutableLiveData<List<MyAnswer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        // Only whole-object notifications (the _all id) mark the pull state dirty; any other field
        // id is ignored and returns false.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(MutableLiveData<List<MyAnswer>> ItemList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    } 

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        MyAnswerVm vm = this.mVm;

        BaseMultiTypeAdapter adapter = this.mAdapter;

        RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        // pull state
        PullState PullStatevm = null;
        // item list
        List<MyAnswer> ItemListvm = null;
        // empty
        boolean boolean0 = false;

        // 0x2f is every bit except 0x10: the decoration needs no view-model reads, but the adapter
        // bit 0x8 does, because setAdapter below is given the current item list.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Pull state is read only for the bits that reach setLoadingState or setPullState
            // (0x27); a change to just the adapter skips this read.
            if ((dirtyFlags & 0x27L) != 0) {

                // read vm.getPullState()
                LiveData<PullState> PullStateObject = null;
                if (vm != null) {
                    // read vm.getPullState()
                    PullStateObject = vm.getPullState();
                }
                updateLiveDataRegistration(0, PullStateObject);


                if (PullStateObject != null) {
                    // read vm.getPullState().getValue()
                    PullStatevm = PullStateObject.getValue();
                }
            }

                    // read vm.getItemList()
                    LiveData<List<MyAnswer>> ItemListObject = null;
                    if (vm != null) {
                        // read vm.getItemList()
                        ItemListObject = vm.getItemList();
                    }
                    // Re-registering on each pass makes the observer follow whatever LiveData the
                    // current vm returns; passing null when there is no vm drops the previous
                    // registration.
                    updateLiveDataRegistration(1, ItemListObject);


                    if (ItemListObject != null) {
                        // read vm.getItemList().getValue()
                        ItemListvm = ItemListObject.getValue();
                    }


                    // The empty flag is only recomputed when setLoadingState will run, so an
                    // adapter-only change leaves it at false, unused.
                    if ((dirtyFlags & 0x27L) != 0) {
                        // empty when the list is missing or has no items
                        boolean0 = ItemListvm == null || ItemListvm.size() == 0;
                    }
        }

        if ((dirtyFlags & 0x30L) != 0) {

                DataBindingExt.setDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            DataBindingExt.itemChangeAnimation(this.recyclerView, null);
        }
        // Example: an item list update sets 0x2, and 0x2 & 0x2e is nonzero, so setAdapter gets the
        // new list, while setPullState (mask 0x25) is skipped.
        if ((dirtyFlags & 0x2eL) != 0) {

                DataBindingExt.setAdapter(this.recyclerView, adapter, ItemListvm, null, null);
        }
        if ((dirtyFlags & 0x27L) != 0) {

                String recyclerViewEmptyViewTitleString = this.vBaseLoadView.getResources().getString(R.string.teacher_my_answer_empty);
                // Runs for pull state, item list, vm or full changes, so the state and the empty
                // flag reach the load view together.
                DataBindingExt.setLoadingState(this.vBaseLoadView, PullStatevm, boolean0, recyclerViewEmptyViewTitleString, null);
        }
        // 0x25 leaves out the item list bit, so a list change alone doesn't touch the refresh
        // layout.
        if ((dirtyFlags & 0x25L) != 0) {

                DataBindingExt.setPullState(this.vSmartRefresh, PullStatevm);
        }
    }
}
