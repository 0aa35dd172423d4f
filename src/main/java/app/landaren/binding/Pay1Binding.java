/*
 * Connects the layout lj_bzpp_binder_pay1 to a data-binding object for one payment entry. The
 * constructor sets seven final views: a RecyclerView, five TextViews covering title, description
 * and price texts, and a plain View. Three bindable fields carry a BZPayDesAdapter, a checked flag
 * and a BzPay1Binder.PayItem. The setters are abstract and left to a subclass, while the getters
 * return the raw field values, which are null until assigned.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZPayDesAdapter;
import oms.mmc.liba_bzpp.holder.BzPay1Binder;

public abstract class Pay1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvPay;

  @NonNull
  public final TextView vTvDes;

  @NonNull
  public final TextView vTvOriginalPrice;

  @NonNull
  public final TextView vTvPrice;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final TextView vTvVipPrice;

  /**
   * Typed as a plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View vViewLine;

  @Bindable
  public BZPayDesAdapter mAdapter;

  /**
   * A boxed Boolean, so null is possible and callers should not unbox it blindly.
   */
  @Bindable
  public Boolean mIsCheck;

  @Bindable
  public BzPay1Binder.PayItem mItem;

  /**
   * Views are assigned in parameter order. Five TextView parameters sit next to each other, so
   * swapping any two of them compiles but puts text in the wrong field.
   */
  public Pay1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                        RecyclerView vRvPay, TextView vTvDes, TextView vTvOriginalPrice, TextView vTvPrice,
                        TextView vTvTitle, TextView vTvVipPrice, View vViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvPay = vRvPay;
    this.vTvDes = vTvDes;
    this.vTvOriginalPrice = vTvOriginalPrice;
    this.vTvPrice = vTvPrice;
    this.vTvTitle = vTvTitle;
    this.vTvVipPrice = vTvVipPrice;
    this.vViewLine = vViewLine;
  }

  public abstract void setAdapter(@Nullable BZPayDesAdapter adapter);

  @Nullable
  public BZPayDesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIsCheck(@Nullable Boolean isCheck);

  @Nullable
  public Boolean getIsCheck() {
    return mIsCheck;
  }

  /**
   * The item type is the nested PayItem of BzPay1Binder.
   */
  public abstract void setItem(@Nullable BzPay1Binder.PayItem item);

  @Nullable
  public BzPay1Binder.PayItem getItem() {
    return mItem;
  }

  @NonNull
  public static Pay1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static Pay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pay1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Pay1Binding>inflateInternal(inflater, R.layout.lj_bzpp_binder_pay1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Pay1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pay1Binding>inflateInternal(inflater, R.layout.lj_bzpp_binder_pay1, root, attachToRoot, component);
  }

  /**
   * Binds an existing view using the default component. The cast in the next overload assumes the
   * view was inflated from lj_bzpp_binder_pay1.
   */
  public static Pay1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pay1Binding bind(@NonNull View view, @Nullable Object component) {
    return (Pay1Binding)bind(component, view, R.layout.lj_bzpp_binder_pay1);
  }
}
