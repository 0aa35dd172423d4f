/*
 * Connects the im_binder_chat_message_package layout to seven typed view fields and two bindable
 * values, isSelf and timeStr. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, so a caller
 * either builds fresh views or wraps a root that already exists. The setters are abstract, and a
 * concrete subclass must store values into mIsSelf and mTimeStr and push them to the views. The
 * getters here only read those fields back.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ChatMessagePackageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vATvDes;

  @NonNull
  public final AppCompatTextView vATvRecommendDes;

  @NonNull
  public final AppCompatTextView vATvRecommendTitle;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final ConstraintLayout vClPackageDetail;

  @NonNull
  public final ConstraintLayout vClPackageRecommend;

  /**
   * Holds the value most recently stored by a subclass's setIsSelf, and is returned unchanged by
   * getIsSelf. It stays null until a setter writes it.
   */
  public Boolean mIsSelf;

  /**
   * Holds the time text that getTimeStr returns. It is null until setTimeStr stores a value.
   */
  public String mTimeStr;

  /**
   * Receives views the caller has already found and stores each one as given. The first three
   * arguments go straight to ViewDataBinding, so the local field count must match the number of
   * fields the subclass observes.
   */
  public ChatMessagePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvDes, AppCompatTextView vATvRecommendDes,
      AppCompatTextView vATvRecommendTitle, AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
      ConstraintLayout vClPackageDetail, ConstraintLayout vClPackageRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvDes = vATvDes;
    this.vATvRecommendDes = vATvRecommendDes;
    this.vATvRecommendTitle = vATvRecommendTitle;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vClPackageDetail = vClPackageDetail;
    this.vClPackageRecommend = vClPackageRecommend;
  }

  /**
   * The concrete binding decides how a new isSelf value reaches the views and when they refresh.
   */
  public abstract void setIsSelf(@Nullable Boolean isSelf);

  @Nullable
  public Boolean getIsSelf() {
    return mIsSelf;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static ChatMessagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload, which fixes
    // the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMessagePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatMessagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_package, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatMessagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the inflated tree is returned on its own and is
    // added to no ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_package, null, false, component);
  }

  public static ChatMessagePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessagePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from im_binder_chat_message_package, because
    // ViewDataBinding.bind picks the binding class from the layout id.
    return (ChatMessagePackageBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_package);
  }
}
