/*
 * Holds the bound views of the recommend-gift chat message layout, a teacher-side group and a
 * user-side group, together with three bound variables: a default icon, an instant-messaging
 * message and a time string. The setters for those variables have no body here, so a concrete
 * subclass decides how each value reaches the views, while the getters just return the stored
 * fields. Every inflate and bind overload targets the same layout resource. The overloads without
 * a component argument delegate to their counterparts with DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class ChatRecommendGiftBinding extends ViewDataBinding {
  public final AppCompatTextView descTeacherView;

  public final AppCompatTextView descUserView;

  public final AppCompatImageView goIconTeacherView;

  public final AppCompatImageView iconTeacherView;

  public final AppCompatImageView iconUserView;

  public final AppCompatTextView payUserView;

  public final ConstraintLayout teacherLayout;

  public final AppCompatTextView titleTeacherView;

  public final AppCompatTextView titleUserView;

  public final AppCompatTextView tvInvolved;

  public final ConstraintLayout userLayout;

  public final AppCompatTextView vATvTime;

  /**
   * Boxed Integer, so it can be null; getDefaultIcon returns it without unboxing, and callers that
   * unbox it must allow for null.
   */
  public Integer mDefaultIcon;

  public V2TIMMessage mMessage;

  public String mTimeStr;

  public ChatRecommendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descTeacherView, AppCompatTextView descUserView,
      AppCompatImageView goIconTeacherView, AppCompatImageView iconTeacherView,
      AppCompatImageView iconUserView, AppCompatTextView payUserView,
      ConstraintLayout teacherLayout, AppCompatTextView titleTeacherView,
      AppCompatTextView titleUserView, AppCompatTextView tvInvolved,
      ConstraintLayout userLayout, AppCompatTextView vATvTime) {
    // The local field count tells the base class how many observable fields the subclass may
    // register for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.descTeacherView = descTeacherView;
    this.descUserView = descUserView;
    this.goIconTeacherView = goIconTeacherView;
    this.iconTeacherView = iconTeacherView;
    this.iconUserView = iconUserView;
    this.payUserView = payUserView;
    this.teacherLayout = teacherLayout;
    this.titleTeacherView = titleTeacherView;
    this.titleUserView = titleUserView;
    this.tvInvolved = tvInvolved;
    this.userLayout = userLayout;
    this.vATvTime = vATvTime;
  }

  /**
   * Declared without a body, so the effect of setting the icon depends entirely on the concrete
   * subclass.
   */
  public abstract void setDefaultIcon(Integer defaultIcon);

  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public abstract void setMessage(V2TIMMessage message);

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setTimeStr(String timeStr);

  public String getTimeStr() {
    return mTimeStr;
  }

  public static ChatRecommendGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRecommendGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal both inflates the layout and builds its binding; the cast relies on the
    // generated binding for this layout being of this type.
    return (ChatRecommendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_gift, root, attachToRoot, component);
  }

  public static ChatRecommendGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRecommendGiftBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns the view detached and without parent-derived
    // layout parameters, so the caller must add it to a container.
    return (ChatRecommendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_gift, null, false, component);
  }

  public static ChatRecommendGiftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRecommendGiftBinding bind(View view, Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ChatRecommendGiftBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_recommend_gift);
  }
}
