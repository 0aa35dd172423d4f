/*
 * Abstract data binding base for the core_dialog_agreement layout. It exposes two button texts, a
 * message, a title and an inner rectangle view, and it declares no variables. The static inflate
 * overloads create the layout, and the bind overloads wrap an existing root. Each overload without
 * a component parameter delegates to the matching one using DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class DialogConfirmBindingBase extends ViewDataBinding {
  public final AppCompatTextView btnNo;

  public final AppCompatTextView btnYes;

  public final View innerRect;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvTitle;

  public DialogConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNo, AppCompatTextView btnYes, View innerRect,
      AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    // Only stores the views handed in by the concrete subclass; nothing here sets text or
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.innerRect = innerRect;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public static DialogConfirmBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, which must then be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_dialog_agreement, parent, attachToParent, component);
  }

  public static DialogConfirmBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBindingBase inflate(LayoutInflater inflater,
      Object component) {
    // Creates the dialog root without a parent, the usual form when the view is given to a dialog
    // afterwards.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_dialog_agreement, null, false, component);
  }

  public static DialogConfirmBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBindingBase bind(View view, Object component) {
    // ViewDataBinding.bind picks the binding class by layout id, so the cast holds only for a view
    // inflated from core_dialog_agreement.
    return (DialogConfirmBindingBase)ViewDataBinding.bind(component, view, R.layout.core_dialog_agreement);
  }
}
