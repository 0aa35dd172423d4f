/*
 * Abstract data binding base for the lj_adapter_home_fortune_day_time layout. It holds two title
 * and content text pairs, a TabLayout, a TrendView and the binding of an included title layout,
 * and it declares no variables. Static inflate overloads create the layout, and bind overloads
 * wrap an existing root. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.widget.TrendView;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeFortuneTrendBindingBase extends ViewDataBinding {
  public final AppCompatTextView content1View;

  public final AppCompatTextView content2View;

  /**
   * A nested binding for the included title layout rather than a plain view; its own children are
   * reached through it.
   */
  public final HomeTitleBinding homeTitleLayout;

  public final TabLayout tabLayout;

  public final AppCompatTextView title1View;

  public final AppCompatTextView title2View;

  /**
   * A custom chart view; this class only keeps the reference and draws nothing itself.
   */
  public final TrendView trendView;

  public HomeFortuneTrendBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content1View, AppCompatTextView content2View,
      HomeTitleBinding homeTitleLayout, TabLayout tabLayout, AppCompatTextView title1View,
      AppCompatTextView title2View, TrendView trendView) {
    // Only assigns the views supplied by the concrete subclass; no values are bound here.
    super(_bindingComponent, _root, _localFieldCount);
    this.content1View = content1View;
    this.content2View = content2View;
    this.homeTitleLayout = homeTitleLayout;
    this.tabLayout = tabLayout;
    this.title1View = title1View;
    this.title2View = title2View;
    this.trendView = trendView;
  }

  public static HomeFortuneTrendBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneTrendBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_time, parent, attachToParent, component);
  }

  public static HomeFortuneTrendBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneTrendBindingBase inflate(LayoutInflater inflater,
      Object component) {
    // Builds the item root with no parent, so no container layout params are applied during
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_time, null, false, component);
  }

  public static HomeFortuneTrendBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneTrendBindingBase bind(View view, Object component) {
    // Returns the binding registered for this layout id; the cast holds only for views inflated
    // from that layout.
    return (HomeFortuneTrendBindingBase)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_fortune_day_time);
  }
}
