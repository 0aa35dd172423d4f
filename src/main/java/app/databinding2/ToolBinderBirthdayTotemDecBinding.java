/*
 * Declares the eight view fields and the BirthdayTotemItem variable of the birthday totem
 * description layout on top of ViewDataBinding. setItem is abstract for a subclass to implement,
 * while getItem returns the stored field. Each inflate and bind overload resolves to
 * lj_tool_binder_birthday_totem_dec. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder;

public abstract class ToolBinderBirthdayTotemDecBinding extends ViewDataBinding {
  @NonNull
  public final ToolGuideAskView toolGuideAskView;

  @NonNull
  public final AppCompatImageView vAIvContent;

  @NonNull
  public final AppCompatTextView vATvIntro;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final AppCompatTextView vATvWord;

  @NonNull
  public final ConstraintLayout vClContent;

  @NonNull
  public final LinearLayout vLlPay;

  @NonNull
  public final RecyclerView vRvDec;

  /**
   * Item shown by this binding; it may be null, and getItem returns the same reference that was
   * stored.
   */
  @Bindable
  public ToolBirthdayTotemDecBinder.BirthdayTotemItem mItem;

  /**
   * Argument order matters: vATvIntro, vATvTitle and vATvWord share a type, so swapping them would
   * still compile but store the wrong views in these fields.
   */
  public ToolBinderBirthdayTotemDecBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolGuideAskView toolGuideAskView, AppCompatImageView vAIvContent,
      AppCompatTextView vATvIntro, AppCompatTextView vATvTitle, AppCompatTextView vATvWord,
      ConstraintLayout vClContent, LinearLayout vLlPay, RecyclerView vRvDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolGuideAskView = toolGuideAskView;
    this.vAIvContent = vAIvContent;
    this.vATvIntro = vATvIntro;
    this.vATvTitle = vATvTitle;
    this.vATvWord = vATvWord;
    this.vClContent = vClContent;
    this.vLlPay = vLlPay;
    this.vRvDec = vRvDec;
  }

  /**
   * Abstract; what setting the item does to the views is up to the implementing subclass.
   */
  public abstract void setItem(@Nullable ToolBirthdayTotemDecBinder.BirthdayTotemItem item);

  @Nullable
  public ToolBirthdayTotemDecBinder.BirthdayTotemItem getItem() {
    return mItem;
  }

  @NonNull
  public static ToolBinderBirthdayTotemDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBinderBirthdayTotemDecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolBinderBirthdayTotemDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ToolBinderBirthdayTotemDecBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_totem_dec, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolBinderBirthdayTotemDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolBinderBirthdayTotemDecBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_totem_dec, null, false, component);
  }

  public static ToolBinderBirthdayTotemDecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBinderBirthdayTotemDecBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated elsewhere; it must come from lj_tool_binder_birthday_totem_dec
    // for the cast to succeed.
    return (ToolBinderBirthdayTotemDecBinding)bind(component, view, R.layout.lj_tool_binder_birthday_totem_dec);
  }
}
