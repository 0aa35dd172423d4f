/*
 * Abstract data-binding base for a layout that contains one RecyclerView and declares no variables
 * of its own. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the short forms supply DataBindingUtil's default
 * component. A concrete subclass created by the library receives the RecyclerView through the
 * constructor.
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

public abstract class PersonManageBirthdayBinding extends ViewDataBinding {
  /**
   * Fixed when the binding is built and never reassigned, so callers can set an adapter on it
   * directly.
   */
  @NonNull
  public final RecyclerView vRvPerson;

  public PersonManageBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass looks the view up from the inflated layout and passes it in here before doing
    // any binding.
    this.vRvPerson = vRvPerson;
  }

  @NonNull
  public static PersonManageBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonManageBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the parent is attached only
    // when attachToRoot is true.
    return ViewDataBinding.<PersonManageBirthdayBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static PersonManageBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonManageBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<PersonManageBirthdayBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_birthday, null, false, component);
  }

  public static PersonManageBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonManageBirthdayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from this layout, because the library chooses the binding
    // class by layout id.
    return (PersonManageBirthdayBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_person_manage_birthday);
  }
}
