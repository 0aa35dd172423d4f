/*
 * Abstract binding for the week all-day fortune layout. It holds typed references to its text
 * views, tab layout and histogram view, plus the nested title binding. It has no bindable
 * variables, and callers read the view fields directly after inflation. Every inflate and bind
 * overload resolves through the lj_adapter_home_fortune_week_all_day layout. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeFortuneWeekAllDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allContentView;

  @NonNull
  public final AppCompatTextView content1View;

  /**
   * Holds a binding for the included title layout rather than a plain view, so the title's own
   * views are reached through this object.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final AppCompatTextView power1TextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title1View;

  @NonNull
  public final FortuneHistogramView vFortuneHistogramView;

  /**
   * Stores views that the concrete binding has located. The base constructor receives the
   * component, the root and the observable-field count.
   */
  public HomeFortuneWeekAllDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allContentView, AppCompatTextView content1View,
      HomeTitleBinding homeTitleLayout, AppCompatTextView power1TextView, TabLayout tabLayout,
      AppCompatTextView title1View, FortuneHistogramView vFortuneHistogramView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allContentView = allContentView;
    this.content1View = content1View;
    this.homeTitleLayout = homeTitleLayout;
    this.power1TextView = power1TextView;
    this.tabLayout = tabLayout;
    this.title1View = title1View;
    this.vFortuneHistogramView = vFortuneHistogramView;
  }

  @NonNull
  public static HomeFortuneWeekAllDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFortuneWeekAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached, while parent still shapes its
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFortuneWeekAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeFortuneWeekAllDayBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_week_all_day, parent, attachToParent, component);
  }

  @Deprecated
  public static HomeFortuneWeekAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means root layout attributes that depend on a container are not
    // applied.
    return ViewDataBinding.<HomeFortuneWeekAllDayBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_week_all_day, null, false, component);
  }

  public static HomeFortuneWeekAllDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneWeekAllDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout, whose id selects the
    // binding class.
    return (HomeFortuneWeekAllDayBinding)bind(component, view, R.layout.lj_adapter_home_fortune_week_all_day);
  }
}
