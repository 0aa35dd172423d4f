/*
 * Declares the typed handle for the service_pay_success_dialog layout: three text views and one
 * image view, plus two bound values, an OnLinePaySuccessDialogConfig in mData and an order id
 * string in mOrderId. Instances come from inflate, which inflates the layout, or from bind, which
 * wraps an existing view. Both paths go through ViewDataBinding and use DataBindingUtil's default
 * component unless one is given. The subclass implements both setters, and the getters return the
 * stored fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.OnLinePaySuccessDialogConfig;

public abstract class ServicePaySuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnTake;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setData; null until it is set.
   */
  public OnLinePaySuccessDialogConfig mData;

  /**
   * Written by the subclass's setOrderId; null until it is set.
   */
  public String mOrderId;

  /**
   * The view arguments follow the field order; the subclass passes them from its bindings array.
   */
  public ServicePaySuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnTake,
      AppCompatImageView ivImage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTake = btnTake;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable OnLinePaySuccessDialogConfig data);

  @Nullable
  public OnLinePaySuccessDialogConfig getData() {
    return mData;
  }

  public abstract void setOrderId(@Nullable String orderId);

  @Nullable
  public String getOrderId() {
    return mOrderId;
  }

  @NonNull
  public static ServicePaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicePaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attach: the caller adds the returned root where it is needed.
    return ViewDataBinding.<ServicePaySuccessDialogBinding>inflateInternal(inflater, R.layout.service_pay_success_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ServicePaySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServicePaySuccessDialogBinding>inflateInternal(inflater, R.layout.service_pay_success_dialog, root, attachToRoot, component);
  }

  public static ServicePaySuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePaySuccessDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the pay-success layout id, and the result is
    // cast to this type.
    return (ServicePaySuccessDialogBinding)bind(component, view, R.layout.service_pay_success_dialog);
  }
}
