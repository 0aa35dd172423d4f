/*
 * Gives typed access to the views of the im_binder_chat_message_agree_service layout. The layout
 * has two parallel sets of views, suffixed Self and User, each made of an icon, a text and a card
 * container, plus one shared time label. Four bindable values (a default icon, the IM message, a
 * time string and a title string) live in fields that the getters return. Storing those values and
 * pushing them into the views is left to whichever concrete class implements the abstract setters.
 * Instances come from the static inflate and bind factories, where each overload without a
 * component supplies the DataBindingUtil default before handing off to a deprecated overload.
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

public abstract class AgreeServiceMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView selfContentView;

  @NonNull
  public final AppCompatTextView userContentView;

  @NonNull
  public final AppCompatImageView vAIvIconSelf;

  @NonNull
  public final AppCompatImageView vAIvIconUser;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final LinearLayoutCompat vLlCardSelf;

  @NonNull
  public final LinearLayoutCompat vLlCardUser;

  /**
   * Boxed, so it stays null until a value is stored, and unboxing it without a null check would
   * throw.
   */
  @Bindable
  public Integer mDefaultIcon;

  /**
   * Message object held for the row; nothing in this class observes changes made inside it.
   */
  @Bindable
  public V2TIMMessage mMessage;

  @Bindable
  public String mTimeStr;

  @Bindable
  public String mTitleStr;

  /**
   * The seven views are fixed at construction, while _bindingComponent and _localFieldCount go
   * straight to ViewDataBinding.
   */
  public AgreeServiceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView selfContentView, AppCompatTextView userContentView,
      AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser, AppCompatTextView vATvTime,
      LinearLayoutCompat vLlCardSelf, LinearLayoutCompat vLlCardUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selfContentView = selfContentView;
    this.userContentView = userContentView;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vATvTime = vATvTime;
    this.vLlCardSelf = vLlCardSelf;
    this.vLlCardUser = vLlCardUser;
  }

  /**
   * All four setters are abstract, so how each value is stored and applied is decided by the
   * concrete binding.
   */
  public abstract void setDefaultIcon(Integer defaultIcon);

  public abstract void setMessage(V2TIMMessage message);

  public abstract void setTimeStr(String timeStr);

  /**
   * Each getter only reads its backing field, so it returns null until a value has been stored
   * there.
   */
  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public String getTimeStr() {
    return mTimeStr;
  }

  public String getTitleStr() {
    return mTitleStr;
  }

  public abstract void setTitleStr(String titleStr);

  @NonNull
  public static AgreeServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AgreeServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true; otherwise root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_agree_service, root, attachToRoot, component);
  }

  @NonNull
  public static AgreeServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AgreeServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's XML layout parameters are not resolved
    // against a container yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_agree_service, null, false, component);
  }

  public static AgreeServiceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static AgreeServiceMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating new views; the cast
    // assumes the binding belongs to that layout.
    return (AgreeServiceMessageBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_agree_service);
  }
}
