/*
 * Holds typed references to the views of the im_binder_chat_message_record layout and three bound
 * values: an Integer default icon, a V2TIMMessage and a time string. The view fields fall into a
 * self group and a user group (an icon, a record icon, three power text views, a record name and a
 * birthday each), plus time and revoke text and three containers. Callers get an instance from
 * inflate or bind and then push values through the setters. Each getter only reads back its
 * m-prefixed field.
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

public abstract class ImBinderChatMessageRecordBinding extends ViewDataBinding {
  public final AppCompatImageView vAIvIconSelf;

  public final AppCompatImageView vAIvIconUser;

  public final AppCompatImageView vAIvRecordIcon;

  public final AppCompatImageView vAIvSelfRecordIcon;

  public final AppCompatTextView vATvPowerSelf1;

  public final AppCompatTextView vATvPowerSelf2;

  public final AppCompatTextView vATvPowerSelf3;

  public final AppCompatTextView vATvPowerUser1;

  public final AppCompatTextView vATvPowerUser2;

  public final AppCompatTextView vATvPowerUser3;

  public final AppCompatTextView vATvRecordBirthday;

  public final AppCompatTextView vATvRecordName;

  public final AppCompatTextView vATvRevoke;

  public final AppCompatTextView vATvSelfRecordBirthday;

  public final AppCompatTextView vATvSelfRecordName;

  public final AppCompatTextView vATvTime;

  public final LinearLayoutCompat vLlContent;

  public final LinearLayoutCompat vLlRecordSelf;

  public final LinearLayoutCompat vLlRecordUser;

  /**
   * Read back by getDefaultIcon; stays null until something writes it.
   */
  public Integer mDefaultIcon;

  public V2TIMMessage mMessage;

  public String mTimeStr;

  /**
   * Stores each view reference as given, with no lookup or null check, so the caller must pass
   * views from the matching layout.
   */
  public ImBinderChatMessageRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser,
      AppCompatImageView vAIvRecordIcon, AppCompatImageView vAIvSelfRecordIcon,
      AppCompatTextView vATvPowerSelf1, AppCompatTextView vATvPowerSelf2,
      AppCompatTextView vATvPowerSelf3, AppCompatTextView vATvPowerUser1,
      AppCompatTextView vATvPowerUser2, AppCompatTextView vATvPowerUser3,
      AppCompatTextView vATvRecordBirthday, AppCompatTextView vATvRecordName,
      AppCompatTextView vATvRevoke, AppCompatTextView vATvSelfRecordBirthday,
      AppCompatTextView vATvSelfRecordName, AppCompatTextView vATvTime,
      LinearLayoutCompat vLlContent, LinearLayoutCompat vLlRecordSelf,
      LinearLayoutCompat vLlRecordUser) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vAIvRecordIcon = vAIvRecordIcon;
    this.vAIvSelfRecordIcon = vAIvSelfRecordIcon;
    this.vATvPowerSelf1 = vATvPowerSelf1;
    this.vATvPowerSelf2 = vATvPowerSelf2;
    this.vATvPowerSelf3 = vATvPowerSelf3;
    this.vATvPowerUser1 = vATvPowerUser1;
    this.vATvPowerUser2 = vATvPowerUser2;
    this.vATvPowerUser3 = vATvPowerUser3;
    this.vATvRecordBirthday = vATvRecordBirthday;
    this.vATvRecordName = vATvRecordName;
    this.vATvRevoke = vATvRevoke;
    this.vATvSelfRecordBirthday = vATvSelfRecordBirthday;
    this.vATvSelfRecordName = vATvSelfRecordName;
    this.vATvTime = vATvTime;
    this.vLlContent = vLlContent;
    this.vLlRecordSelf = vLlRecordSelf;
    this.vLlRecordUser = vLlRecordUser;
  }

  /**
   * Declared abstract, so a subclass supplies it; getDefaultIcon reflects the call only if that
   * implementation writes mDefaultIcon.
   */
  public abstract void setDefaultIcon(Integer defaultIcon);

  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public abstract void setMessage(V2TIMMessage message);

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public abstract void setTimeStr(String timeStr);

  public String getTimeStr() {
    return mTimeStr;
  }

  /**
   * Uses the library's default binding component; when root is non-null it also supplies layout
   * params to the inflated root.
   */
  public static ImBinderChatMessageRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  public static ImBinderChatMessageRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderChatMessageRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends here, always with the im_binder_chat_message_record layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_record, root, attachToRoot, component);
  }

  @Deprecated
  public static ImBinderChatMessageRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_record, null, false, component);
  }

  public static ImBinderChatMessageRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderChatMessageRecordBinding bind(View view,
      Object component) {
    // The cast assumes view is the root of im_binder_chat_message_record; a view from another
    // layout yields a different binding type or none.
    return (ImBinderChatMessageRecordBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_chat_message_record);
  }
}
