/*
 * Concrete binding for the totem-card layout that keeps the title, the vTvGo text and the scroll
 * and detail panes in step with three Boolean LiveData on a ToolTotemVM. setVm stores the model
 * and sets its dirty bit. executeBindings then re-reads each LiveData, re-registers it as local
 * field 0, 1 or 2, and updates only the views whose bits are set. Later LiveData changes come back
 * through onFieldChange, which sets the matching bit so the next pass refreshes just that part.
 * The pending bits live in mDirtyFlags and are swapped out under a lock at the start of each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolTotemVM;

public class TotemCardBinding extends FragmentToolTotemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to their slots in the 19-entry bindings
     * array. Slots 0 to 4 hold the root, the scroll view, two TextViews and the detail frame,
     * which the constructor assigns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClCard, 5);
        sViewsWithIds.put(R.id.vTotemChooseView1, 6);
        sViewsWithIds.put(R.id.vTotemChooseView2, 7);
        sViewsWithIds.put(R.id.vTotemChooseView3, 8);
        sViewsWithIds.put(R.id.vTotemChooseView4, 9);
        sViewsWithIds.put(R.id.vTotemChooseView5, 10);
        sViewsWithIds.put(R.id.vTotemChooseView6, 11);
        sViewsWithIds.put(R.id.vTotemChooseView7, 12);
        sViewsWithIds.put(R.id.vTotemChooseView8, 13);
        sViewsWithIds.put(R.id.vTotemChooseView9, 14);
        sViewsWithIds.put(R.id.vTotemChooseView10, 15);
        sViewsWithIds.put(R.id.vTotemChooseView11, 16);
        sViewsWithIds.put(R.id.vTotemChooseView12, 17);
        sViewsWithIds.put(R.id.vTotemChooseView13, 18);
    }
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final NestedScrollView scrollRoot;
    // bits: 0x1 isEndAnim, 0x2 canSeeDetail, 0x4 showDetail, 0x8 vm, 0x10 rebind all
    public long mDirtyFlags = -1L;

    public TotemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 19 slots from the layout's tagged views plus the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TotemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three LiveData registrations in
        // executeBindings. Following the slot map, the choose views are passed in the order 1, 10
        // to 13, then 2 to 9 (slots 6, 15 to 18, then 7 to 14).
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[6]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[15]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[16]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[17]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[18]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[7]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[8]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[9]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[10]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[11]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[12]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[13]
            , (oms.mmc.liba_power.widget.TotemChooseView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollRoot.setTag(null);
        this.vFlDetail.setTag(null);
        this.vTvGo.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        // This forces the first pass to run every block, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings (0x19,
                // 0x1a, 0x1c), so any pending bit it overwrites is covered anyway.
                mDirtyFlags = 0x10L;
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
        // vm is the only variable this layout has; any other id returns false, so the caller knows
        // nothing was applied.
        if (BR.vm == variableId) {
            setVm((ToolTotemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ToolTotemVM Vm) {
        // mVm is inherited. Setting 0x8 makes all three blocks of the next pass fetch the LiveData
        // from the new model, and notifyPropertyChanged tells listeners on this binding about the
        // change.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is end-anim, 1 is
        // can-see-detail and 2 is show-detail. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEndAnim((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCanSeeDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsEndAnim(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsEndAnim, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCanSeeDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanSeeDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowDetail, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false, so a missing model or LiveData yields false;
        // safeUnbox also turns a null Boolean into false.
        LiveData<Boolean> vmIsEndAnim = null;
        LiveData<Boolean> vmShowDetail = null;
        LiveData<Boolean> vmCanSeeDetail = null;
        String vTvTitleAndroidStringLjToolTotemQutCardEndVTvTitleAndroidStringLjToolTotemQutCardIng = null;
        ToolTotemVM vm = mVm;
        boolean vmIsEndAnimGetValue = false;
        boolean vShowDetailBoolConvFalse = false;
        boolean vmShowDetailGetValue = false;
        boolean vmCanSeeDetailGetValue = false;

        // 0x19 combines full rebind (0x10), new model (0x8) and end-anim change (0x1). For
        // example, a change only to the show-detail LiveData sets 0x4, so this block and the 0x1a
        // block are skipped and their views stay as they were.
        if (((dirtyFlags & 0x19L) != 0)) {

                // If vm is null, vmIsEndAnim stays null, and the registration below drops any
                // observer left over from an earlier model.
                if (vm != null) {
                    vmIsEndAnim = vm.getLiveIsEndAnim();
                }
                // The observer is only attached while a lifecycle owner is set on the binding;
                // without one, LiveData changes never reach onFieldChange.
                updateLiveDataRegistration(0, vmIsEndAnim);


                if (vmIsEndAnim != null) {
                    vmIsEndAnimGetValue = safeUnbox(vmIsEndAnim.getValue());
                }

            // 0x40 or 0x20 is ORed into the local copy only, recording which title branch this
            // pass took; mDirtyFlags is not touched.
            if((dirtyFlags & 0x19L) != 0) {
                if(vmIsEndAnimGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // title text depends on whether the card animation has finished
                vTvTitleAndroidStringLjToolTotemQutCardEndVTvTitleAndroidStringLjToolTotemQutCardIng = ((vmIsEndAnimGetValue) ? (vTvTitle.getResources().getString(R.string.lj_tool_totem_qut_card_end)) : (vTvTitle.getResources().getString(R.string.lj_tool_totem_qut_card_ing)));
        }
        // 0x1a is 0x10, 0x8 and 0x2 combined, so this block runs on a full rebind, a new model or
        // a can-see-detail change.
        if (((dirtyFlags & 0x1aL) != 0)) {

                if (vm != null) {
                    vmCanSeeDetail = vm.getLiveIsCanSeeDetail();
                }
                updateLiveDataRegistration(1, vmCanSeeDetail);


                if (vmCanSeeDetail != null) {
                    vmCanSeeDetailGetValue = safeUnbox(vmCanSeeDetail.getValue());
                }
        }
        // 0x1c is 0x10, 0x8 and 0x4 combined, so this block runs on a full rebind, a new model or
        // a show-detail change.
        if (((dirtyFlags & 0x1cL) != 0)) {

                if (vm != null) {
                    vmShowDetail = vm.getLiveIsShowDetail();
                }
                updateLiveDataRegistration(2, vmShowDetail);


                if (vmShowDetail != null) {
                    vmShowDetailGetValue = safeUnbox(vmShowDetail.getValue());
                }


                // The negation gives scrollRoot the opposite flag to vFlDetail. For example,
                // show-detail true passes false for scrollRoot and true for vFlDetail.
                vShowDetailBoolConvFalse = safeUnbox(!vmShowDetailGetValue);
        }
        // View updates come after all the reads, so each view is touched at most once per pass
        // with the values computed above.
        if ((dirtyFlags & 0x1cL) != 0) {

            CommonBindingExt.visible(this.scrollRoot, vShowDetailBoolConvFalse);
            CommonBindingExt.visible(this.vFlDetail, vmShowDetailGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CommonBindingExt.visible(this.vTvGo, vmCanSeeDetailGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title is the end or in-progress string chosen above, passed with the end-tip
            // string and a color resource. With no model or no end-anim LiveData, the in-progress
            // string is used.
            CommonBindingExt.setMultiTextColor(this.vTvTitle, vTvTitleAndroidStringLjToolTotemQutCardEndVTvTitleAndroidStringLjToolTotemQutCardIng, this.vTvTitle.getResources().getString(R.string.lj_tool_totem_qut_card_end_tip), getColorFromResource(this.vTvTitle, R.color.lj_service_color_ff5e5e), null, null, null, null, null);
        }
    }
}
