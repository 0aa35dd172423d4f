/*
 * Exposes the three views of lj_adapter_home_horoscope_nice_comment as final fields: a content
 * text, an evaluate text button and a top image. It has no bindable variables. Beyond view access,
 * its role is the pair of static entry points: inflate creates the layout through ViewDataBinding,
 * and bind wraps a view that already exists. Both fill in DataBindingUtil's default component when
 * none is given.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeHoroscopeNiceCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView evaluateBtn;

  @NonNull
  public final AppCompatImageView topImgView;

  /**
   * The three views are stored as given, after ViewDataBinding receives the component, root and
   * local field count.
   */
  public HomeHoroscopeNiceCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentView, AppCompatTextView evaluateBtn,
      AppCompatImageView topImgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.evaluateBtn = evaluateBtn;
    this.topImgView = topImgView;
  }

  @NonNull
  public static HomeHoroscopeNiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHoroscopeNiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHoroscopeNiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects lj_adapter_home_horoscope_nice_comment; root and attachToRoot decide
    // whether the new view joins a parent.
    return ViewDataBinding.<HomeHoroscopeNiceCommentBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_nice_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHoroscopeNiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHoroscopeNiceCommentBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_nice_comment, null, false, component);
  }

  public static HomeHoroscopeNiceCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHoroscopeNiceCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; a view from another layout would not give
    // this binding type.
    return (HomeHoroscopeNiceCommentBinding)bind(component, view, R.layout.lj_adapter_home_horoscope_nice_comment);
  }
}
