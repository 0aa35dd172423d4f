/*
 * Gives typed access to a TextView and an ImageView of the lj_plug_vip_adapter_power layout with
 * no bound variables, so callers fill the views directly. Static factories inflate the layout or
 * bind an existing view, and the short overloads forward with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class VipAdapterPowerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vIvIcon;

  /**
   * Both view fields are final and set only here, from views the concrete subclass located in the
   * inflated hierarchy.
   */
  public VipAdapterPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, ImageView vIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vIvIcon = vIvIcon;
  }

  @NonNull
  public static VipAdapterPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With a null
    // root the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipAdapterPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipAdapterPowerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as a reused item view, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipAdapterPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_adapter_power, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipAdapterPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_adapter_power, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VipAdapterPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns whatever binding class the library registered for this layout.
    return (VipAdapterPowerBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_vip_adapter_power);
  }
}
