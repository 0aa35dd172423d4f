/*
 * Typed holder for the teacher_item_system_message_conversation layout, holding an avatar image
 * view and three text views. It also carries two variables, a NewSystemMessage and a big-mode
 * flag. inflate builds a new view tree and bind wraps an existing one. Every overload ends in
 * ViewDataBinding with this layout id and casts the result to this type. The setters are abstract,
 * so a subclass applies the values to the views, while the getters return the fields directly.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.NewSystemMessage;

public abstract class ItemSystemMessageConversationBinding extends ViewDataBinding {

  public final AppCompatImageView ivAvatar;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvUnRead;

  public final AppCompatTextView tvUserName;

  /**
   * Being a boxed Boolean, it can be null before any value is set, and getIsBigMode returns it
   * unchanged.
   */
  public Boolean mIsBigMode;

  public NewSystemMessage mData;

  public ItemSystemMessageConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, AppCompatTextView tvMessage,
      AppCompatTextView tvUnRead, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvUnRead = tvUnRead;
    this.tvUserName = tvUserName;
  }

  public abstract void setIsBigMode(Boolean isBigMode);

  public Boolean getIsBigMode() {
    return mIsBigMode;
  }

  public abstract void setData(NewSystemMessage data);

  public NewSystemMessage getData() {
    return mData;
  }

  public static ItemSystemMessageConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With no component given, DataBindingUtil's default one is passed on to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemMessageConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMessageConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemSystemMessageConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_system_message_conversation, root, attachToRoot, component)
    ;
  }

  @Deprecated
  public static ItemSystemMessageConversationBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means the new tree has no parent and gets no layout
    // parameters from one.
    return (ItemSystemMessageConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_system_message_conversation, null, false, component)
    ;
  }

  public static ItemSystemMessageConversationBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMessageConversationBinding bind(View view,
      Object component) {
    // The view should be the root inflated from teacher_item_system_message_conversation, since
    // the lookup uses that layout id.
    return (ItemSystemMessageConversationBinding) ViewDataBinding.bind(component, view, R.layout.teacher_item_system_message_conversation);
  }
}
