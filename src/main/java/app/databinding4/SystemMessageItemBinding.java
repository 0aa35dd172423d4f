/*
 * Binding for the im_binder_chat_message_system layout. It exposes no view fields; its only state
 * is a bindable String, mMsg, which is set through the abstract setMsg and read through getMsg.
 * inflate creates the view tree from the layout and bind wraps one that already exists, each
 * returning this binding type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class SystemMessageItemBinding extends ViewDataBinding {
  /**
   * The message text; getMsg returns null until setMsg has given it a value.
   */
  @Bindable
  public String mMsg;

  /**
   * There are no views to store, so this only passes its arguments to ViewDataBinding.
   */
  public SystemMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the concrete binding decides how the text reaches the layout, and null is accepted.
   */
  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  @NonNull
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SystemMessageItemBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<SystemMessageItemBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_system, null, false, component);
  }

  public static SystemMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from im_binder_chat_message_system.
    return (SystemMessageItemBinding)bind(component, view, R.layout.im_binder_chat_message_system);
  }
}
