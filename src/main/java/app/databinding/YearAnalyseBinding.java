/*
 * Abstract binding for the lj_plug_zw_activity_year_analyse layout. It exposes a load view, a top
 * bar, a TabLayout and a ViewPager2, plus a ZWYearAnalyseModel variable. inflate builds the views
 * from that layout and bind wraps a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default one. The subclass implements setVm, and getVm returns
 * mVm, which is null until a model is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ZWYearAnalyseModel;

public abstract class YearAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  @Bindable
  public ZWYearAnalyseModel mVm;

  /**
   * Receives the four views after the subclass has located them; _localFieldCount is the number of
   * observable slots reserved in the base class.
   */
  public YearAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, TabLayout vTl, ViewPager2 vVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  public abstract void setVm(@Nullable ZWYearAnalyseModel vm);

  @Nullable
  public ZWYearAnalyseModel getVm() {
    return mVm;
  }

  @NonNull
  public static YearAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YearAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false; it receives the view as a
    // child only when attachToRoot is true.
    return ViewDataBinding.<YearAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_year_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static YearAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YearAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the new view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<YearAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_year_analyse, null, false, component);
  }

  public static YearAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YearAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout resource.
    return (YearAnalyseBinding)bind(component, view, R.layout.lj_plug_zw_activity_year_analyse);
  }
}
