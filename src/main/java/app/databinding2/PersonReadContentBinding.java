/*
 * Abstract data binding for the lj_tool_binder_person_read_content layout. It exposes a single
 * image view, vAIvPhoto, and a bindable PersonReadItem. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with this layout's id, and
 * DataBindingUtil's default component fills in when none is passed. setItem is abstract, so a
 * concrete subclass decides how the item reaches the image view. getItem only returns mItem, which
 * is null until assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.PersonReadContentBinder.PersonReadItem;

public abstract class PersonReadContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvPhoto;

  @Bindable
  public PersonReadItem mItem;

  /**
   * The image view is stored as given, while the component, root and observed-field count go to
   * the base class.
   */
  public PersonReadContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvPhoto = vAIvPhoto;
  }

  public abstract void setItem(@Nullable PersonReadItem item);

  @Nullable
  public PersonReadItem getItem() {
    return mItem;
  }

  @NonNull
  public static PersonReadContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no container, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonReadContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null container and false attach flag give a root with no parent and no container layout
    // params.
    return ViewDataBinding.<PersonReadContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_person_read_content, null, false, component);
  }

  @NonNull
  public static PersonReadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t) {
    // t is the attach flag for viewContainer and is forwarded unchanged.
    return inflate(inflater, viewContainer, t, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonReadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t, @Nullable Object component) {
    return ViewDataBinding.<PersonReadContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_person_read_content, viewContainer, t, component);
  }

  public static PersonReadContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonReadContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on view and narrows it to this class.
    return (PersonReadContentBinding)bind(component, view, R.layout.lj_tool_binder_person_read_content);
  }
}
