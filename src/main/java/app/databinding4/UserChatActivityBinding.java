/*
 * Declares the abstract binding for the im_activity_user_chat layout. It holds final references to
 * the layout's views: text views, image views, marquee text, frame and constraint containers, a
 * drag layout, a tag flow layout, a load view and a top bar. It has one bound variable, a
 * UserChatVM. The static inflate and bind methods all go through ViewDataBinding with the default
 * DataBindingUtil component and cast the result to this type. The concrete subclass they return
 * implements setVm, which fills mVm. getVm only returns what was stored. The field names follow
 * the view ids in the layout, so renaming an id changes the matching field name.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.DragAnyLayout;
import oms.mmc.centerservice.widget.MarqueeTextView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserChatVM;

public abstract class UserChatActivityBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so it keeps pointing at the view
     * found when the layout was bound.
     */
    public final LinearLayoutCompat addWechatLayout;

    public final AppCompatTextView appCompatTextView;

    public final AppCompatTextView appCompatTextView3;

    public final AppCompatTextView appCompatTextView4;

    public final AppCompatTextView appCompatTextView5;

    public final LinearLayoutCompat dragLayout;

    public final MarqueeTextView noticeView;

    public final AppCompatTextView payBtn;

    public final AppCompatTextView teacherIntroBtn;

    public final AppCompatImageView vAIvCallBg;

    public final AppCompatImageView vAIvIntroIcon;

    public final AppCompatImageView vAIvTeacherBg;

    public final AppCompatTextView vATvCallPrice;

    public final AppCompatTextView vATvChatHelper;

    public final MarqueeTextView vATvFollowMsg;

    public final AppCompatTextView vATvIntroWorkTime;

    public final AppCompatTextView vATvTeacherCare;

    public final AppCompatTextView vATvTeacherStatus;

    public final BaseLoadView vBaseLoadView;

    public final BaseTopView vBaseTopViewIntro;

    public final ConstraintLayout vClCall;

    public final FrameLayout vClTeacherCare;

    public final ConstraintLayout vClTeacherIntro;

    public final ConstraintLayout vClTop;

    public final DragAnyLayout vDragAnyLayout;

    public final FrameLayout vFlCall;

    public final FrameLayout vFlChat;

    public final FrameLayout vFlFold;

    public final LinearLayoutCompat vLlFreeLine;

    public final TagFlowLayout vTagFlowLayoutIntro;

    /**
     * Stays null until setVm is called on the concrete subclass, and getVm returns it unchanged.
     */
    public UserChatVM mVm;

    /**
     * The subclass passes the views in exactly this parameter order, so adding or moving a view
     * changes this signature and every call to it. localFieldCount is the number of observed slots
     * the subclass uses.
     */
    public UserChatActivityBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat addWechatLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayoutCompat dragLayout, MarqueeTextView noticeView, AppCompatTextView payBtn, AppCompatTextView teacherIntroBtn, AppCompatImageView vAIvCallBg, AppCompatImageView vAIvIntroIcon, AppCompatImageView vAIvTeacherBg, AppCompatTextView vATvCallPrice, AppCompatTextView vATvChatHelper, MarqueeTextView vATvFollowMsg, AppCompatTextView vATvIntroWorkTime, AppCompatTextView vATvTeacherCare, AppCompatTextView vATvTeacherStatus, BaseLoadView vBaseLoadView, BaseTopView vBaseTopViewIntro, ConstraintLayout vClCall, FrameLayout vClTeacherCare, ConstraintLayout vClTeacherIntro, ConstraintLayout vClTop, DragAnyLayout vDragAnyLayout, FrameLayout vFlCall, FrameLayout vFlChat, FrameLayout vFlFold, LinearLayoutCompat vLlFreeLine, TagFlowLayout vTagFlowLayoutIntro) {
        // The base class must be set up before the view fields are assigned, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.addWechatLayout = addWechatLayout;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.dragLayout = dragLayout;
        this.noticeView = noticeView;
        this.payBtn = payBtn;
        this.teacherIntroBtn = teacherIntroBtn;
        this.vAIvCallBg = vAIvCallBg;
        this.vAIvIntroIcon = vAIvIntroIcon;
        this.vAIvTeacherBg = vAIvTeacherBg;
        this.vATvCallPrice = vATvCallPrice;
        this.vATvChatHelper = vATvChatHelper;
        this.vATvFollowMsg = vATvFollowMsg;
        this.vATvIntroWorkTime = vATvIntroWorkTime;
        this.vATvTeacherCare = vATvTeacherCare;
        this.vATvTeacherStatus = vATvTeacherStatus;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopViewIntro = vBaseTopViewIntro;
        this.vClCall = vClCall;
        this.vClTeacherCare = vClTeacherCare;
        this.vClTeacherIntro = vClTeacherIntro;
        this.vClTop = vClTop;
        this.vDragAnyLayout = vDragAnyLayout;
        this.vFlCall = vFlCall;
        this.vFlChat = vFlChat;
        this.vFlFold = vFlFold;
        this.vLlFreeLine = vLlFreeLine;
        this.vTagFlowLayoutIntro = vTagFlowLayoutIntro;
    }

    /**
     * Implemented by the subclass, which stores the vm and schedules a rebind.
     */
    public abstract void setVm(UserChatVM vm);

    public UserChatVM getVm() {
        return this.mVm;
    }

    public static UserChatActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserChatActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the data binding mapper returns this type for the layout id.
        return (UserChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_user_chat, root, attachToRoot, component);
    }

    public static UserChatActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserChatActivityBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attach, the root's XML layout params are not applied until the
        // view is added to a container.
        return (UserChatActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_user_chat, null, false, component);
    }

    public static UserChatActivityBinding bind(View view) {
        // Uses the default component, so custom binding adapters have to be registered there to
        // take effect.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserChatActivityBinding bind(View view, Object component) {
        // The view must be the root of an already inflated im_activity_user_chat layout.
        return (UserChatActivityBinding) ViewDataBinding.bind(component, view, R.layout.im_activity_user_chat);
    }
}
