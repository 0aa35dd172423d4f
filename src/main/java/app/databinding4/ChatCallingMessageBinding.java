package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.tencent.imsdk.v2.V2TIMMessage;
import oms.mmc.lib_im.R;

/**
 * Data binding of layout im_binder_chat_message_calling (the class ChatTextMessageBinding implements): the views it maps and its
 * variables.
 */
public abstract class ChatCallingMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvIconSelf;
  @NonNull
  public final AppCompatImageView vAIvIconUser;
  @NonNull
  public final AppCompatTextView vATvMessageSelf;
  @NonNull
  public final AppCompatTextView vATvMessageUser;
  @NonNull
  public final AppCompatTextView vATvTime;
  @NonNull
  public final LinearLayoutCompat vLlContent;
  @Nullable
  public Integer defaultIcon;
  @Nullable
  public String text;
  @Nullable
  public V2TIMMessage message;
  @Nullable
  public Boolean isBigMode;
  @Nullable
  public String timeStr;

  public ChatCallingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser, AppCompatTextView vATvMessageSelf, AppCompatTextView vATvMessageUser, AppCompatTextView vATvTime, LinearLayoutCompat vLlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vATvMessageSelf = vATvMessageSelf;
    this.vATvMessageUser = vATvMessageUser;
    this.vATvTime = vATvTime;
    this.vLlContent = vLlContent;
  }

  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return defaultIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    return message;
  }

  public abstract void setIsBigMode(@Nullable Boolean isBigMode);

  @Nullable
  public Boolean getIsBigMode() {
    return isBigMode;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return timeStr;
  }

  @NonNull
  public static ChatCallingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChatCallingMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_calling, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatCallingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChatCallingMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_calling, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChatCallingMessageBinding bind(@NonNull View view) {
    return (ChatCallingMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_binder_chat_message_calling);
  }
}
