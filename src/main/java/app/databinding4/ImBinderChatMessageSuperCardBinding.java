/*
 * Holds the views of a chat-message card: four text views and a ConstraintLayout. It also declares
 * three bindable values, a V2TIMMessage, a time string and a default icon resource id. Callers get
 * an instance from inflate or bind, and both resolve to the card's layout id. The abstract setters
 * belong to a concrete subclass that stores each value in the matching m-field, and the getters
 * here only read those fields back.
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

public abstract class ImBinderChatMessageSuperCardBinding extends ViewDataBinding {
  @Bindable
  public V2TIMMessage mMessage;

  @Bindable
  public String mTimeStr;

  @Bindable
  public Integer mDefaultIcon;

  @NonNull
  public final AppCompatTextView tvInvolved;

  @NonNull
  public final AppCompatTextView vATvDes;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final ConstraintLayout vClPackageDetail;

  /**
   * The views arrive already found by the caller. localFieldCount passes to ViewDataBinding
   * unchanged and sizes the observable fields it tracks.
   */
  public ImBinderChatMessageSuperCardBinding(@Nullable Object _bindingComponent,
      @NonNull View root, int localFieldCount, AppCompatTextView tvInvolved,
      AppCompatTextView vATvDes, AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
      ConstraintLayout vClPackageDetail) {
    super(_bindingComponent, root, localFieldCount);
    this.tvInvolved = tvInvolved;
    this.vATvDes = vATvDes;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vClPackageDetail = vClPackageDetail;
  }

  /**
   * The concrete binding decides how the icon id is stored and applied. getDefaultIcon only
   * returns mDefaultIcon, so it reflects whatever that implementation wrote.
   */
  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  /**
   * A null message is accepted. Until a message is set, getMessage returns null.
   */
  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  /**
   * Uses the default DataBindingComponent, which stays null unless
   * DataBindingUtil.setDefaultComponent has been called.
   */
  @NonNull
  public static ImBinderChatMessageSuperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImBinderChatMessageSuperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImBinderChatMessageSuperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal inflates the card layout and returns the
    // binding mapped to that layout id.
    return ViewDataBinding.<ImBinderChatMessageSuperCardBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_super_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImBinderChatMessageSuperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root is detached.
    return ViewDataBinding.<ImBinderChatMessageSuperCardBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_super_card, null, false, component);
  }

  public static ImBinderChatMessageSuperCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderChatMessageSuperCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that the base class maps for the card layout id is cast to this type.
    return (ImBinderChatMessageSuperCardBinding)bind(component, view, R.layout.im_binder_chat_message_super_card);
  }
}
