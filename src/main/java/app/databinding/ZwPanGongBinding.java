/*
 * Exposes three LinearLayouts and three TextViews of the lj_zw_pan_gong layout together with four
 * variables: a ZWPanGongView, an int position, a ZwPPALLPartTop and a ZwPPALLBottomTextXXXXX. Each
 * variable has an abstract setter and a getter that returns the stored field, so the concrete
 * subclass decides how values reach the views. Static factories inflate or bind the layout, and
 * the short forms supply DataBindingUtil's default component before forwarding to the deprecated
 * overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXXX;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.widget.ZWPanGongView;

public abstract class ZwPanGongBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vLLTopOne;

  @NonNull
  public final LinearLayout vLlTopThree;

  @NonNull
  public final LinearLayout vLlTopTwo;

  @NonNull
  public final TextView vTvBottom;

  @NonNull
  public final TextView vTvEndOne;

  @NonNull
  public final TextView vTvEndTwo;

  /**
   * Holds the ZWPanGongView passed to setItemAdapter, null until that call.
   */
  public ZWPanGongView itemAdapter;

  /**
   * A primitive int, so it reads 0 before setItemPosition is first called and cannot show that it
   * was never set.
   */
  public int itemPosition;

  /**
   * Value passed to setItem, null until set.
   */
  public ZwPPALLPartTop item;

  /**
   * Value passed to setItemBottom, null until set.
   */
  public ZwPPALLBottomTextXXXXX itemBottom;

  /**
   * Receives the six views once from the concrete subclass. The fields are final and never change
   * afterwards.
   */
  public ZwPanGongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vLLTopOne, LinearLayout vLlTopThree, LinearLayout vLlTopTwo, TextView vTvBottom,
      TextView vTvEndOne, TextView vTvEndTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLLTopOne = vLLTopOne;
    this.vLlTopThree = vLlTopThree;
    this.vLlTopTwo = vLlTopTwo;
    this.vTvBottom = vTvBottom;
    this.vTvEndOne = vTvEndOne;
    this.vTvEndTwo = vTvEndTwo;
  }

  public abstract void setItemAdapter(@Nullable ZWPanGongView itemAdapter);

  @Nullable
  public ZWPanGongView getItemAdapter() {
    return itemAdapter;
  }

  /**
   * Takes a primitive, so unlike the other three setters it has no null case.
   */
  public abstract void setItemPosition(int itemPosition);

  public int getItemPosition() {
    return itemPosition;
  }

  public abstract void setItem(@Nullable ZwPPALLPartTop item);

  @Nullable
  public ZwPPALLPartTop getItem() {
    return item;
  }

  public abstract void setItemBottom(@Nullable ZwPPALLBottomTextXXXXX itemBottom);

  @Nullable
  public ZwPPALLBottomTextXXXXX getItemBottom() {
    return itemBottom;
  }

  @NonNull
  public static ZwPanGongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZwPanGongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZwPanGongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwPanGongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_zw_pan_gong, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZwPanGongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached hierarchy; the caller adds binding.getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_zw_pan_gong, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ZwPanGongBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout without inflating again; the cast relies on
    // the library's mapping for lj_zw_pan_gong.
    return (ZwPanGongBinding)ViewDataBinding.bind(component, view, R.layout.lj_zw_pan_gong);
  }
}
