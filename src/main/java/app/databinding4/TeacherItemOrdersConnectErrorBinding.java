/*
 * Declares the binding for the teacher_item_orders_connect_error row layout. It holds six view
 * references (a divider, three key labels, a status text and a title) and one bindable
 * ConnectOrder. The abstract setData is left to a subclass, while getData returns the stored
 * field. The static factories inflate or bind that layout, filling in DataBindingUtil's default
 * component when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectOrder;

public abstract class TeacherItemOrdersConnectErrorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvCallingTimeKey;

  @NonNull
  public final AppCompatTextView tvDateKey;

  @NonNull
  public final AppCompatTextView tvNameKey;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This starts as null, and getData returns it as is until a subclass setter stores a value.
   */
  @Bindable
  public ConnectOrder mData;

  /**
   * Several AppCompatTextView parameters would still compile if swapped, so the argument order
   * must match what the subclass passes.
   */
  public TeacherItemOrdersConnectErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatTextView tvCallingTimeKey,
      AppCompatTextView tvDateKey, AppCompatTextView tvNameKey, AppCompatTextView tvStatus,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvCallingTimeKey = tvCallingTimeKey;
    this.tvDateKey = tvDateKey;
    this.tvNameKey = tvNameKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable ConnectOrder data);

  @Nullable
  public ConnectOrder getData() {
    return mData;
  }

  @NonNull
  public static TeacherItemOrdersConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherItemOrdersConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_connect_error, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherItemOrdersConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherItemOrdersConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_connect_error, null, false, component);
  }

  public static TeacherItemOrdersConnectErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemOrdersConnectErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using the explicit layout id and narrows the result to this class.
    return (TeacherItemOrdersConnectErrorBinding)bind(component, view, R.layout.teacher_item_orders_connect_error);
  }
}
