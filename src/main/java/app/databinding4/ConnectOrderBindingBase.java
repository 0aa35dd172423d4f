/*
 * Abstract data-binding base for the teacher_item_orders_connect layout. It keeps references to
 * the layout's views and one bound ConnectOrder, and offers static factories that inflate or bind
 * that layout. Concrete bindings supply setData. Every factory ends in the ViewDataBinding
 * inflateInternal or bind call with this layout id, using the default binding component unless one
 * is passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectOrder;

public abstract class ConnectOrderBindingBase extends ViewDataBinding {

  public final TextView btnCopy;

  public final View divider;

  public final View divider2;

  public final AppCompatTextView tvAmountKey;

  public final AppCompatTextView tvCallingTimeKey;

  public final AppCompatTextView tvDateKey;

  public final AppCompatTextView tvIncomeKey;

  public final AppCompatTextView tvNameKey;

  public final AppCompatTextView tvOrderSnKey;

  public final AppCompatTextView tvPayTimeKey;

  public final AppCompatTextView tvStatus;

  public final AppCompatTextView tvTitle;

  /**
   * Backing field read by getData; it starts null, so getData returns null until a concrete
   * binding stores a value.
   */
  public ConnectOrder mData;

  /**
   * Takes views that were already found in the inflated layout and stores each argument unchanged
   * in the field of the same name, after ViewDataBinding has been given the component, root and
   * local field count.
   */
  public ConnectOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey,
      AppCompatTextView tvCallingTimeKey, AppCompatTextView tvDateKey,
      AppCompatTextView tvIncomeKey, AppCompatTextView tvNameKey, AppCompatTextView tvOrderSnKey,
      AppCompatTextView tvPayTimeKey, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvAmountKey = tvAmountKey;
    this.tvCallingTimeKey = tvCallingTimeKey;
    this.tvDateKey = tvDateKey;
    this.tvIncomeKey = tvIncomeKey;
    this.tvNameKey = tvNameKey;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvPayTimeKey = tvPayTimeKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setData(@Nullable ConnectOrder data);

  @Nullable
  public ConnectOrder getData() {
    return mData;
  }

  @NonNull
  public static ConnectOrderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads add the default component and hand off to the
    // deprecated ones, so all inflation ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectOrderBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectOrderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectOrderBindingBase>inflateInternal(inflater, R.layout.teacher_item_orders_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectOrderBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, the same as passing a null root and
    // attachToRoot false.
    return ViewDataBinding.<ConnectOrderBindingBase>inflateInternal(inflater, R.layout.teacher_item_orders_connect, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ConnectOrderBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectOrderBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind returns the general type, so the result is cast to this base
    // class.
    return (ConnectOrderBindingBase)bind(component, view, R.layout.teacher_item_orders_connect);
  }
}
