/*
 * Holds typed references to the views of the im_binder_chat_message_text layout together with four
 * bindable values. The views include separate icon and message views suffixed Self and User, a
 * reply area with text and voice parts, read, revoke and time labels, and a content container. The
 * getters return the m-prefixed fields, while the four setters are abstract, so a concrete binding
 * decides how the default icon, the big-mode flag, the message and the time string reach the
 * views. Instances come from the static inflate and bind factories. Each overload without a
 * component passes the DataBindingUtil default on to a deprecated overload that calls
 * ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class TextMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatTextView replyView;

  @NonNull
  public final AppCompatTextView replyVoiceStrView;

  @NonNull
  public final AppCompatImageView replyVoiceView;

  @NonNull
  public final AppCompatTextView tvInvolved;

  @NonNull
  public final AppCompatImageView vAIvIconSelf;

  @NonNull
  public final AppCompatImageView vAIvIconUser;

  @NonNull
  public final AppCompatTextView vATvMessageSelf;

  @NonNull
  public final AppCompatTextView vATvMessageUser;

  @NonNull
  public final AppCompatTextView vATvReadSelf;

  @NonNull
  public final AppCompatTextView vATvRevoke;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final LinearLayoutCompat vLlContent;

  /**
   * Boxed, so it is null until a value is stored; unboxing it without a null check would throw.
   */
  @Bindable
  public Integer mDefaultIcon;

  /**
   * Boolean rather than boolean, so it has three states, with null meaning that no value has been
   * stored.
   */
  @Bindable
  public Boolean mIsBigMode;

  /**
   * Message object held for the row; nothing in this class observes changes made inside it.
   */
  @Bindable
  public V2TIMMessage mMessage;

  @Bindable
  public String mTimeStr;

  /**
   * The thirteen views are fixed in final fields at construction, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public TextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout replyLayout, AppCompatTextView replyView,
      AppCompatTextView replyVoiceStrView, AppCompatImageView replyVoiceView,
      AppCompatTextView tvInvolved, AppCompatImageView vAIvIconSelf,
      AppCompatImageView vAIvIconUser, AppCompatTextView vATvMessageSelf,
      AppCompatTextView vATvMessageUser, AppCompatTextView vATvReadSelf,
      AppCompatTextView vATvRevoke, AppCompatTextView vATvTime, LinearLayoutCompat vLlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyLayout = replyLayout;
    this.replyView = replyView;
    this.replyVoiceStrView = replyVoiceStrView;
    this.replyVoiceView = replyVoiceView;
    this.tvInvolved = tvInvolved;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vATvMessageSelf = vATvMessageSelf;
    this.vATvMessageUser = vATvMessageUser;
    this.vATvReadSelf = vATvReadSelf;
    this.vATvRevoke = vATvRevoke;
    this.vATvTime = vATvTime;
    this.vLlContent = vLlContent;
  }

  /**
   * All four setters are abstract, so storing each value and scheduling any view update is up to
   * the concrete binding.
   */
  public abstract void setDefaultIcon(Integer defaultIcon);

  public abstract void setIsBigMode(Boolean isBigMode);

  public abstract void setMessage(V2TIMMessage message);

  public abstract void setTimeStr(String timeStr);

  /**
   * Each getter only reads its field and performs no conversion, so null comes back until a value
   * has been stored.
   */
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public Boolean getIsBigMode() {
    return mIsBigMode;
  }

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_text, root, attachToRoot, component);
  }

  @NonNull
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's XML layout parameters are not resolved until
    // the view is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_text, null, false, component);
  }

  public static TextMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static TextMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the binding returned belongs to that layout.
    return (TextMessageBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_text);
  }
}
