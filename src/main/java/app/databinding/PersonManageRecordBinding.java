/*
 * Holds the inflated R.layout.lj_plug_binder_person_manage_record layout and exposes its one
 * RecyclerView, vRvPerson, as a final field set in the constructor. It declares no bindable
 * variables or setters, so this class binds no data to the list. The short inflate and bind
 * overloads forward to the ones that take a component, using DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.dramevex.plug.R;

public abstract class PersonManageRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvPerson;

  /**
   * Passes the root and the local field count to ViewDataBinding before storing the list view.
   */
  public PersonManageRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvPerson = vRvPerson;
  }

  @NonNull
  public static PersonManageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are forwarded unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonManageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonManageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonManageRecordBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonManageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonManageRecordBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_record, null, false, component);
  }

  /**
   * Uses the default component. The two-argument overload performs the cast to this type.
   */
  public static PersonManageRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonManageRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonManageRecordBinding)bind(component, view, R.layout.lj_plug_binder_person_manage_record);
  }
}
