/*
 * Abstract data-binding base for the layout im_binder_chat_message_report. It holds final
 * references to that layout's image views, text views and two linear containers, and three
 * bindable variables: a V2TIMMessage, a time string and a default icon value. The static inflate
 * and bind factories hand the layout id to ViewDataBinding, which returns the concrete subclass.
 * The setters are abstract and left to that subclass, so callers inflate or bind first and then
 * set the variables.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class ChatMessageReportBinding extends ViewDataBinding {
  public final AppCompatImageView vAIvIcon;

  public final AppCompatImageView vAIvIconSelf;

  public final AppCompatImageView vAIvIconUser;

  public final AppCompatImageView vAIvSelfIcon;

  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvRevoke;

  public final AppCompatTextView vATvSelfContent;

  public final AppCompatTextView vATvSelfTitle;

  public final AppCompatTextView vATvTime;

  public final AppCompatTextView vATvTitle;

  public final LinearLayoutCompat vLlContent;

  public final LinearLayoutCompat vLlRecordSelf;

  /**
   * Read back by getMessage; stays null until something assigns it, for example a subclass's
   * setMessage.
   */
  public V2TIMMessage mMessage;

  public String mTimeStr;

  /**
   * Boxed Integer, so it can hold null until a value is assigned, unlike an int field.
   */
  public Integer mDefaultIcon;

  /**
   * Receives views already located in the inflated layout, so the argument order must match the
   * parameter order exactly. _localFieldCount tells the base class how many observable local
   * fields the subclass will register.
   */
  public ChatMessageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvIcon, AppCompatImageView vAIvIconSelf,
      AppCompatImageView vAIvIconUser, AppCompatImageView vAIvSelfIcon,
      AppCompatTextView vATvContent, AppCompatTextView vATvRevoke,
      AppCompatTextView vATvSelfContent, AppCompatTextView vATvSelfTitle,
      AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
      LinearLayoutCompat vLlContent, LinearLayoutCompat vLlRecordSelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvIcon = vAIvIcon;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vAIvSelfIcon = vAIvSelfIcon;
    this.vATvContent = vATvContent;
    this.vATvRevoke = vATvRevoke;
    this.vATvSelfContent = vATvSelfContent;
    this.vATvSelfTitle = vATvSelfTitle;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vLlContent = vLlContent;
    this.vLlRecordSelf = vLlRecordSelf;
  }

  public abstract void setMessage(V2TIMMessage message);

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setTimeStr(String timeStr);

  public String getTimeStr() {
    return mTimeStr;
  }

  public abstract void setDefaultIcon(Integer defaultIcon);

  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static ChatMessageReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is returned detached and layout
   * attributes that need a parent are not applied.
   */
  public static ChatMessageReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_report, root, attachToRoot, component);
  }

  @Deprecated
  public static ChatMessageReportBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_report, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the component overload assumes the view
   * came from im_binder_chat_message_report.
   */
  public static ChatMessageReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageReportBinding bind(View view, Object component) {
    return (ChatMessageReportBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_report);
  }
}
