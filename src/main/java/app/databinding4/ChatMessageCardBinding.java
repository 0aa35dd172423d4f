/*
 * Declares the views and bindable variables of the chat message card layout, and leaves each
 * setter abstract so that a concrete subclass stores the value and schedules a rebind. The static
 * inflate and bind methods build or attach an instance for that single layout resource through the
 * data binding library, and every overload ends at R.layout.im_binder_chat_message_card.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class ChatMessageCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vATvDes;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final ConstraintLayout vClPackageDetail;

  @Bindable
  public Integer mDefaultIcon;

  @Bindable
  public V2TIMMessage mMessage;

  @Bindable
  public String mTimeStr;

  /**
   * The views arrive already located by the subclass. This constructor stores them next to the
   * base state built from the component, the root and the count of observed fields.
   */
  public ChatMessageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvDes, AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
      ConstraintLayout vClPackageDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvDes = vATvDes;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vClPackageDetail = vClPackageDetail;
  }

  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static ChatMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ChatMessageCardBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ChatMessageCardBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_card, null, false, component);
  }

  @NonNull
  public static ChatMessageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is this card layout.
    return (ChatMessageCardBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_card);
  }
}
