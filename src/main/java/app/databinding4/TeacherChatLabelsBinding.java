/*
 * Binds a chat screen's status label and label list to a TeacherChatVm and a label adapter. The
 * vm's two LiveData values are observed in local slots 0 and 1; when either changes, onFieldChange
 * routes to a handler that sets bit 0x1 (labels) or 0x2 (user state). The setters add 0x4
 * (adapter) and 0x8 (vm), and invalidateAll sets 0x10. executeBindings clears the bits and
 * re-registers each LiveData it reads. It then styles the status text view from the current
 * ChatStatusInfo and hands the label list and adapter to the RecyclerView.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import oms.mmc.lib_im.status.ChatStatusInfo;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class TeacherChatLabelsBinding extends TeacherChatActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views are found by id at slots 3 to 8. Slots 0 to 2 are the root, the status text
        // and the label list, making up the 9 slots given to mapBindings.
        sViewsWithIds.put(R.id.flCalling, 3);
        sViewsWithIds.put(R.id.vBaseTopView, 4);
        sViewsWithIds.put(R.id.blockStatus, 5);
        sViewsWithIds.put(R.id.barrierTop, 6);
        sViewsWithIds.put(R.id.spaceCallingBottom, 7);
        sViewsWithIds.put(R.id.flChat, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public TeacherChatLabelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TeacherChatLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observation slots that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[7]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvLabels.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every mask in executeBindings includes, so
                // the first pass reads both LiveData values and fills every view.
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
        if (BR.labelAdapter == variableId) {
            setLabelAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.TeacherChatVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelAdapter(@Nullable ItemAdapter LabelAdapter) {
        this.mLabelAdapter = LabelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.labelAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.TeacherChatVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the indices passed to updateLiveDataRegistration: 0 for
        // the labels and 1 for the user state.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLabelsListData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeVmUserStateData((androidx.lifecycle.MutableLiveData<ChatStatusInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmLabelsListData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmLabelsListData, int fieldId) {
        // Only a whole-value change (BR._all) marks the labels dirty. Returning true tells the
        // framework that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUserStateData(androidx.lifecycle.MutableLiveData<ChatStatusInfo> VmUserStateData, int fieldId) {
        // Works like the labels handler but sets 0x2, which matches only the status block.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter labelAdapter = mLabelAdapter;
        oms.mmc.lib_im.vm.TeacherChatVm vm = mVm;
        android.graphics.drawable.Drawable vmUserStateDataValueStatusDrawable = null;
        androidx.lifecycle.LiveData vmLabelsListData = null;
        ChatStatusInfo vmUserStateDataValue = null;
        androidx.lifecycle.LiveData vmUserStateData = null;
        java.lang.String vmUserStateDataValueText = null;
        java.util.List vmLabelsListDataValue = null;
        android.graphics.drawable.Drawable vmUserStateDataValueBackgroundDrawable = null;
        int vmUserStateDataValueTextColor = 0;

        // 0x1f matches any dirty bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers labels, adapter, vm and invalidate-all. The user-state bit is excluded,
            // so a status change does not reload the list.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.labelsListData
                        vmLabelsListData = vm.getLabelsListData();
                    }
                    // Called even with null, so the previous vm's LiveData stops being observed
                    // and the new one, if any, starts. Observation only delivers changes once the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, vmLabelsListData);
                    if (vmLabelsListData != null) {
                        // read vm.labelsListData.getValue()
                        vmLabelsListDataValue = (java.util.List) vmLabelsListData.getValue();
                    }
            }
            // 0x1a covers user state, vm and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.userStateData
                        vmUserStateData = vm.getUserStateData();
                    }
                    updateLiveDataRegistration(1, vmUserStateData);
                    if (vmUserStateData != null) {
                        // read vm.userStateData.getValue()
                        vmUserStateDataValue = (ChatStatusInfo) vmUserStateData.getValue();
                    }


                    // With no status value the drawables and text stay null and the colour stays
                    // 0, which as an ARGB int is fully transparent.
                    if (vmUserStateDataValue != null) {
                        // read vm.userStateData.getValue().statusDrawable
                        vmUserStateDataValueStatusDrawable = vmUserStateDataValue.getStatusDrawable();
                        // read vm.userStateData.getValue().backgroundDrawable
                        vmUserStateDataValueBackgroundDrawable = vmUserStateDataValue.getBackgroundDrawable();
                        // read vm.userStateData.getValue().text
                        vmUserStateDataValueText = vmUserStateDataValue.getText();
                        // read vm.userStateData.getValue().textColor
                        vmUserStateDataValueTextColor = vmUserStateDataValue.getTextColor();
                    }
            }
        }
        // Uses the same mask as the read block, so these four setters only see values computed in
        // this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, vmUserStateDataValueBackgroundDrawable);
            TextViewBindingAdapter.setDrawableStart(this.mboundView1, vmUserStateDataValueStatusDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, vmUserStateDataValueText);
            this.mboundView1.setTextColor(vmUserStateDataValueTextColor);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Receives the adapter and the current list value. The list is null when the vm, its
            // LiveData or its value is null.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvLabels, labelAdapter, vmLabelsListDataValue, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
