/*
 * Connects the teacher_item_orders_gift row to its views and to one bindable GiftOrder. The row
 * holds a copy button, two dividers, key labels, a status and a title. The inflate overloads
 * create the row from that layout id, and the bind overloads wrap a row that already exists. Both
 * go through ViewDataBinding with the default component unless the caller passes one. setData is
 * abstract, so a subclass stores the order into mData and decides which views show which parts of
 * it. getData only reads mData back.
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
import oms.mmc.lib_im.bean.GiftOrder;

public abstract class GiftOrderItemBinding extends ViewDataBinding {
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
   * Holds the order currently shown in the row. It is null before the first setData call, and the
   * getter returns it without copying.
   */
  public GiftOrder mData;

  /**
   * Takes eleven views in the same order as the field declarations and stores each one unchanged.
   * Passing two views of the same type in swapped positions still compiles but puts them in the
   * wrong fields, so the argument order must match the layout's views.
   */
  public GiftOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass must set mData and schedule a refresh, because this class only declares the
   * setter.
   */
  public abstract void setData(@Nullable GiftOrder data);

  @Nullable
  public GiftOrder getData() {
    return mData;
  }

  @NonNull
  public static GiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so its layout params apply to the row even when attachToRoot is false,
    // as when a list adapter creates item views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_gift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_gift, null, false, component);
  }

  /**
   * Use this overload for a view that was already inflated from teacher_item_orders_gift, such as
   * a recycled row.
   */
  public static GiftOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view from this same layout. ViewDataBinding.bind chooses the
    // binding class by the layout id.
    return (GiftOrderItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_orders_gift);
  }
}
