/*
 * Connects the teacher_item_conversation_search row to its three views, a Tencent IM
 * V2TIMConversation and a display name. The static factories fix the layout id and the default
 * component, then pass control to ViewDataBinding. The abstract setters are left to a concrete
 * subclass that writes mData and mName, which the getters return without change.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMConversation;

import oms.mmc.lib_im.R;

public abstract class ConversationSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnChat;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores the conversation given to setData by the subclass. It is null until a conversation is
   * set, and getData returns it as is.
   */
  public V2TIMConversation mData;

  /**
   * Stores the name set for this row. It is kept apart from mData, so the displayed name can
   * differ from anything in the conversation.
   */
  public String mName;

  /**
   * Stores the button, avatar and name views in the order they are given. Callers must pass them
   * in exactly this order because all three text and image fields are final.
   */
  public ConversationSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnChat, AppCompatImageView ivAvatar,
      AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
  }

  /**
   * When the views refresh after a new conversation is set depends on the subclass.
   */
  public abstract void setData(@Nullable V2TIMConversation data);

  @Nullable
  public V2TIMConversation getData() {
    return mData;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ConversationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload uses this same layout id, so they all build the same view tree and
    // differ only in parent, attachment and component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_conversation_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConversationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_conversation_search, null, false, component);
  }

  /**
   * Wraps a root that has already been inflated and does not create any views.
   */
  public static ConversationSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationSearchItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_conversation_search);
  }
}
