/*
 * Abstract data binding for the birthday-flower title layout, exposing three text views and a
 * bindable item. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout's id, and DataBindingUtil's default component is used when the caller
 * gives none. setItem is abstract, so a concrete subclass decides how the item reaches the views.
 * getItem only returns mItem, which stays null until something assigns it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder.BirthdayFlowerItem;

public abstract class BirthdayFlowerTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vATvFlower;

  @NonNull
  public final AppCompatTextView vATvFlowerMean;

  @NonNull
  public final AppCompatTextView vATvStone;

  @Bindable
  public BirthdayFlowerItem mItem;

  /**
   * _localFieldCount goes straight to the base class, which sizes its slots for observed fields
   * from it.
   */
  public BirthdayFlowerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvFlower, AppCompatTextView vATvFlowerMean, AppCompatTextView vATvStone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvFlower = vATvFlower;
    this.vATvFlowerMean = vATvFlowerMean;
    this.vATvStone = vATvStone;
  }

  public abstract void setItem(@Nullable BirthdayFlowerItem item);

  @Nullable
  public BirthdayFlowerItem getItem() {
    return mItem;
  }

  @NonNull
  public static BirthdayFlowerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BirthdayFlowerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null container and false flag mean the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<BirthdayFlowerTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_flower_title, null, false, component);
  }

  @NonNull
  public static BirthdayFlowerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t) {
    // t is the attach-to-container flag and is passed through unchanged to the overload that takes
    // a component.
    return inflate(inflater, viewContainer, t, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BirthdayFlowerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t, @Nullable Object component) {
    return ViewDataBinding.<BirthdayFlowerTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_flower_title, viewContainer, t, component);
  }

  /**
   * Binds an already inflated view through the default component.
   */
  public static BirthdayFlowerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdayFlowerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows it to this class.
    return (BirthdayFlowerTitleBinding)bind(component, view, R.layout.lj_tool_binder_birthday_flower_title);
  }
}
