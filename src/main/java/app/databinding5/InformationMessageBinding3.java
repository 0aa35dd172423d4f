/*
 * Base binding for the core_binder_information_message layout. It holds the logo, date and title
 * views and the bound SystemMessage, and it offers the inflate and bind factories for that layout.
 * The concrete binding in this package supplies setData and the row's remaining views.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.lib_im.bean.SystemMessage;

public abstract class InformationMessageBinding3 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass's setData writes this field before it marks the binding dirty, and
   * executeBindings reads it from here.
   */
  @Bindable
  public SystemMessage data;

  public InformationMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatTextView tvDate, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation in this package stores the value, sets a dirty bit and requests a rebind,
   * so views update on the next pass rather than at once.
   */
  public abstract void setData(@Nullable SystemMessage data);

  /**
   * This returns the last value set, even if the views have not been rebound yet.
   */
  @Nullable
  public SystemMessage getData() {
    return data;
  }

  @NonNull
  public static InformationMessageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformationMessageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.core_binder_information_message, root, attachToRoot, component);
  }

  @NonNull
  public static InformationMessageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformationMessageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.core_binder_information_message, null, false, component);
  }

  /**
   * The cast holds only for a view whose layout is core_binder_information_message.
   */
  public static InformationMessageBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationMessageBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (InformationMessageBinding3)bind(component, view, R.layout.core_binder_information_message);
  }
}
