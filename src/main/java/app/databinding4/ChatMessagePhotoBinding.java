/*
 * Binds the chat photo-message layout to its views and to four variables: a default icon, the
 * message, a photo URL and a time string. Every inflate and bind overload resolves to
 * R.layout.im_binder_chat_message_photo, either through inflateInternal or through the library
 * bind call, and returns the result cast to this type. The constructor fills the view fields once.
 * The four variables change only through the abstract setters, which a concrete subclass
 * implements, and each getter reads back whatever those setters stored.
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

public abstract class ChatMessagePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorIconView;

  @NonNull
  public final AppCompatTextView tvInvolved;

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

  /**
   * Read by getDefaultIcon. This class assigns none of the four variable fields, so each getter
   * returns null until a subclass setter stores a value.
   */
  public Integer mDefaultIcon;

  public V2TIMMessage mMessage;

  public String mPhotoUrl;

  public String mTimeStr;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * view arguments are stored unchanged in the final fields.
   */
  public ChatMessagePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorIconView, AppCompatTextView tvInvolved,
      AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser,
      AppCompatImageView vAIvPhotoSelf, AppCompatImageView vAIvPhotoUser,
      AppCompatTextView vATvReadSelf, AppCompatTextView vATvRevoke, AppCompatTextView vATvTime,
      LinearLayoutCompat vLlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIconView = errorIconView;
    this.tvInvolved = tvInvolved;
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
    return mDefaultIcon;
  }

  public abstract void setMessage(@Nullable V2TIMMessage message);

  @Nullable
  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static ChatMessagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMessagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root. With a null root the view is not
    // attached either way.
    return ViewDataBinding.<ChatMessagePhotoBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatMessagePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatMessagePhotoBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_photo, null, false, component);
  }

  public static ChatMessagePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessagePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout. The layout id is passed so the library
    // builds the binding that matches it.
    return (ChatMessagePhotoBinding)bind(component, view, R.layout.im_binder_chat_message_photo);
  }
}
