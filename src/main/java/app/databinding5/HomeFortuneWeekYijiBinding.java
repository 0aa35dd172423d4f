/*
 * Declares the data binding for the lj_adapter_home_fortune_week_yiji layout, exposing two title
 * and two content text views, a TabLayout and a nested HomeTitleBinding. It has no binding
 * variables. Beyond the view fields, its code consists of inflate and bind overloads that route to
 * ViewDataBinding with that layout id. They use DataBindingUtil's default component when none is
 * passed.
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
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeFortuneWeekYijiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content1View;

  @NonNull
  public final AppCompatTextView content2View;

  /**
   * Unlike the other fields, this is typed as a binding class rather than a view.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title1View;

  @NonNull
  public final AppCompatTextView title2View;

  public HomeFortuneWeekYijiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content1View, AppCompatTextView content2View,
      HomeTitleBinding homeTitleLayout, TabLayout tabLayout, AppCompatTextView title1View,
      AppCompatTextView title2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1View = content1View;
    this.content2View = content2View;
    this.homeTitleLayout = homeTitleLayout;
    this.tabLayout = tabLayout;
    this.title1View = title1View;
    this.title2View = title2View;
  }

  @NonNull
  public static HomeFortuneWeekYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this three-argument form can attach to a parent; the one-argument form below always
    // inflates detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFortuneWeekYijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFortuneWeekYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFortuneWeekYijiBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_week_yiji, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFortuneWeekYijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the returned root is not added to any view group.
    return ViewDataBinding.<HomeFortuneWeekYijiBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_week_yiji, null, false, component);
  }

  public static HomeFortuneWeekYijiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFortuneWeekYijiBinding bind(@NonNull View view, @Nullable Object component) {
    // bind identifies the layout by its id, and the cast assumes the view came from that layout.
    return (HomeFortuneWeekYijiBinding)bind(component, view, R.layout.lj_adapter_home_fortune_week_yiji);
  }
}
