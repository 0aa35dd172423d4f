/*
 * Binds the sign main screen's view model to two RecyclerViews and uses a boolean from the model
 * to choose which one is shown: the old list when it is true, the new list otherwise. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, re-reads only the model values whose bits are set,
 * re-registers their LiveData observers and then writes the values into the views. The shared
 * state is the dirty-flag word, guarded by synchronizing on the binding, plus three LiveData slots
 * numbered 0 to 2 that updateLiveDataRegistration and onFieldChange agree on.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import binding2.BR;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;

public class SignMainBindingImpl extends SignMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have an id but no binding expression to fixed slots 3 to 6 of
        // the bindings array, which the second constructor casts and hands to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velviria.garratix.R.id.vIvTop, 3);
        sViewsWithIds.put(com.velviria.garratix.R.id.vBaseTopView, 4);
        sViewsWithIds.put(com.velviria.garratix.R.id.vBaseLoadView, 5);
        sViewsWithIds.put(com.velviria.garratix.R.id.vMultipleUserView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView oldListView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newListView;

    public SignMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the total slot count: slots 0 to 2 hold the root and the two lists, found
        // through their binding tags, and slots 3 to 6 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SignMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of LiveData slots this binding observes, matching cases 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[5]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.oldListView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.oldListView.setTag(null);
        this.newListView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.newListView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass has all of its target views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding the all-ones start value; 0x40 alone is
                // enough because every mask in executeBindings includes it, so the next pass
                // re-reads everything.
                mDirtyFlags = 0x40L;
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
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell the value was ignored; a wrong-typed object for a known id fails
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.velviria.garratix.model.SignMainModel) variable);
        }
        else if (BR.mNewAdapter == variableId) {
            setMNewAdapter((com.velviria.garratix.adapter.SignMainNewAdapter) variable);
        }
        else if (BR.mOldAdapter == variableId) {
            setMOldAdapter((com.velviria.garratix.adapter.SignMainPlugAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velviria.garratix.model.SignMainModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three masks of executeBindings, because every model-derived value
            // must be re-read and re-observed from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setMNewAdapter(@Nullable com.velviria.garratix.adapter.SignMainNewAdapter MNewAdapter) {
        this.mNewAdapter = MNewAdapter;
        synchronized(this) {
            // Only the new-list mask 0x5a contains 0x10, so swapping this adapter reruns only the
            // new-list setAdapter call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mNewAdapter);
        super.requestRebind();
    }
    @Override
    public void setMOldAdapter(@Nullable com.velviria.garratix.adapter.SignMainPlugAdapter MOldAdapter) {
        this.mOldAdapter = MOldAdapter;
        synchronized(this) {
            // Bit 0x20 belongs only to mask 0x69, the old-list branch.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mOldAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the old list, 1 the
        // new list and 2 the old-user flag; any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOldList((MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>>) object, fieldId);
            case 1 :
                return onChangeModelNewList((MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetail>>) object, fieldId);
            case 2 :
                return onChangeModelIsOldUser((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOldList(MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> ModelOldList, int fieldId) {
        // A LiveData value change arrives with BR._all; any other field id returns false and marks
        // nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewList(MutableLiveData<java.util.List<com.velviria.garratix.bean.SignDetail>> ModelNewList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsOldUser(MutableLiveData<java.lang.Boolean> ModelIsOldUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change landing during this pass
            // sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsOldUser = false;
        java.util.List<com.velviria.garratix.bean.SignDetail> modelNewListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.garratix.bean.SignDetail>> modelNewList = null;
        java.util.List<com.velviria.garratix.bean.SignDetailX> modelOldListGetValue = null;
        com.velviria.garratix.model.SignMainModel vm = this.vm;
        androidx.lifecycle.LiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> modelOldList = null;
        boolean isNotOldUser = false;
        com.velviria.garratix.adapter.SignMainNewAdapter mNewAdapter = this.mNewAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsOldUser = null;
        com.velviria.garratix.adapter.SignMainPlugAdapter mOldAdapter = this.mOldAdapter;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x69 combines invalidateAll, mOldAdapter, vm and the old list. For example, after
            // setMOldAdapter only 0x20 is set, so this branch runs and the other two are skipped.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (vm != null) {
                        // read vm.mOldList
                        modelOldList = vm.getMOldList();
                    }
                    // Called even when the LiveData is null, so an observer left over from a
                    // previous model is dropped.
                    updateLiveDataRegistration(0, modelOldList);


                    if (modelOldList != null) {
                        // read vm.mOldList.getValue()
                        modelOldListGetValue = modelOldList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5aL) != 0) {

                    if (vm != null) {
                        // read vm.mNewList
                        modelNewList = vm.getMNewList();
                    }
                    updateLiveDataRegistration(1, modelNewList);


                    if (modelNewList != null) {
                        // read vm.mNewList.getValue()
                        modelNewListGetValue = modelNewList.getValue();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (vm != null) {
                        // read vm.mIsOldUser
                        modelIsOldUser = vm.getMIsOldUser();
                    }
                    // Below, safeUnbox turns a missing model or an unset value into false, so with
                    // no data the flags become old-user false and not-old-user true.
                    updateLiveDataRegistration(2, modelIsOldUser);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOldUser.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsOldUser = androidx.databinding.ViewDataBinding.safeUnbox(modelIsOldUser != null ? modelIsOldUser.getValue() : null);
                    // read (!androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOldUser.getValue()))
                    isNotOldUser = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxModelIsOldUser);
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The two flags are always opposite, so exactly one list is visible at a time.
            CommonBindingExt.visible(this.oldListView, androidxDatabindingViewDataBindingSafeUnboxModelIsOldUser);
            CommonBindingExt.visible(this.newListView, isNotOldUser);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Runs when either the old adapter or the old list changes and passes both together;
            // either may still be null if vm or the adapter has not been set.
            RecyclerViewExtKt.setAdapter(this.oldListView, mOldAdapter, modelOldListGetValue, null);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            RecyclerViewExtKt.setAdapter(this.newListView, mNewAdapter, modelNewListGetValue, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mOldList
        flag 1 (0x2L): vm.mNewList
        flag 2 (0x4L): vm.mIsOldUser
        flag 3 (0x8L): vm
        flag 4 (0x10L): mNewAdapter
        flag 5 (0x20L): mOldAdapter
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
