/*
 * Declares the views of one user graphics record row and the UserGraphicsRecord it displays. The
 * views are the title, status, order number, amount, income and settled labels, four key labels,
 * copy and send-service buttons, and two dividers. Rows are made by the static inflate and bind
 * methods, which hand teacher_item_user_graphics to the data binding runtime. They use the default
 * binding component unless one is passed. The record sits in mData for getData, and setData is
 * abstract.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserGraphicsRecord;

public abstract class TeacherItemUserGraphicsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final AppCompatTextView btnSendService;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView tvAmountKey;

  @NonNull
  public final AppCompatTextView tvIncomeKey;

  @NonNull
  public final AppCompatTextView tvKey1;

  @NonNull
  public final AppCompatTextView tvKey2;

  @NonNull
  public final AppCompatTextView tvKey3;

  @NonNull
  public final AppCompatTextView tvKey4;

  @NonNull
  public final AppCompatTextView tvOrderSnKey;

  @NonNull
  public final AppCompatTextView tvSettledKey;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The record shown in the row. It is null until assigned, so getData can return null.
   */
  public UserGraphicsRecord mData;

  public TeacherItemUserGraphicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, AppCompatTextView btnSendService, View divider, View divider2,
      AppCompatTextView tvAmountKey, AppCompatTextView tvIncomeKey, AppCompatTextView tvKey1,
      AppCompatTextView tvKey2, AppCompatTextView tvKey3, AppCompatTextView tvKey4,
      AppCompatTextView tvOrderSnKey, AppCompatTextView tvSettledKey, AppCompatTextView tvStatus,
      AppCompatTextView tvTitle) {
    // The component, root and count of observed local fields go to the base class before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnSendService = btnSendService;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvAmountKey = tvAmountKey;
    this.tvIncomeKey = tvIncomeKey;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvSettledKey = tvSettledKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null as well as a record, as its annotation states.
   */
  public abstract void setData(@Nullable UserGraphicsRecord data);

  @Nullable
  public UserGraphicsRecord getData() {
    return mData;
  }

  @NonNull
  public static TeacherItemUserGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherItemUserGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the two-argument component overload inflates without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherItemUserGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the runtime makes for teacher_item_user_graphics, adding the row to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_graphics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeacherItemUserGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row gets no container layout parameters and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_graphics, null, false, component);
  }

  public static TeacherItemUserGraphicsBinding bind(@NonNull View view) {
    // Binds an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemUserGraphicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from teacher_item_user_graphics.
    return (TeacherItemUserGraphicsBinding)bind(component, view, R.layout.teacher_item_user_graphics);
  }
}
