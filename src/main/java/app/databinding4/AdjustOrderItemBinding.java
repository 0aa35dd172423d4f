/*
 * Holds typed references to the views of the teacher_item_orders_adjust layout together with one
 * bindable AdjustOrder value. Instances are created either by inflating that layout or by binding
 * a view already inflated from it. Each static factory without a component argument passes the
 * DataBindingUtil default component to its deprecated twin, and that twin does the work through
 * ViewDataBinding. Moving mData into the views is left to whichever concrete class implements
 * setData, while getData only reads the field back.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.AdjustOrder;

public abstract class AdjustOrderItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView tvAmountKey;

  @NonNull
  public final AppCompatTextView tvIncomeKey;

  @NonNull
  public final AppCompatTextView tvKey1;

  @NonNull
  public final AppCompatTextView tvKey2;

  @NonNull
  public final AppCompatTextView tvKey3;

  @NonNull
  public final AppCompatTextView tvOrderSnKey;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bound item returned by getData; it starts as null and nothing in this class assigns it.
   */
  @Bindable
  public AdjustOrder mData;

  /**
   * The eleven views are fixed in final fields for the life of the binding, and _localFieldCount
   * is the number of observable slots the base class keeps for this binding.
   */
  public AdjustOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey,
      AppCompatTextView tvIncomeKey, AppCompatTextView tvKey1, AppCompatTextView tvKey2,
      AppCompatTextView tvKey3, AppCompatTextView tvOrderSnKey, AppCompatTextView tvStatus,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvAmountKey = tvAmountKey;
    this.tvIncomeKey = tvIncomeKey;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared abstract, so each concrete binding decides how a new item is stored and reaches the
   * views.
   */
  public abstract void setData(AdjustOrder data);

  public AdjustOrder getData() {
    return mData;
  }

  @NonNull
  public static AdjustOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdjustOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true; with a root but
    // attachToRoot false, root still supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdjustOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's XML layout parameters are not resolved against any
    // container at inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_orders_adjust, null, false, component);
  }

  public static AdjustOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static AdjustOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the returned binding belongs to that layout.
    return (AdjustOrderItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_orders_adjust);
  }
}
