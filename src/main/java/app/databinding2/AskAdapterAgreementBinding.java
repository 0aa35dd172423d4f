/*
 * Typed data-binding handle for the lj_ask_adapter_agreement layout, exposing its title text,
 * content text and image list as fields. Every bind and inflate overload funnels into a
 * ViewDataBinding call with that layout resource and casts the result to this type. Overloads
 * without a component argument pass DataBindingUtil's default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;

public abstract class AskAdapterAgreementBinding
  extends ViewDataBinding
{
  public final AppCompatTextView contentView;
  public final RecyclerView introImgRecyclerView;
  public final AppCompatTextView titleView;
  
  /**
   * Views arrive already located; localFieldCount goes to the superclass, which uses it to track
   * observed fields.
   */
  public AskAdapterAgreementBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView contentView, RecyclerView introImgRecyclerView, AppCompatTextView titleView)
  {
    super(bindingComponent, root, localFieldCount);
    this.contentView = contentView;
    this.introImgRecyclerView = introImgRecyclerView;
    this.titleView = titleView;
  }
  
  public static AskAdapterAgreementBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AskAdapterAgreementBinding bind(View view, Object component)
  {
    // Binds a view that was already inflated from lj_ask_adapter_agreement instead of inflating a
    // new one.
    return (AskAdapterAgreementBinding)ViewDataBinding.bind(component, view, R.layout.lj_ask_adapter_agreement);
  }
  
  public static AskAdapterAgreementBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static AskAdapterAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AskAdapterAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // Whether the root view is added to root is decided by attachToRoot and left to the library.
    return (AskAdapterAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_agreement, root, attachToRoot, component);
  }
  
  @Deprecated
  public static AskAdapterAgreementBinding inflate(LayoutInflater inflater, Object component)
  {
    // With no parent the root view is neither attached nor given layout params from a parent.
    return (AskAdapterAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_agreement, null, false, component);
  }
}
