/*
 * Declares the binding for the im_activity_recharge_center layout, holding its top bar view and
 * two bindable values: an ItemAdapter and a RechargeCenterVM. The setters are abstract and left to
 * a subclass, and the getters return the stored fields, which are null until set. The static
 * inflate and bind methods all resolve to this layout; overloads without a component use
 * DataBindingUtil's default.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.RechargeCenterVM;

public abstract class RechargeCenterActivityBinding extends ViewDataBinding {
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public RechargeCenterVM mVm;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * The top bar must be passed already cast, and _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  public RechargeCenterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTopView vBaseTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseTopView = vBaseTopView;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable RechargeCenterVM vm);

  @Nullable
  public RechargeCenterVM getVm() {
    return mVm;
  }

  @NonNull
  public static RechargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_recharge_center, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_recharge_center, null, false, component);
  }

  public static RechargeCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeCenterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id explicitly, then narrows the result to this class.
    return (RechargeCenterActivityBinding)bind(component, view, R.layout.im_activity_recharge_center);
  }
}
