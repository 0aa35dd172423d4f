/*
 * Declares the typed view fields of a dialog layout with a title, a message and a confirm text
 * view, plus static factories that inflate the layout or bind an existing view. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which name the layout
 * resource and let ViewDataBinding create the concrete binding.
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

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class DialogAskGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the three views handed in by the generated subclass; _localFieldCount goes to the base
   * class unchanged.
   */
  public DialogAskGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnYes, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAskGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAskGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAskGuideBinding>inflateInternal(inflater, R.layout.core_dialog_ask_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached to any parent.
    return ViewDataBinding.<DialogAskGuideBinding>inflateInternal(inflater, R.layout.core_dialog_ask_guide, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAskGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the view, and the result is
    // cast to this type.
    return (DialogAskGuideBinding)bind(component, view, R.layout.core_dialog_ask_guide);
  }
}
