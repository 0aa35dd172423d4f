/*
 * Binds the lj_ask_adapter_teacher_pay layout to two text views and five bindable values: desc,
 * priceStr, showLine, tag and title. It also offers the static entry points that create the
 * binding. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, and those hand
 * the layout id to ViewDataBinding. The setters are abstract, so storing values and refreshing
 * views is left to a concrete subclass, while the getters here only read the public fields back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class AskTeacherPayBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView payView;

  @NonNull
  public final AppCompatTextView titleView;

  public String desc;

  public String priceStr;

  public Boolean showLine;

  public String tag;

  public String title;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it. Both views are kept as final fields and are never looked up again.
   */
  public AskTeacherPayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView payView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payView = payView;
    this.titleView = titleView;
  }

  public abstract void setDesc(@Nullable String desc);

  public abstract void setPriceStr(@Nullable String priceStr);

  public abstract void setShowLine(@Nullable Boolean showLine);

  public abstract void setTag(@Nullable String tag);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns whatever desc holds, which is null until something assigns it. The four getters below
   * work the same way for their own fields.
   */
  @Nullable
  public String getDesc() {
    return desc;
  }

  @Nullable
  public String getPriceStr() {
    return priceStr;
  }

  @Nullable
  public Boolean getShowLine() {
    return showLine;
  }

  @Nullable
  public String getTag() {
    return tag;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static AskTeacherPayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Goes through the component overload, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskTeacherPayBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskTeacherPayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies the root's layout params.
    return ViewDataBinding.<AskTeacherPayBinding2>inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_pay, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AskTeacherPayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and a false attach flag, so the caller must place the returned
    // root in a container itself.
    return ViewDataBinding.<AskTeacherPayBinding2>inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_pay, null, false, component);
  }

  public static AskTeacherPayBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskTeacherPayBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks the views up by the layout id lj_ask_adapter_teacher_pay, so view must be the root of
    // that layout for the cast to hold.
    return (AskTeacherPayBinding2)bind(component, view, R.layout.lj_ask_adapter_teacher_pay);
  }
}
