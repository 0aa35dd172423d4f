/*
 * Declares the data-binding contract for a person-center utility item driven by one variable, a
 * MoreUtilDes. It holds no view fields of its own; the concrete subclass keeps the views and
 * implements setData. setData stores the value and schedules a rebind. All inflate and bind
 * overloads point at the same layout resource and fall back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.MoreUtilDes;
import oms.mmc.dramevex.plug.R;

public abstract class PersonCenterUtilBinding2 extends ViewDataBinding {
  /**
   * Written only through setData in the subclass. getData returns it, and it stays null until
   * first set.
   */
  @Bindable
  public MoreUtilDes mData;

  public PersonCenterUtilBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    // The base class records the root and the count of observed fields. This class adds nothing
    // else at construction.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mData and request a rebind, so the views refresh from
   * it.
   */
  public abstract void setData(@Nullable MoreUtilDes data);

  @Nullable
  public MoreUtilDes getData() {
    return mData;
  }

  @NonNull
  public static PersonCenterUtilBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonCenterUtilBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonCenterUtilBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the concrete binding registered for it.
    return ViewDataBinding.<PersonCenterUtilBinding2>inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonCenterUtilBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonCenterUtilBinding2>inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util3, null, false, component);
  }

  public static PersonCenterUtilBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonCenterUtilBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout that is already inflated. The cast fails for
    // any other layout.
    return (PersonCenterUtilBinding2)bind(component, view, R.layout.lj_plug_binder_person_center_util3);
  }
}
