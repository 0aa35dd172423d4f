/*
 * Binds the record drawer layout to a DrawerRecordVM, plus an adapter and an item decoration
 * supplied from outside, and keeps the views in step with four LiveData values on the view model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Each LiveData is re-read and re-registered under a fixed local slot (0 to 3), which
 * onFieldChange maps back to its handler. Clicks on the add button, the loading view's reload and
 * the VIP image come back through _internalCallbackOnClick and are forwarded to the view model.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding3.BindingIds;
import app.listener4.PositionClickListener;
import loading.PullState;
import app.multitype.ItemAdapter;

import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.DrawerRecordVM;

public class DrawerRecordBinding extends DrawerRecordDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // View index 8 is reserved for topView, which has no binding expressions. mapBindings
        // fills it by id and the constructor hands it to the superclass.
        sViewsWithIds.put(R.id.topView, 8);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final LinearLayoutCompat mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final BaseLoadView mboundView4;
    @NonNull
    public final AppCompatImageView mboundView5;
    @NonNull
    public final RecyclerView mboundView6;
    /**
     * Click listeners are built once in the constructor. The number passed to each
     * PositionClickListener is the sourceId that _internalCallbackOnClick switches on: mCallback5
     * is 3, mCallback6 is 2 and mCallback4 is 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // variable values
    public long mDirtyFlags = -1L;
    /**
     * Called with the local slot a LiveData was registered under in executeBindings; slots 0 to 3
     * match the updateLiveDataRegistration indices there. An unknown slot returns false and marks
     * nothing dirty.
     */
    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object _localFieldObj,
        final int fieldId
    ) {
        switch (localFieldId) {
            case 0: return onChangeRecordList((androidx.lifecycle.MutableLiveData<List<RecordModel>>) _localFieldObj, fieldId);
            case 1: return onChangeVipDrawable((androidx.lifecycle.MutableLiveData<Drawable>) _localFieldObj, fieldId);
            case 2: return onChangePickerRecord((androidx.lifecycle.MutableLiveData<RecordModel>) _localFieldObj, fieldId);
            case 3: return onChangePullState((androidx.lifecycle.MutableLiveData<PullState>) _localFieldObj, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecordList(androidx.lifecycle.MutableLiveData<List<RecordModel>> vmRecordListData, int fieldId) {
        // Only a whole-value change (BindingIds._all) marks the list dirty; any other field id is
        // ignored and reported as not handled.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    // Bit 0x1 reaches the 0xd1 branch, so the adapter is handed the new list on
                    // the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipDrawable(androidx.lifecycle.MutableLiveData<Drawable> vmVipDrawable, int fieldId) {
        // Bit 0x2 reaches the 0x92 branch, which refreshes the VIP image and its visibility.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePickerRecord(androidx.lifecycle.MutableLiveData<RecordModel> vmPickerRecordModelData, int fieldId) {
        // Bit 0x4 reaches the 0x94 branch, which re-reads the picked record and refreshes the
        // avatar, the name and their container.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<PullState> vmPullState, int fieldId) {
        // Bit 0x8 reaches the 0x98 branch, which pushes the pull state into the loading view.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are 0x1 list, 0x2 VIP drawable, 0x4 picked record, 0x8 pull state, 0x10 vm, 0x20
     * item decoration, 0x40 adapter and 0x80 full invalidation. Each branch mask is the OR of the
     * bits its views depend on, plus 0x10 and 0x80, because a new vm or a full rebind invalidates
     * every value derived from the vm.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock. A change that lands while this pass runs
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerRecordVM vm = mVm;
        String androidxDatabindingViewDataBindingSafeUnboxVmPickerRecordModelDataVipName=null;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        LiveData<List<RecordModel>> vmRecordListData = null;
        String vmPickerRecordModelDataGender=null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVipPickerRecordModel=false;
        LiveData<RecordModel> vmPickerRecordModelData = null;
        LiveData<PullState> vmPullState = null;
        List<RecordModel> vmRecordListDataGetValue = null;
        LiveData<Drawable> vmVipDrawable = null;
        ItemAdapter adapter = mAdapter;
        RecordModel vmPickerRecordModelDataValue = null;
        Drawable vmVipDrawableGetValue = null;
        boolean vmVipDrawableGetValueNotNull = false;
        Drawable LJUserManage_INSTANCE_RecordAvatar = null;
        PullState androidxDatabindingViewDataBindingSafeUnboxVmPullState = null;
        // 0xdf is every bit except 0x20, so changing only the item decoration skips all vm reads.
        // For example, flags 0x20 fail this test and reach only the 0xa0 branch below.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xd1 includes the adapter bit 0x40 because the list is passed to setAdapter together
            // with the adapter. A null vm leaves the list null.
            if ((dirtyFlags & 0xd1L) != 0) {

                    // read vm.recordListData
                    vmRecordListData = ((vm != null) ? vm.getRecordListData() : null);
                    // Re-registering slot 0 on each pass keeps onFieldChange slot 0 tied to
                    // whichever LiveData the current vm returns.
                    updateLiveDataRegistration(0, vmRecordListData);
                    // read vm.recordListData.getValue()
                    vmRecordListDataGetValue = ((vmRecordListData != null) ? vmRecordListData.getValue() : null);
            }
            // The drawable both sets the image and decides the view's visibility, so a null value
            // hides the VIP image.
            if ((dirtyFlags & 0x92L) != 0) {

                    // read vm.vipDrawable
                    vmVipDrawable = ((vm != null) ? vm.getVipDrawable() : null);
                    updateLiveDataRegistration(1, vmVipDrawable);
                    // read vm.vipDrawable.getValue()
                    vmVipDrawableGetValue = ((vmVipDrawable != null) ? vmVipDrawable.getValue() : null);
                    // read vm.vipDrawable.getValue() != null
                    vmVipDrawableGetValueNotNull = (vmVipDrawableGetValue) != (null);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    // read vm.pickerRecordModelData
                    vmPickerRecordModelData = ((vm != null) ? vm.getPickerRecordModelData() : null);
                    updateLiveDataRegistration(2, vmPickerRecordModelData);

                    // read vm.pickerRecordModelData.getValue()
                    vmPickerRecordModelDataValue = ((vmPickerRecordModelData != null) ? vmPickerRecordModelData.getValue() : null);

                    // With no picked record, gender and name stay null. The name view then gets
                    // null text, and getRecordAvatar is still called, with a null gender.
                    if(vmPickerRecordModelDataValue != null) {
                        // read vm.pickerRecordModelData.getValue().gender
                        vmPickerRecordModelDataGender = vmPickerRecordModelDataValue.getGender();
                        // read vm.pickerRecordModelData.getValue().name
                        androidxDatabindingViewDataBindingSafeUnboxVmPickerRecordModelDataVipName = vmPickerRecordModelDataValue.getName();
                    }

                    // read vm.pickerRecordModelData.getValue() != null
                    androidxDatabindingViewDataBindingSafeUnboxVipPickerRecordModel = (vmPickerRecordModelDataValue) != (null);
                    // read LJUserManage.INSTANCE.getRecordAvatar(vm.pickerRecordModelData.getValue().gender)
                    LJUserManage_INSTANCE_RecordAvatar = LJUserManage.INSTANCE.getRecordAvatar(vmPickerRecordModelDataGender);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    // read vm.pullState
                    vmPullState = ((vm != null) ? vm.getPullState() : null);
                    updateLiveDataRegistration(3, vmPullState);
                    // read vm.pullState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmPullState = ((vmPullState != null) ? vmPullState.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // Listeners and the list's item animation are wired only on a full invalidation
                // (0x80), as set by the constructor's invalidateAll. setVm and the other setters
                // do not rewire them.
                CommonBindingExt.onClickWithDebouncing(this.btnAdd, mCallback5);
                DataBindingExt.onLoadingReloadClick(this.mboundView4, mCallback4);
                CommonBindingExt.onClickWithDebouncing(this.mboundView5, mCallback6);
                DataBindingExt.itemChangeAnimation(this.mboundView6, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // The container of the avatar and name is shown only while a record is picked.
                CommonBindingExt.visible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVipPickerRecordModel);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView2, LJUserManage_INSTANCE_RecordAvatar);
                TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmPickerRecordModelDataVipName);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The pull state is handed over as read, which is null when either the vm or its
            // LiveData is null.
            DataBindingExt.setLoadingState(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmPullState, false, null, null);
        }
        if ((dirtyFlags & 0x92L) != 0) {

                CommonBindingExt.visible(this.mboundView5, vmVipDrawableGetValueNotNull);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView5, vmVipDrawableGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Runs only for 0x20 or 0x80, because the decoration does not depend on the vm.
            DataBindingExt.setDecoration(this.mboundView6, itemDecoration);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // Also runs when only the adapter (0x40) changed, passing the list read in the 0xd1
            // branch above.
            DataBindingExt.setAdapter(this.mboundView6, adapter, vmRecordListDataGetValue, (java.lang.Boolean)true, null);
        }
    }

    /**
     * Reports true while any bit is set, from construction until a pass clears the bits, and again
     * after any setter or LiveData change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Finds views by tag and by the ids in sViewsWithIds, filling nine slots: 0 to 6 are the bound
     * views, 7 is btnAdd and 8 is topView.
     */
    public DrawerRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DrawerRecordBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of LiveData slots that onFieldChange handles.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[8]
            );
        this.btnAdd.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (oms.mmc.centerservice.widget.BaseLoadView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 1);
        // Leaves only the 0x80 bit set, which passes every branch mask, so the first pass sets up
        // all views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x80 passes every branch mask in
                // executeBindings, so no pending change is skipped.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes a variable by its BindingIds id to the matching setter; an unknown id stores
            // nothing and returns false.
            if (BindingIds.vm == variableId) {
                setVm((DrawerRecordVM) variable);
            }
            else if (BindingIds.itemDecoration == variableId) {
                setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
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
    public void setVm(@Nullable DrawerRecordVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read and re-register all four LiveData values of the
            // new vm. Click listeners are not rewired, but they read mVm at click time, so they
            // act on the new vm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // 0x20 on its own reaches only the decoration branch.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.itemDecoration);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x40 reruns the 0xd1 branch, which re-reads the vm's list before passing the list
            // and the adapter to the RecyclerView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each PositionClickListener in the constructor; any id
        // other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                DrawerRecordVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read once into a local, so the null check and the call see the same
                // object. With no vm, the add click is dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.openRecordEditUI(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                DrawerRecordVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Tapping the VIP image passes the clicked view on to the vm.
                    vm.onVipBannerClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                DrawerRecordVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // The loading view's reload click reloads the record list, and the clicked
                    // view is not passed on.
                    vm.loadRecordList();
                }
                break;
            }
        }
    }
}
