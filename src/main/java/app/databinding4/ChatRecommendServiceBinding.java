/*
 * Declares the views of the recommended-service chat message layout and three bindable values: a
 * V2TIMMessage, a time string and a default icon. The setters are left abstract for a subclass
 * that performs the binding. The constructor only stores the view references it receives, in
 * parameter order. The static inflate and bind methods resolve the
 * im_binder_chat_message_recommend_service layout through ViewDataBinding and cast the result to
 * this type, using the default component from DataBindingUtil unless one is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

/**
 * 推荐老师服务消息
 */
public abstract class ChatRecommendServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTeacherView;

  @NonNull
  public final AppCompatTextView descUserView;

  @NonNull
  public final AppCompatImageView goIconTeacherView;

  @NonNull
  public final AppCompatTextView payUserView;

  @NonNull
  public final AppCompatTextView subTitleTeacherView;

  @NonNull
  public final AppCompatTextView subTitleUserView;

  @NonNull
  public final AppCompatImageView tagIconTeacherView;

  @NonNull
  public final AppCompatImageView tagIconUserView;

  @NonNull
  public final LinearLayoutCompat teacherLayout;

  @NonNull
  public final AppCompatTextView titleTeacherView;

  @NonNull
  public final AppCompatTextView titleUserView;

  @NonNull
  public final AppCompatTextView tvInvolved;

  @NonNull
  public final LinearLayoutCompat userLayout;

  @NonNull
  public final AppCompatTextView vATvTime;

  /**
   * These backing fields are read by the getters below; each holds null until assigned, since none
   * has an initializer.
   */
  public Integer mDefaultIcon;

  public V2TIMMessage mMessage;

  public String mTimeStr;

  public ChatRecommendServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descTeacherView, AppCompatTextView descUserView, AppCompatImageView goIconTeacherView,
      AppCompatTextView payUserView, AppCompatTextView subTitleTeacherView, AppCompatTextView subTitleUserView,
      AppCompatImageView tagIconTeacherView, AppCompatImageView tagIconUserView, LinearLayoutCompat teacherLayout,
      AppCompatTextView titleTeacherView, AppCompatTextView titleUserView, AppCompatTextView tvInvolved,
      LinearLayoutCompat userLayout, AppCompatTextView vATvTime) {
    // _localFieldCount is forwarded to ViewDataBinding unchanged; the remaining arguments fill the
    // @NonNull view fields, so each must be a view from the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.descTeacherView = descTeacherView;
    this.descUserView = descUserView;
    this.goIconTeacherView = goIconTeacherView;
    this.payUserView = payUserView;
    this.subTitleTeacherView = subTitleTeacherView;
    this.subTitleUserView = subTitleUserView;
    this.tagIconTeacherView = tagIconTeacherView;
    this.tagIconUserView = tagIconUserView;
    this.teacherLayout = teacherLayout;
    this.titleTeacherView = titleTeacherView;
    this.titleUserView = titleUserView;
    this.tvInvolved = tvInvolved;
    this.userLayout = userLayout;
    this.vATvTime = vATvTime;
  }

  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    // Returns the last stored message, which may be null; reading it does not touch the views.
    return mMessage;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static ChatRecommendServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent and attachToRoot false, because the component overload it
    // calls passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component; when attachToRoot is true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout
    // id; any other class would throw ClassCastException.
    return (ChatRecommendServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChatRecommendServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_service, null, false, component);
  }

  public static ChatRecommendServiceBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRecommendServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for view.
    return (ChatRecommendServiceBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_recommend_service);
  }
}
