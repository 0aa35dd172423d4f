/*
 * Abstract data-binding base for the prop payment list item layout, holding two bindable
 * variables: a selection flag and an adapter Item. The setters are abstract and left to a concrete
 * subclass. The getters only return the public fields, which stay null until something assigns
 * them. Every inflate and bind overload ends in ViewDataBinding with the same layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayAdapter;

public abstract class BuddhaPropPayItemBinding extends ViewDataBinding {

  // variables
  public Boolean mIsSelect;
  public BuddhaPropPayAdapter.Item mItem;


  public BuddhaPropPayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelect(@Nullable Boolean IsSelect);
  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setItem(@Nullable BuddhaPropPayAdapter.Item item);
  @Nullable
  public BuddhaPropPayAdapter.Item getItem() {
    return mItem;
  }


  @NonNull
  public static BuddhaPropPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument form below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BuddhaPropPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return  ViewDataBinding.inflateInternal(inflater, oms.mmc.dramevex.plug.R.layout.lj_plug_qf_adapter_buddha_prop_pay, root, attachToRoot, component);
  }
  @NonNull
  public static BuddhaPropPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BuddhaPropPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied, so a caller who adds the
    // view later must supply its own layout params.
    return  ViewDataBinding.inflateInternal(inflater, oms.mmc.dramevex.plug.R.layout.lj_plug_qf_adapter_buddha_prop_pay, null, false, component);
  }
  public static BuddhaPropPayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BuddhaPropPayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuddhaPropPayItemBinding) ViewDataBinding.bind(component, view, oms.mmc.dramevex.plug.R.layout.lj_plug_qf_adapter_buddha_prop_pay);
  }
}
