/*
 * Binds a call screen whose view model exposes two network-state LiveData values, one for the user
 * and one for the anchor, each shown in its own status label. Setting the vm, or a change in
 * either LiveData, ORs a bit into dirtyFlags and requests a rebind. executeBindings takes the
 * bits, re-reads only the affected LiveData and writes the visibility, background, text and text
 * color of the matching label. The bits are 0x1 user state, 0x2 anchor state, 0x4 vm and 0x8 full
 * invalidate, which also starts the call animation. This class binds no value into any of the
 * other views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.IMCallingVM;

public class CallingBindingImpl extends CallFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These seventeen views, indices 4 to 20, are found by id; indices 0 to 3 (root, animation
        // view and the two status labels) are the ones whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.vBaseTopViewCall, 5);
        sViewsWithIds.put(R.id.ivAvatarUser, 6);
        sViewsWithIds.put(R.id.ivAvatarTeacher, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.tvTeacherName, 9);
        sViewsWithIds.put(R.id.barrierUserInfo, 10);
        sViewsWithIds.put(R.id.tvTimer, 11);
        sViewsWithIds.put(R.id.blockMessage, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.marqueeView, 14);
        sViewsWithIds.put(R.id.btnHangUp, 15);
        sViewsWithIds.put(R.id.btnMic, 16);
        sViewsWithIds.put(R.id.btnSpeaker, 17);
        sViewsWithIds.put(R.id.btnTimeAdd, 18);
        sViewsWithIds.put(R.id.blockTeacher, 19);
        sViewsWithIds.put(R.id.blockUser, 20);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userStatusView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView anchorStatusView;

    /**
     * -1 marks everything dirty until invalidateAll in the constructor replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public CallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest index used, 20, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public CallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 holds the user network state, slot 1 the anchor network state.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (oms.mmc.centerservice.widget.MarqueeViewSwitcher) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
            );
        this.ivAnimation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userStatusView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.userStatusView.setTag(null);
        this.anchorStatusView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.anchorStatusView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules finds all
        // views in place.
        invalidateAll();
    }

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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of 0xd, 0xe and 0xf, so this single bit re-runs every branch,
                // including the animation load that only 0x8 triggers.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists in this layout; any other id returns false.
        if (ViewKeys.vm == variableId) {
            setVm((IMCallingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable IMCallingVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new vm refreshes both labels and moves both
            // LiveData registrations to the new vm's data.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for the user state, 1 for
        // the anchor state.
        switch (localFieldId) {
            case 0 :
                return onChangeUserNetworkState((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.status.NetworkStatus>) object, fieldId);
            case 1 :
                return onChangeAnchorNetworkState((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.status.NetworkStatus>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserNetworkState(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.status.NetworkStatus> UserNetworkState, int fieldId) {
        // Only a whole-value change counts; other field ids return false and mark nothing.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnchorNetworkState(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.status.NetworkStatus> AnchorNetworkState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while the views are being updated stay
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in effect when the vm, its LiveData or the value is null: null
        // drawable and text, color 0 and a false visibility flag.
        androidx.lifecycle.LiveData<oms.mmc.lib_im.status.NetworkStatus> vmUserNetworkStateGetUserNetworkState = null;
        oms.mmc.lib_im.status.NetworkStatus vmUserNetworkStateValue = null;
        java.lang.String vmAnchorNetworkStateValueLabelText = null;
        androidx.lifecycle.LiveData<oms.mmc.lib_im.status.NetworkStatus> vmAnchorNetworkStateGetAnchorNetworkState = null;
        android.graphics.drawable.Drawable vmUserNetworkStateValueBackgroundDrawable = null;
        android.graphics.drawable.Drawable vmAnchorNetworkStateValueBackgroundDrawable = null;
        int vmAnchorNetworkStateValueTextColor = 0;
        boolean vmAnchorNetworkStateValueNotNull = false;
        int vmUserNetworkStateValueTextColor = 0;
        oms.mmc.lib_im.vm.IMCallingVM vm = this.mVm;
        java.lang.String vmUserNetworkStateValueLabelText = null;
        boolean vmUserNetworkStateValueNotNull = false;
        oms.mmc.lib_im.status.NetworkStatus vmAnchorNetworkStateValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a change to only the user state gives 0x1; 0x1 & 0xd is nonzero, so this
            // branch runs, while 0x1 & 0xe is zero, so the anchor label keeps its current look.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.userNetworkState
                        vmUserNetworkStateGetUserNetworkState = vm.getUserNetworkStateData();
                    }
                    // Called with null when vm is null, which drops the watch on an earlier vm's
                    // user state.
                    updateLiveDataRegistration(0, vmUserNetworkStateGetUserNetworkState);


                    if (vmUserNetworkStateGetUserNetworkState != null) {
                        // read vm.userNetworkState.getValue()
                        vmUserNetworkStateValue = vmUserNetworkStateGetUserNetworkState.getValue();
                    }


                    // the label is shown only while a state is present
                    vmUserNetworkStateValueNotNull = vmUserNetworkStateValue != null;
                    // Background, color and text all come from the same NetworkStatus object, so
                    // the three change together.
                    if (vmUserNetworkStateValue != null) {
                        // read vm.userNetworkState.getValue().getBackgroundDrawable()
                        vmUserNetworkStateValueBackgroundDrawable = vmUserNetworkStateValue.getBackgroundDrawable();
                        // read vm.userNetworkState.getValue().getTextColor()
                        vmUserNetworkStateValueTextColor = vmUserNetworkStateValue.getTextColor();
                        // read vm.userNetworkState.getValue().getLabelText()
                        vmUserNetworkStateValueLabelText = vmUserNetworkStateValue.getLabelText();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.anchorNetworkState
                        vmAnchorNetworkStateGetAnchorNetworkState = vm.getAnchorNetworkStateData();
                    }
                    // Same as slot 0, here for the anchor state.
                    updateLiveDataRegistration(1, vmAnchorNetworkStateGetAnchorNetworkState);


                    if (vmAnchorNetworkStateGetAnchorNetworkState != null) {
                        // read vm.anchorNetworkState.getValue()
                        vmAnchorNetworkStateValue = vmAnchorNetworkStateGetAnchorNetworkState.getValue();
                    }


                    // A null anchor state leaves background, text and color at their null and 0
                    // defaults.
                    if (vmAnchorNetworkStateValue != null) {
                        // read vm.anchorNetworkState.getValue().getTextColor()
                        vmAnchorNetworkStateValueTextColor = vmAnchorNetworkStateValue.getTextColor();
                        // read vm.anchorNetworkState.getValue().getBackgroundDrawable()
                        vmAnchorNetworkStateValueBackgroundDrawable = vmAnchorNetworkStateValue.getBackgroundDrawable();
                        // read vm.anchorNetworkState.getValue().getLabelText()
                        vmAnchorNetworkStateValueLabelText = vmAnchorNetworkStateValue.getLabelText();
                    }


                    // the label is shown only while a state is present
                    vmAnchorNetworkStateValueNotNull = vmAnchorNetworkStateValue != null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, so the animation file is not reloaded when a network
            // state changes.
            oms.mmc.centerservice.util.CommonBindingExt.svgaImageLoad(this.ivAnimation, "im_calling_animation.svga");
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null state the label gets the false visibility flag, a null background, null
            // text and color 0, which is fully transparent.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.userStatusView, vmUserNetworkStateValueNotNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userStatusView, vmUserNetworkStateValueBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userStatusView, vmUserNetworkStateValueLabelText);
            this.userStatusView.setTextColor(vmUserNetworkStateValueTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mirrors the user label with the anchor values; the two blocks are independent, so
            // one label can update while the other keeps its look.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.anchorStatusView, vmAnchorNetworkStateValueNotNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.anchorStatusView, vmAnchorNetworkStateValueBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anchorStatusView, vmAnchorNetworkStateValueLabelText);
            this.anchorStatusView.setTextColor(vmAnchorNetworkStateValueTextColor);
        }
    }
}
