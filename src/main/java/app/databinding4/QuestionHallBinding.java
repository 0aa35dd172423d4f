/*
 * Binds a question-hall screen to a QuestionHallVm. The view model's pullState and itemList
 * LiveData drive the refresh layout, the load view and the RecyclerView, while adapter and
 * itemDecoration arrive as plain variables. Each setter or observed LiveData change ORs one bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and reapplies only the views whose bits are set. Clicks on btnAction are debounced and
 * end in _internalCallbackOnClick, which hands the clicked view to vm.myAnswer.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback7.ItemClickListener;

import oms.mmc.lib_im.BR;

public class QuestionHallBinding extends TeacherFragmentMainQuestionBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed to their slot in the bindings array;
     * titleLayout lands in slot 5 and tvPop in slot 6, and the constructor passes both slots to
     * the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.lib_im.R.id.titleLayout, 5);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvPop, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAction;
    // listeners
    public final android.view.View.OnClickListener mClickCallback;

    /**
     * The sourceId is never checked, so every click routed here calls vm.myAnswer with the clicked
     * view; when no vm is set the click is dropped.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        oms.mmc.lib_im.vm.QuestionHallVm vm = this.vm;
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {


            vm.myAnswer(callbackArg_0);
        }
    }

    /**
     * mapBindings walks the inflated tree and fills a 7-slot array: slots 0 to 4 are views tagged
     * by the layout, and slots 5 and 6 come from sViewsWithIds.
     */
    public QuestionHallBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public QuestionHallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for pullState and slot 1 for itemList,
        // matching the indices used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The mapped views are found through their layout tags; the tags are cleared once the view
        // fields are assigned.
        this.rootLayout.setTag(null);
        this.btnAction = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.btnAction.setTag(null);
        this.rvQuickList.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ItemClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this
                // one bit makes every branch run, including the one-time click and animation
                // setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due; this layout has no included bindings that would
        // also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false so the caller can tell the variable is not part of this layout; a
     * value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.QuestionHallVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.QuestionHallVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 reaches every branch except the decoration one, because both pullState and
            // itemList are read through vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Example: with only 0x8 set, executeBindings enters the 0x2f block, skips pullState
            // (0x8 & 0x27 is 0), rereads itemList and calls setAdapter, leaving the load view and
            // the refresh layout alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            // 0x10 appears only in mask 0x30, so a new decoration touches nothing but the
            // RecyclerView's decoration.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration, with 0 for pullState
        // and 1 for itemList; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
            case 1 :
                return onItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.QuestionHall>>) object, fieldId);
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> PullStateObj, int fieldId) {
        // Only a whole-value change (BR._all) marks pullState dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.QuestionHall>> ItemListObj, int fieldId) {
        // Same rule for itemList, which sets bit 0x2.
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
        // The bits are copied and cleared in one locked step, so a change that lands during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<loading.PullState> vmPullState = null;
        loading.PullState vmPullStateGetValue = null;
        oms.mmc.lib_im.vm.QuestionHallVm vm = this.vm;
        boolean vmItemListValueEmpty = false;
        boolean vmItemListValueIsEmpty = false;
        oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter adapter = this.adapter;
        java.util.List<oms.mmc.lib_im.bean.QuestionHall> vmItemListValue = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.QuestionHall>> vmItemList = null;

        // 0x2f covers every bit except itemDecoration, and each of those bits needs values read
        // from vm.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x27 covers pullState, itemList, vm and the first pass; only those cases need the
            // pull state and the empty check.
            if ((dirtyFlags & 0x27L) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                // Runs even when vm is null; registering null drops the observer on any pullState
                // LiveData registered before.
                updateLiveDataRegistration(0, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = vmPullState.getValue();
                }
            }
                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.getItemList();
                }
            // Keeps slot 1 observing the current vm's itemList; with no vm it drops the old
            // observer instead.
            updateLiveDataRegistration(1, vmItemList);


            if (vmItemList != null) {
                // read vm.itemList.getValue()
                vmItemListValue = vmItemList.getValue();
            }
            if ((dirtyFlags & 0x27L) != 0) {

                    // vm.itemList.getValue() is null or empty
                    vmItemListValueEmpty = vmItemListValue == null || vmItemListValue.size() == 0;
            }
        }
        // Runs only on the first pass or after invalidateAll: it installs the debounced click
        // listener once and passes null to itemChangeAnimation.
        if ((dirtyFlags & 0x20L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.btnAction, mClickCallback);
            oms.mmc.centerservice.ext.DataBindingExt.itemChangeAnimation(this.rvQuickList, null);
        }
        // 0x30 is itemDecoration plus the first pass.
        if ((dirtyFlags & 0x30L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setDecoration(this.rvQuickList, itemDecoration);
        }
        // 0x2e resets the adapter whenever adapter, vm or itemList changes, handing it the current
        // list, which may be null.
        if ((dirtyFlags & 0x2eL) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvQuickList, adapter, vmItemListValue, null, null);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            vmItemListValueIsEmpty = vmItemListValueEmpty;
            // The empty-state text is read from string resources each time this branch runs.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGetValue, vmItemListValueIsEmpty, vBaseLoadView.getResources().getString(oms.mmc.lib_im.R.string.teacher_question_hall_empty), null);
        }
        // 0x25 updates the refresh layout for pullState or vm changes only; an itemList change
        // alone leaves it untouched.
        if ((dirtyFlags & 0x25L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pullState
        flag 1 (0x2L): itemList
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): itemDecoration
        flag 5 (0x20L): null
    flag mapping end*/
}
