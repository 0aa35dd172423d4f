/*
 * Binds a user-to-teacher chat screen to a UserChatVM. Seven LiveData values on the view model
 * drive the text, avatar and visibility of the header, call, intro and notice areas. Three click
 * listeners send taps back to the view model. Each LiveData is registered in its own observer
 * slot, 0 to 6. When one posts, onFieldChange turns the slot into a dirty bit from 0x1 to 0x40,
 * setVm sets 0x80 and invalidateAll sets 0x100. executeBindings takes and clears the bits under
 * the lock, re-reads only the LiveData whose own bit or 0x180 is set, then writes only the view
 * groups tied to those bits.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class UserChatBinding extends UserChatActivityBinding implements app.callback7.ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen views with no binding expression are found by id and placed in slots 24 to 37.
        // Slots 0 to 23 hold the root and the views located by their tags.
        sViewsWithIds.put(R.id.vClTop, 24);
        sViewsWithIds.put(R.id.vAIvTeacherBg, 25);
        sViewsWithIds.put(R.id.vBaseTopViewIntro, 26);
        sViewsWithIds.put(R.id.vATvTeacherStatus, 27);
        sViewsWithIds.put(R.id.appCompatTextView3, 28);
        sViewsWithIds.put(R.id.appCompatTextView, 29);
        sViewsWithIds.put(R.id.appCompatTextView4, 30);
        sViewsWithIds.put(R.id.vTagFlowLayoutIntro, 31);
        sViewsWithIds.put(R.id.teacher_intro_btn, 32);
        sViewsWithIds.put(R.id.vFlChat, 33);
        sViewsWithIds.put(R.id.drag_layout, 34);
        sViewsWithIds.put(R.id.pay_btn, 35);
        sViewsWithIds.put(R.id.vAIvCallBg, 36);
        sViewsWithIds.put(R.id.vATvCallPrice, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout callLayout;
    /**
     * The views declared here, rather than in the parent, are filled from slots 1, 7, 8, 9, 13,
     * 18, 21 and 22 in the second constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consultLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView freeLineView;
    @NonNull
    public final android.view.View freeLineDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView consultNumView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView consultTimeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView evaluateNumView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener foldClickListener;
    /**
     * The three listeners are built once in the constructor and are attached to their views only
     * in the full-refresh pass of executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener miniProClickListener;
    @Nullable
    public final android.view.View.OnClickListener careClickListener;

    /**
     * Bit map of pending work: 0x1 free line, 0x2 chat info, 0x4 follow message, 0x8 calling, 0x10
     * following, 0x20 notice, 0x40 show intro, 0x80 new vm, 0x100 full refresh. It is guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public UserChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots, indices 0 to 37, cover every view cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public UserChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 7 reserves one observer slot per LiveData, numbered 0 to 6 as in onFieldChange
            // and in the updateLiveDataRegistration calls.
            super(bindingComponent, root, 7
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (oms.mmc.centerservice.widget.MarqueeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (oms.mmc.centerservice.widget.MarqueeTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (oms.mmc.centerservice.widget.DragAnyLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.velviria.core.action.view.TagFlowLayout) bindings[31]
            );
        // Views found by their tags have the tag cleared once mapping is done.
        this.addWechatLayout.setTag(null);
        this.appCompatTextView5.setTag(null);
        this.callLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.callLayout.setTag(null);
        this.consultLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.consultLayout.setTag(null);
        this.arrowView = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.arrowView.setTag(null);
        this.freeLineView = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.freeLineView.setTag(null);
        this.freeLineDivider = (android.view.View) bindings[22];
        this.freeLineDivider.setTag(null);
        this.consultNumView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.consultNumView.setTag(null);
        this.consultTimeView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.consultTimeView.setTag(null);
        this.evaluateNumView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.evaluateNumView.setTag(null);
        this.noticeView.setTag(null);
        this.vAIvIntroIcon.setTag(null);
        this.vATvChatHelper.setTag(null);
        this.vATvFollowMsg.setTag(null);
        this.vATvIntroWorkTime.setTag(null);
        this.vATvTeacherCare.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vClCall.setTag(null);
        this.vClTeacherCare.setTag(null);
        this.vClTeacherIntro.setTag(null);
        this.vDragAnyLayout.setTag(null);
        this.vFlCall.setTag(null);
        this.vFlFold.setTag(null);
        this.vLlFreeLine.setTag(null);
        setRootTag(root);
        // listeners
        this.foldClickListener = new app.callback7.ItemClickListener(this, 3);
        this.miniProClickListener = new app.callback7.ItemClickListener(this, 1);
        this.careClickListener = new app.callback7.ItemClickListener(this, 2);
        // Must come after the listeners are built, because the full-refresh pass it schedules is
        // the one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone still reaches every section, because each section mask includes it.
                // For example, 0x100 & 0x188 = 0x100.
                mDirtyFlags = 0x100L;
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
        if (BR.vm == variableId) {
            // A value that is not a UserChatVM throws ClassCastException. Any other variable id
            // returns false.
            setVm((oms.mmc.lib_im.vm.UserChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.UserChatVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Every LiveData section tests a mask that contains 0x80. A new view model therefore
            // re-reads all seven LiveData and moves each observer slot onto the new model's
            // objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ids passed to updateLiveDataRegistration. A slot outside 0 to 6
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onFreeLineChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChatInfoChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.UserChatInfoBean>) object, fieldId);
            case 2 :
                return onTeacherFollowMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onIsCallingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTeacherIsFollowChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onNoticeMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onIsShowIntroChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, which drives the free-line text and its divider.
     */
    public final boolean onFreeLineChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveFreeLine, int fieldId) {
        // Only a whole-value change (BR._all) counts here. Returning true makes the base class
        // request a rebind, and false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the chat info bean, sets 0x2. This bit drives the intro text, avatar, stats and the
     * office-anchor visibility pair.
     */
    public final boolean onChatInfoChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.UserChatInfoBean> LiveChatInfoBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which is used only for the follow message text.
     */
    public final boolean onTeacherFollowMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveTeacherFollowMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which drives the group of views switched by the calling state.
     */
    public final boolean onIsCallingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsCalling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which controls only the visibility of the care button.
     */
    public final boolean onTeacherIsFollowChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveTeacherIsFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20 for the notice text and its visibleForTextEmpty call.
     */
    public final boolean onNoticeMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveNoticeMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which switches the arrow drawable and the intro and care panels.
     */
    public final boolean onIsShowIntroChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a LiveData change that arrives
            // mid-pass set a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> liveFreeLine = null;
        androidx.lifecycle.LiveData<java.lang.String> liveNoticeMsg = null;
        java.lang.String liveNoticeMsgGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> liveTeacherFollowMsg = null;
        java.lang.String liveTeacherFollowMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.UserChatInfoBean> liveChatInfoBean = null;
        oms.mmc.lib_im.bean.UserChatInfoBean liveChatInfoBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveIsCalling = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveTeacherIsFollow = null;
        java.lang.Boolean liveTeacherIsFollowJavaLangObjectFalse = null;
        // Read once per pass. With a null vm every LiveData below stays null and its slot is
        // unregistered. The views then receive defaults: null text and false flags.
        oms.mmc.lib_im.vm.UserChatVM vm = this.mVm;
        java.lang.String introduction = null;
        java.lang.String consultTime = null;
        java.lang.String consultNum = null;
        java.lang.String practiceTime = null;
        java.lang.String evaluateNum = null;
        java.lang.String avatar = null;
        boolean officeAnchor = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveIsShowIntro = null;
        java.lang.Boolean liveIsShowIntroGetValue = null;
        java.lang.Boolean liveIsCallingJavaLangObjectFalse = null;
        java.lang.String liveFreeLineGetValue = null;
        // safeUnbox(vm.liveIsCalling.getValue())
        boolean mVmIsCallinglayoutTrue = false;
        // !safeUnbox(vm.liveIsCalling.getValue())
        boolean mVmIsCallinglayoutFalse = false;
        // !vm.liveChatInfoBean.getValue().isOfficeAnchor()
        boolean mVmLiveChatInfoBeanNotOfficeAnchor = false;
        // !safeUnbox(vm.liveTeacherIsFollow.getValue())
        boolean mVmIsTeacherFollowFalse = false;
        // safeUnbox(vm.liveIsShowIntro.getValue())
        boolean mVmIsShowIntro = false;
        android.graphics.drawable.Drawable arrowDrawable = null;
        // 0x1ff is the union of all nine bits. Each inner section then tests its own bit together
        // with 0x180, which stands for a new vm or a full refresh.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: a free-line post alone gives 0x1. 0x1 & 0x181 is nonzero, but 0x1 & 0x182
            // is 0, so chat info is neither re-read nor rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.liveFreeLineStr
                        liveFreeLine = vm.getLiveFreeLineStr();
                    }
                    // Moves observer slot 0 onto the current LiveData and drops the previous one.
                    // A null argument only drops it.
                    updateLiveDataRegistration(0, liveFreeLine);

                    if (liveFreeLine != null) {
                        // read vm.liveFreeLineStr.getValue()
                        liveFreeLineGetValue = liveFreeLine.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.liveChatInfoBean
                        liveChatInfoBean = vm.getLiveChatInfoBean();
                    }
                    // Registering even when the bean is unchanged keeps slot 1 pointing at
                    // whichever LiveData the current vm exposes.
                    updateLiveDataRegistration(1, liveChatInfoBean);

                    if (liveChatInfoBean != null) {
                        // read vm.liveChatInfoBean.getValue()
                        liveChatInfoBeanGetValue = liveChatInfoBean.getValue();
                    }


                // With no bean every field stays null and officeAnchor stays false, so
                // mVmLiveChatInfoBeanNotOfficeAnchor becomes true.
                if (liveChatInfoBeanGetValue != null) {
                    // read vm.liveChatInfoBean.getValue().getConsult_time()
                    consultTime = liveChatInfoBeanGetValue.getConsult_time();
                    // read vm.liveChatInfoBean.getValue().isOfficeAnchor()
                    officeAnchor = liveChatInfoBeanGetValue.isOfficeAnchor();
                    // read vm.liveChatInfoBean.getValue().getConsult_num()
                    consultNum = liveChatInfoBeanGetValue.getConsult_num();
                    // read vm.liveChatInfoBean.getValue().getPractice_time()
                    practiceTime = liveChatInfoBeanGetValue.getPractice_time();
                    // read vm.liveChatInfoBean.getValue().getEvaluate_num()
                    evaluateNum = liveChatInfoBeanGetValue.getEvaluate_num();
                    // read vm.liveChatInfoBean.getValue().getAvatar()
                    avatar = liveChatInfoBeanGetValue.getAvatar();
                    // read vm.liveChatInfoBean.getValue().getIntroduction()
                    introduction = liveChatInfoBeanGetValue.getIntroduction();
                }
            // read !vm.liveChatInfoBean.getValue().isOfficeAnchor()
            mVmLiveChatInfoBeanNotOfficeAnchor = !officeAnchor;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.liveTeacherFollowMsg
                        liveTeacherFollowMsg = vm.getLiveTeacherFollowMsg();
                    }
                    // Slot 2 follows the follow-message LiveData, so a post there sets only 0x4.
                    updateLiveDataRegistration(2, liveTeacherFollowMsg);

                    if (liveTeacherFollowMsg != null) {
                        // read vm.liveTeacherFollowMsg.getValue()
                        liveTeacherFollowMsgGetValue = liveTeacherFollowMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.liveIsCalling
                        liveIsCalling = vm.getLiveIsCalling();
                    }
                    updateLiveDataRegistration(3, liveIsCalling);
            // A null LiveData or a null value leaves the Boolean null. safeUnbox turns null into
            // false, so the screen is treated as not calling.
            if (liveIsCalling != null) {
                // read vm.liveIsCalling.getValue()
                liveIsCallingJavaLangObjectFalse = liveIsCalling.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsCalling.getValue())
                mVmIsCallinglayoutTrue = androidx.databinding.ViewDataBinding.safeUnbox(liveIsCallingJavaLangObjectFalse);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsCalling.getValue()))
                mVmIsCallinglayoutFalse = androidx.databinding.ViewDataBinding.safeUnbox(!mVmIsCallinglayoutTrue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.liveTeacherIsFollow
                        liveTeacherIsFollow = vm.getLiveTeacherIsFollow();
                    }
                    updateLiveDataRegistration(4, liveTeacherIsFollow);
            // The same null handling applies: an unknown follow state unboxes to false, which
            // makes mVmIsTeacherFollowFalse true.
            if (liveTeacherIsFollow != null) {
                // read vm.liveTeacherIsFollow.getValue()
                liveTeacherIsFollowJavaLangObjectFalse = liveTeacherIsFollow.getValue();
            }


                // read !(androidx.databinding.ViewDataBinding.safeUnbox(vm.liveTeacherIsFollow.getValue()))
                mVmIsTeacherFollowFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(liveTeacherIsFollowJavaLangObjectFalse));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.liveNoticeMsg
                        liveNoticeMsg = vm.getLiveNoticeMsg();
                    }
                    // Slot 5 follows the notice LiveData, so a post there sets only 0x20.
                    updateLiveDataRegistration(5, liveNoticeMsg);

                    if (liveNoticeMsg != null) {
                        // read vm.liveNoticeMsg.getValue()
                        liveNoticeMsgGetValue = liveNoticeMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.liveIsShowIntro
                        liveIsShowIntro = vm.getLiveIsShowIntro();
                    }
                    updateLiveDataRegistration(6, liveIsShowIntro);

                    if (liveIsShowIntro != null) {
                        // read vm.liveIsShowIntro.getValue()
                        liveIsShowIntroGetValue = liveIsShowIntro.getValue();
                    }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsShowIntro.getValue())
            mVmIsShowIntro = androidx.databinding.ViewDataBinding.safeUnbox(liveIsShowIntroGetValue);
            // Only the local snapshot records the branch: 0x400 when the intro is shown and 0x200
            // when it is hidden.
            if ((dirtyFlags & 0x1c0L) != 0) {
                // The same flag picks the arrow drawable: service_icon_view_up when the intro is
                // shown and service_icon_view_down otherwise, resolved with arrowView's context.
                if (mVmIsShowIntro) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read safeUnbox(vm.liveIsShowIntro.getValue()) ? @drawable/service_icon_view_up : @drawable/service_icon_view_down
            arrowDrawable = (mVmIsShowIntro) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowView.getContext(), R.drawable.service_icon_view_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowView.getContext(), R.drawable.service_icon_view_down));
            }
        }
        // Chat info writes. officeAnchor goes to addWechatLayout and its negation to
        // consultLayout, so exactly one of the two receives true. For example, a null bean gives
        // false to addWechatLayout and true to consultLayout.
        if ((dirtyFlags & 0x182L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.addWechatLayout, officeAnchor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView5, introduction);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.consultLayout, mVmLiveChatInfoBeanNotOfficeAnchor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consultNumView, consultNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consultTimeView, consultTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumView, evaluateNum);
            oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.vAIvIntroIcon, avatar, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvIntroWorkTime, practiceTime);
        }
        // Calling-state writes. vFlCall receives mVmIsCallinglayoutTrue and the other five views
        // receive its negation, so isCalling true passes true only to vFlCall and false to the
        // rest.
        if ((dirtyFlags & 0x188L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.callLayout, mVmIsCallinglayoutFalse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.arrowView, mVmIsCallinglayoutFalse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vClCall, mVmIsCallinglayoutFalse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vDragAnyLayout, mVmIsCallinglayoutFalse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vFlCall, mVmIsCallinglayoutTrue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vLlFreeLine, mVmIsCallinglayoutFalse);
        }
        // Intro toggle writes: the arrow drawable, plus the same flag for the care and intro
        // panels.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowDrawable);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vClTeacherCare, mVmIsShowIntro);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vClTeacherIntro, mVmIsShowIntro);
        }
        // The free-line value, including null, is handed to the text view and to
        // visibleForTextEmpty for both that view and its divider.
        if ((dirtyFlags & 0x181L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.freeLineView, liveFreeLineGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeLineView, liveFreeLineGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.freeLineDivider, liveFreeLineGetValue);
        }
        // Runs only on a full refresh, because the listeners and shape arguments never change.
        // setVm alone (0x80) does not reach this block.
        if ((dirtyFlags & 0x100L) != 0) {

            // The listeners reach the view model only at click time, so a vm set later still
            // receives taps without the listeners being attached again.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.noticeView, this.miniProClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.setBindShapeBg(this.vATvChatHelper, null, null, 4.0F, 0.5F, null, "#FC9830");
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vATvTeacherCare, this.careClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vFlFold, this.foldClickListener);
        }
        // Notice writes. The same string goes to visibleForTextEmpty and to the text.
        if ((dirtyFlags & 0x1a0L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.noticeView, liveNoticeMsgGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeView, liveNoticeMsgGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Only the follow message changes this text, so the bits 0x4, 0x80 or 0x100 trigger
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvFollowMsg, liveTeacherFollowMsgGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The care button receives true when the follow state is false or unknown.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vATvTeacherCare, mVmIsTeacherFollowFalse);
        }
    }
    /**
     * Dispatches on the source id given to each ItemClickListener in the constructor. Id 1 calls
     * goToMiniPro, 2 calls careTeacher and 3 calls dealFold; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mVm is read at click time rather than captured when the listeners were built, so the
        // current view model gets the call.
        oms.mmc.lib_im.vm.UserChatVM vm = this.mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // vm.goToMiniPro()
                vmJavaLangObjectNull = (vm) != (null);
                // A tap while no view model is set is ignored, and the same check guards the other
                // two cases.
                if (vmJavaLangObjectNull) {


                    vm.goToMiniPro();
                }
                break;
            }
            case 2: {
                // vm.careTeacher()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.careTeacher();
                }
                break;
            }
            case 3: {
                // vm.dealFold()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.dealFold();
                }
                break;
            }
        }
    }
}
