/*
 * Declares the view fields of an almanac card layout that includes a HomeTitleBinding, plus
 * inflate and bind helpers that all resolve to one layout resource. The non-deprecated overloads
 * fill in the default DataBindingComponent and forward to the deprecated ones. Those call
 * ViewDataBinding to build or attach the binding and cast the result to this type. The class is
 * abstract, so each instance is a subclass created for the layout; the fields are set once in the
 * constructor and never reassigned.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeAlmanacBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateDescView;

  @NonNull
  public final AppCompatTextView dateTitleView;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView dateWeekView;

  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final AppCompatTextView jiTitleView;

  @NonNull
  public final AppCompatTextView jiView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView yiTitleView;

  @NonNull
  public final AppCompatTextView yiView;

  public HomeAlmanacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateDescView, AppCompatTextView dateTitleView, AppCompatTextView dateView,
      AppCompatTextView dateWeekView, HomeTitleBinding homeTitleLayout,
      AppCompatTextView jiTitleView, AppCompatTextView jiView, View lineView,
      AppCompatTextView yiTitleView, AppCompatTextView yiView) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateDescView = dateDescView;
    this.dateTitleView = dateTitleView;
    this.dateView = dateView;
    this.dateWeekView = dateWeekView;
    this.homeTitleLayout = homeTitleLayout;
    this.jiTitleView = jiTitleView;
    this.jiView = jiView;
    this.lineView = lineView;
    this.yiTitleView = yiTitleView;
    this.yiView = yiView;
  }

  @NonNull
  public static HomeAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeAlmanacBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_almanac, null, false, component);
  }

  @NonNull
  public static HomeAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot only takes effect when root is non-null.
    return (HomeAlmanacBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_almanac, root, attachToRoot, component);
  }

  public static HomeAlmanacBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAlmanacBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating one; the cast assumes the view was
    // inflated from this same layout.
    return (HomeAlmanacBinding) ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_horoscope_almanac);
  }
}
