/*
 * Declares the views of a list-item layout (one icon, six text views and a plain View) with no
 * bindable variables, so a concrete subclass only maps and holds views. The static inflate and
 * bind methods route the layout id and a binding component through ViewDataBinding, and the short
 * overloads take the component from DataBindingUtil.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

/*
 *  This file is auto-generated from "lj_core_adapter_home_qf_ask.xml".
 */
@SuppressWarnings("ALL")
public abstract class QfAskItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vAIvIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvContent;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvName;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvSee;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvTag;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvTime;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvTitle;
  @NonNull
  public final android.view.View vViewLine;

  /**
   * Each view argument is kept in a final field, and _localFieldCount goes to the base class
   * unchanged.
   */
  public QfAskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView vAIvIcon
      , androidx.appcompat.widget.AppCompatTextView vATvContent
      , androidx.appcompat.widget.AppCompatTextView vATvName
      , androidx.appcompat.widget.AppCompatTextView vATvSee
      , androidx.appcompat.widget.AppCompatTextView vATvTag
      , androidx.appcompat.widget.AppCompatTextView vATvTime
      , androidx.appcompat.widget.AppCompatTextView vATvTitle
      , android.view.View vViewLine
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvIcon = vAIvIcon;
    this.vATvContent = vATvContent;
    this.vATvName = vATvName;
    this.vATvSee = vATvSee;
    this.vATvTag = vATvTag;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vViewLine = vViewLine;
  }

  /**
   * The short overloads only fill in the default component and delegate to the deprecated versions
   * below.
   */
  @NonNull
  public static QfAskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Detached inflate: a null parent and attachToRoot false.
   */
  @NonNull
  public static QfAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static QfAskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument lets inflateInternal return QfAskItemBinding directly, while the
   * other two paths cast their result.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static QfAskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<QfAskItemBinding>inflateInternal(inflater, R.layout.lj_core_adapter_home_qf_ask, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static QfAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument path with a null parent and attachToRoot false.
    return (QfAskItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_adapter_home_qf_ask, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static QfAskItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that was already inflated; the layout id selects the binding class.
    return (QfAskItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_core_adapter_home_qf_ask);
  }
}
