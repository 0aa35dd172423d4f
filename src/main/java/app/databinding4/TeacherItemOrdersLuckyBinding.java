/*
 * Declares the views of one lucky order list row and the LuckyOrder shown in it. The views are its
 * key labels, status, title, copy button and two dividers. The row is created by the static
 * inflate methods or attached to an existing view tree by bind. All of them hand
 * teacher_item_orders_lucky to the data binding runtime with the default component unless one is
 * supplied. The bound order is held in mData and read by getData, while setData is abstract.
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
import oms.mmc.lib_im.bean.LuckyOrder;

public abstract class TeacherItemOrdersLuckyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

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
  public final AppCompatTextView tvOrderSnKey;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The order the row shows. It is null until assigned, so getData can return null.
   */
  public LuckyOrder mData;

  public TeacherItemOrdersLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey,
      AppCompatTextView tvIncomeKey, AppCompatTextView tvKey1, AppCompatTextView tvKey2,
      AppCompatTextView tvKey3, AppCompatTextView tvOrderSnKey, AppCompatTextView tvStatus,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvAmountKey = tvAmountKey;
    this.tvIncomeKey = tvIncomeKey;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null as well as an order, as its annotation states.
   */
  public abstract void setData(@Nullable LuckyOrder data);

  @Nullable
  public LuckyOrder getData() {
    return mData;
  }

  @NonNull
  public static TeacherItemOrdersLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. The attach rule is that of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherItemOrdersLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherItemOrdersLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the runtime makes for teacher_item_orders_lucky, attaching the row to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_lucky, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeacherItemOrdersLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_lucky, null, false, component);
  }

  public static TeacherItemOrdersLuckyBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemOrdersLuckyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from teacher_item_orders_lucky.
    return (TeacherItemOrdersLuckyBinding)bind(component, view, R.layout.teacher_item_orders_lucky);
  }
}
