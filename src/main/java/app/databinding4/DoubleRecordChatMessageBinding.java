/*
 * Declares the binding for the im_binder_chat_message_double_record layout. It holds references to
 * the layout's 21 views, three bindable values (a default icon id, an IM message and a time
 * string) and static factories that inflate or bind that layout. The setters are abstract, so a
 * subclass decides how each value reaches the views, and the getters only return the stored
 * fields. Each factory overload that omits a component passes DataBindingUtil's default one, and
 * every route ends in ViewDataBinding with this layout id.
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

public abstract class DoubleRecordChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvFemaleRecordIcon;

  @NonNull
  public final AppCompatImageView vAIvIconSelf;

  @NonNull
  public final AppCompatImageView vAIvIconUser;

  @NonNull
  public final AppCompatImageView vAIvMaleRecordIcon;

  @NonNull
  public final AppCompatImageView vAIvSelfFemaleRecordIcon;

  @NonNull
  public final AppCompatImageView vAIvSelfMaleRecordIcon;

  @NonNull
  public final AppCompatTextView vATvFemaleRecordBirthday;

  @NonNull
  public final AppCompatTextView vATvFemaleRecordName;

  @NonNull
  public final AppCompatTextView vATvMaleRecordBirthday;

  @NonNull
  public final AppCompatTextView vATvMaleRecordName;

  @NonNull
  public final AppCompatTextView vATvRevoke;

  @NonNull
  public final AppCompatTextView vATvSelfFemaleRecordBirthday;

  @NonNull
  public final AppCompatTextView vATvSelfFemaleRecordName;

  @NonNull
  public final AppCompatTextView vATvSelfMaleRecordBirthday;

  @NonNull
  public final AppCompatTextView vATvSelfMaleRecordName;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final LinearLayoutCompat vLlContent;

  @NonNull
  public final LinearLayoutCompat vLlRecordSelf;

  @NonNull
  public final LinearLayoutCompat vLlRecordUser;

  @NonNull
  public final AppCompatTextView vViewLineMale;

  @NonNull
  public final AppCompatTextView vViewLineSelfMale;

  @Bindable
  public Integer mDefaultIcon;

  @Bindable
  public V2TIMMessage mMessage;

  @Bindable
  public String mTimeStr;

  /**
   * Views arrive already found and cast by the subclass; swapping two AppCompatTextView or
   * AppCompatImageView arguments would still compile, so the parameter order must match what the
   * subclass passes.
   */
  public DoubleRecordChatMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView vAIvFemaleRecordIcon,
      AppCompatImageView vAIvIconSelf, AppCompatImageView vAIvIconUser,
      AppCompatImageView vAIvMaleRecordIcon, AppCompatImageView vAIvSelfFemaleRecordIcon,
      AppCompatImageView vAIvSelfMaleRecordIcon, AppCompatTextView vATvFemaleRecordBirthday,
      AppCompatTextView vATvFemaleRecordName, AppCompatTextView vATvMaleRecordBirthday,
      AppCompatTextView vATvMaleRecordName, AppCompatTextView vATvRevoke,
      AppCompatTextView vATvSelfFemaleRecordBirthday, AppCompatTextView vATvSelfFemaleRecordName,
      AppCompatTextView vATvSelfMaleRecordBirthday, AppCompatTextView vATvSelfMaleRecordName,
      AppCompatTextView vATvTime, LinearLayoutCompat vLlContent, LinearLayoutCompat vLlRecordSelf,
      LinearLayoutCompat vLlRecordUser, AppCompatTextView vViewLineMale,
      AppCompatTextView vViewLineSelfMale) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvFemaleRecordIcon = vAIvFemaleRecordIcon;
    this.vAIvIconSelf = vAIvIconSelf;
    this.vAIvIconUser = vAIvIconUser;
    this.vAIvMaleRecordIcon = vAIvMaleRecordIcon;
    this.vAIvSelfFemaleRecordIcon = vAIvSelfFemaleRecordIcon;
    this.vAIvSelfMaleRecordIcon = vAIvSelfMaleRecordIcon;
    this.vATvFemaleRecordBirthday = vATvFemaleRecordBirthday;
    this.vATvFemaleRecordName = vATvFemaleRecordName;
    this.vATvMaleRecordBirthday = vATvMaleRecordBirthday;
    this.vATvMaleRecordName = vATvMaleRecordName;
    this.vATvRevoke = vATvRevoke;
    this.vATvSelfFemaleRecordBirthday = vATvSelfFemaleRecordBirthday;
    this.vATvSelfFemaleRecordName = vATvSelfFemaleRecordName;
    this.vATvSelfMaleRecordBirthday = vATvSelfMaleRecordBirthday;
    this.vATvSelfMaleRecordName = vATvSelfMaleRecordName;
    this.vATvTime = vATvTime;
    this.vLlContent = vLlContent;
    this.vLlRecordSelf = vLlRecordSelf;
    this.vLlRecordUser = vLlRecordUser;
    this.vViewLineMale = vViewLineMale;
    this.vViewLineSelfMale = vViewLineSelfMale;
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

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  @NonNull
  public static DoubleRecordChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the inflated layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoubleRecordChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_double_record, root, attachToRoot, component);
  }

  @NonNull
  public static DoubleRecordChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoubleRecordChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so layout parameters from a parent are not
    // applied to the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_double_record, null, false, component);
  }

  /**
   * Creates a binding for an already-inflated view of this layout, using the default component.
   */
  public static DoubleRecordChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleRecordChatMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id explicitly to ViewDataBinding.bind, then narrows the result to this
    // class.
    return (DoubleRecordChatMessageBinding)bind(component, view, R.layout.im_binder_chat_message_double_record);
  }
}
