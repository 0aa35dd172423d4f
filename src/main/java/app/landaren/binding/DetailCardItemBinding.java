/*
 * Declares the bindable variables for layout R.layout.lj_bzpp_adapter_detail_card: a
 * BZDetailCardAdapter holder, a nullable Boolean flag, a BZDetailCardAdapter.Item and a pay title
 * string. It exposes no view references. Getters return the stored fields, while setters are
 * abstract and left to a subclass. The static inflate and bind methods all reach ViewDataBinding
 * with that layout id.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter;

public abstract class DetailCardItemBinding extends ViewDataBinding {
  public BZDetailCardAdapter mCHolder;

  /**
   * This is a boxed Boolean, so the value may be null as well as true or false; readers must
   * handle null before unboxing.
   */
  public Boolean mIsTypeNoPay;

  public BZDetailCardAdapter.Item mItem;

  public String mPayTitle;

  /**
   * Takes no view arguments because this binding exposes no view fields.
   */
  public DetailCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCHolder(@Nullable BZDetailCardAdapter cHolder);

  @Nullable
  public BZDetailCardAdapter getCHolder() {
    return mCHolder;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setItem(@Nullable BZDetailCardAdapter.Item item);

  @Nullable
  public BZDetailCardAdapter.Item getItem() {
    return mItem;
  }

  public abstract void setPayTitle(@Nullable String payTitle);

  @Nullable
  public String getPayTitle() {
    return mPayTitle;
  }

  @NonNull
  public static DetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; this delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCardItemBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailCardItemBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DetailCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which selects the binding by this layout id.
    return (DetailCardItemBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_adapter_detail_card);
  }
}
