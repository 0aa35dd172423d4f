/*
 * Declares the views and bindable variables of the chat voice message layout: sixteen final view
 * references and six values set through abstract setters. A concrete subclass implements those
 * setters, stores into the m-prefixed fields and schedules rebinding; the getters here only read
 * the fields back. The static inflate and bind overloads all resolve to
 * R.layout.im_binder_chat_message_voice, and the two-argument forms supply the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class ChatMessageVoiceBinding extends ViewDataBinding {
  /**
   * The sixteen view fields are final and set once in the constructor; nothing below replaces
   * them.
   */
  @NonNull
  public final AppCompatTextView tvInvolved;

  @NonNull
  public final AppCompatImageView vAIvIconSelf;

  @NonNull
  public final AppCompatImageView vAIvIconUser;

  @NonNull
  public final AppCompatImageView vAIvVoiceChange;

  @NonNull
  public final AppCompatImageView vAIvVoiceSelf;

  @NonNull
  public final AppCompatImageView vAIvVoiceUser;

  @NonNull
  public final AppCompatTextView vATvMsgSelf;

  @NonNull
  public final AppCompatTextView vATvMsgUser;

  @NonNull
  public final AppCompatTextView vATvReadSelf;

  @NonNull
  public final AppCompatTextView vATvRevoke;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final AppCompatTextView vATvVoiceChange;

  @NonNull
  public final AppCompatTextView vATvVoiceChangeSelfDesc;

  @NonNull
  public final LinearLayoutCompat vLlContent;

  @NonNull
  public final LinearLayoutCompat vLlVoiceSelf;

  @NonNull
  public final LinearLayoutCompat vLlVoiceUser;

  /**
   * Each of the six bindable variables is a reference type, so it reads as null, not 0 or false,
   * until its setter has run.
   */
  @Bindable
  public Integer mDefaultIcon;

  /**
   * Being a Boolean, this can be true, false or null, and null is its value before
   * setIsShowChangeText is called.
   */
  @Bindable
  public Boolean mIsShowChangeText;

  @Bindable
  public V2TIMMessage mMessage;

  /**
   * The seconds value is held as a String, so any formatting happens before the setter is called;
   * this class does no numeric conversion.
   */
  @Bindable
  public String mSeconds;

  @Bindable
  public String mTimeStr;

  @Bindable
  public String mVoiceToTextData;

  /**
   * Arguments are matched by position. Swapping two views of the same type, such as vAIvVoiceSelf
   * and vAIvVoiceUser, would compile and bind the wrong widget to each field.
   */
  public ChatMessageVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvInvolved, AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser,
      AppCompatImageView vAIvVoiceChange, AppCompatImageView vAIvVoiceSelf,
      AppCompatImageView vAIvVoiceUser, AppCompatTextView vATvMsgSelf,
      AppCompatTextView vATvMsgUser, AppCompatTextView vATvReadSelf, AppCompatTextView vATvRevoke,
      AppCompatTextView vATvTime, AppCompatTextView vATvVoiceChange,
      AppCompatTextView vATvVoiceChangeSelfDesc, LinearLayoutCompat vLlContent,
      LinearLayoutCompat vLlVoiceSelf, LinearLayoutCompat vLlVoiceUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInvolved = tvInvolved;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vAIvVoiceChange = vAIvVoiceChange;
    this.vAIvVoiceSelf = vAIvVoiceSelf;
    this.vAIvVoiceUser = vAIvVoiceUser;
    this.vATvMsgSelf = vATvMsgSelf;
    this.vATvMsgUser = vATvMsgUser;
    this.vATvReadSelf = vATvReadSelf;
    this.vATvRevoke = vATvRevoke;
    this.vATvTime = vATvTime;
    this.vATvVoiceChange = vATvVoiceChange;
    this.vATvVoiceChangeSelfDesc = vATvVoiceChangeSelfDesc;
    this.vLlContent = vLlContent;
    this.vLlVoiceSelf = vLlVoiceSelf;
    this.vLlVoiceUser = vLlVoiceUser;
  }

  /**
   * Each abstract setter is paired with a getter that returns the field the subclass is expected
   * to write.
   */
  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public abstract void setIsShowChangeText(@Nullable Boolean isShowChangeText);

  @Nullable
  public Boolean getIsShowChangeText() {
    return mIsShowChangeText;
  }

  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setSeconds(@Nullable String seconds);

  @Nullable
  public String getSeconds() {
    return mSeconds;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  public abstract void setVoiceToTextData(@Nullable String voiceToTextData);

  @Nullable
  public String getVoiceToTextData() {
    return mVoiceToTextData;
  }

  @NonNull
  public static ChatMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default component; attachToRoot true adds the new view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMessageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload inflates the same voice layout resource, and they differ only in
    // parent, attachment and component.
    return ViewDataBinding.<ChatMessageVoiceBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_voice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container.
    return ViewDataBinding.<ChatMessageVoiceBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_voice, null, false, component);
  }

  @NonNull
  public static ChatMessageVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ChatMessageVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the voice message layout.
    return (ChatMessageVoiceBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_voice);
  }
}
