/*
 * Abstract base for bindings of the order notification item layout, holding a divider and three
 * text views for title, content and date. It also holds one bindable variable carrying the message
 * data. A concrete subclass implements setData to store the data and schedule a rebind; getData
 * returns the stored value. The static inflate and bind methods all use the same layout resource
 * and cast the result to this type.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.HomeMessageData;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class OrderNotifyBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, because only its presence and position matter here, not any widget
   * behaviour.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setData runs; getData returns exactly what was last set.
   */
  @Bindable
  public HomeMessageData mData;

  /**
   * The three text views arrive sorted by name (content, date, title) after the divider, so
   * callers must keep that order.
   */
  public OrderNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView tvContent, AppCompatTextView tvDate,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide which of the text views the data is written to.
   */
  public abstract void setData(@Nullable HomeMessageData data);

  @Nullable
  public HomeMessageData getData() {
    return mData;
  }

  @NonNull
  public static OrderNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates the notification layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (OrderNotifyBinding)inflateInternal(inflater, R.layout.core_binder_order_notifycation, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return (OrderNotifyBinding)inflateInternal(inflater, R.layout.core_binder_order_notifycation, null, false, component);
  }

  @NonNull
  public static OrderNotifyBinding bind(@NonNull View view) {
    // Binds an already inflated notification view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OrderNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the order notification layout for the cast to this type to hold.
    return (OrderNotifyBinding)ViewDataBinding.bind(component, view, R.layout.core_binder_order_notifycation);
  }
}
