/*
 * Declares the binding type for the lj_bzpp_adapter_pay_des layout. It exposes the layout's icon
 * ImageView and title TextView and one bindable BzPayPointExtend item. Instances come from inflate
 * or bind; a concrete subclass implements setItem, and getItem returns mItem.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.BzPayPointExtend;

public abstract class PayPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Nothing in this class assigns it, so it is null until setItem runs.
   */
  public BzPayPointExtend mItem;

  /**
   * The view fields are final and set only here, from views the caller has already looked up.
   */
  public PayPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setItem(@Nullable BzPayPointExtend item);

  @Nullable
  public BzPayPointExtend getItem() {
    return mItem;
  }

  @NonNull
  public static PayPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout fixed to lj_bzpp_adapter_pay_des.
    return ViewDataBinding.<PayPointBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_pay_des, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayPointBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_pay_des, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PayPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (PayPointBinding)bind(component, view, R.layout.lj_bzpp_adapter_pay_des);
  }
}
