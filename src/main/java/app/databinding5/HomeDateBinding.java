/*
 * Holds typed references to the views of R.layout.core_binder_home_date and offers static
 * factories that inflate that layout or bind to an existing view. The ViewDataBinding base class
 * builds the concrete binding for the layout id and passes the views it finds into the
 * constructor, so each field is assigned once. No binding variables are declared, so callers set
 * the content through the public view fields.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeDateBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView contentDesView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTitleView;

  @NonNull
  public final AppCompatImageView contentTopView;

  @NonNull
  public final AppCompatTextView dateNumView;

  @NonNull
  public final AppCompatTextView dateWeekView;

  @NonNull
  public final AppCompatImageView recordIconView;

  @NonNull
  public final AppCompatTextView recordWelcomeView;

  /**
   * The base class receives the component, the root and the count of observable slots before the
   * views are stored. The views are stored as passed, with no null check here.
   */
  public HomeDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentDesView, ConstraintLayout contentLayout,
      AppCompatTextView contentTitleView, AppCompatImageView contentTopView,
      AppCompatTextView dateNumView, AppCompatTextView dateWeekView,
      AppCompatImageView recordIconView, AppCompatTextView recordWelcomeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDesView = contentDesView;
    this.contentLayout = contentLayout;
    this.contentTitleView = contentTitleView;
    this.contentTopView = contentTopView;
    this.dateNumView = dateNumView;
    this.dateWeekView = dateWeekView;
    this.recordIconView = recordIconView;
    this.recordWelcomeView = recordWelcomeView;
  }

  @NonNull
  public static HomeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component from DataBindingUtil. When attachToParent is false, the
    // parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both overloads that take a component use this same layout id, so the binding always matches
    // R.layout.core_binder_home_date.
    return ViewDataBinding.<HomeDateBinding>inflateInternal(inflater, R.layout.core_binder_home_date, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeDateBinding>inflateInternal(inflater, R.layout.core_binder_home_date, null, false, component);
  }

  public static HomeDateBinding bind(@NonNull View view) {
    // Binds to a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (HomeDateBinding)bind(component, view, R.layout.core_binder_home_date);
  }
}
