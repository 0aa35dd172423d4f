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
import oms.mmc.fortunetelling.baselibrary.widget.CircularProgressView;
import oms.mmc.lib_im.R;

/**
 * Data binding of layout im_binder_chat_message_video (the class ChatVoiceMessageBinding implements): the views it maps and its
 * variables.
 */
public abstract class ChatVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorIconView;
  @NonNull
  public final AppCompatImageView ivPlayerSelf;
  @NonNull
  public final AppCompatImageView ivPlayerUser;
  @NonNull
  public final CircularProgressView progressSelf;
  @NonNull
  public final CircularProgressView progressUser;
  @NonNull
  public final AppCompatTextView tvDurationSelf;
  @NonNull
  public final AppCompatTextView tvDurationUser;
  @NonNull
  public final AppCompatTextView tvInvolved;
  @NonNull
  public final AppCompatTextView tvProgressSelf;
  @NonNull
  public final AppCompatTextView tvProgressUser;
  @NonNull
  public final AppCompatImageView vAIvIconSelf;
  @NonNull
  public final AppCompatImageView vAIvIconUser;
  @NonNull
  public final AppCompatImageView vAIvPhotoSelf;
  @NonNull
  public final AppCompatImageView vAIvPhotoUser;
  @NonNull
  public final AppCompatTextView vATvReadSelf;
  @NonNull
  public final AppCompatTextView vATvRevoke;
  @NonNull
  public final AppCompatTextView vATvTime;
  @NonNull
  public final LinearLayoutCompat vLlContent;
  @Nullable
  public Integer defaultIcon;
  @Nullable
  public Boolean isSendError;
  @Nullable
  public Boolean isSending;
  @Nullable
  public String faceUrl;
  @Nullable
  public String timeStr;
  @Nullable
  public Boolean isSelf;

  public ChatVideoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView errorIconView, AppCompatImageView ivPlayerSelf, AppCompatImageView ivPlayerUser, CircularProgressView progressSelf, CircularProgressView progressUser, AppCompatTextView tvDurationSelf, AppCompatTextView tvDurationUser, AppCompatTextView tvInvolved, AppCompatTextView tvProgressSelf, AppCompatTextView tvProgressUser, AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser, AppCompatImageView vAIvPhotoSelf, AppCompatImageView vAIvPhotoUser, AppCompatTextView vATvReadSelf, AppCompatTextView vATvRevoke, AppCompatTextView vATvTime, LinearLayoutCompat vLlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIconView = errorIconView;
    this.ivPlayerSelf = ivPlayerSelf;
    this.ivPlayerUser = ivPlayerUser;
    this.progressSelf = progressSelf;
    this.progressUser = progressUser;
    this.tvDurationSelf = tvDurationSelf;
    this.tvDurationUser = tvDurationUser;
    this.tvInvolved = tvInvolved;
    this.tvProgressSelf = tvProgressSelf;
    this.tvProgressUser = tvProgressUser;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vAIvPhotoSelf = vAIvPhotoSelf;
    this.vAIvPhotoUser = vAIvPhotoUser;
    this.vATvReadSelf = vATvReadSelf;
    this.vATvRevoke = vATvRevoke;
    this.vATvTime = vATvTime;
    this.vLlContent = vLlContent;
  }

  public abstract void setDefaultIcon(@Nullable Integer defaultIcon);

  @Nullable
  public Integer getDefaultIcon() {
    return defaultIcon;
  }

  public abstract void setIsSendError(@Nullable Boolean isSendError);

  @Nullable
  public Boolean getIsSendError() {
    return isSendError;
  }

  public abstract void setIsSending(@Nullable Boolean isSending);

  @Nullable
  public Boolean getIsSending() {
    return isSending;
  }

  public abstract void setFaceUrl(@Nullable String faceUrl);

  @Nullable
  public String getFaceUrl() {
    return faceUrl;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return timeStr;
  }

  public abstract void setIsSelf(@Nullable Boolean isSelf);

  @Nullable
  public Boolean getIsSelf() {
    return isSelf;
  }

  @NonNull
  public static ChatVideoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChatVideoMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChatVideoMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_video, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ChatVideoMessageBinding bind(@NonNull View view) {
    return (ChatVideoMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_binder_chat_message_video);
  }
}
