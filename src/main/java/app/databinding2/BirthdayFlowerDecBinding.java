/*
 * Declares the data-binding class for the birthday-flower description layout, exposing four child
 * views and two bound variables, an item and a binder. The setters are abstract, so a concrete
 * subclass decides how assigning a variable updates the views; the getters here just return the
 * stored fields. Each factory without a component argument forwards to a deprecated overload with
 * DataBindingUtil's default component, and that overload passes the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolFlowerDecBinder;

public abstract class BirthdayFlowerDecBinding extends ViewDataBinding {
  public final ToolGuideAskView toolGuideAskView;

  public final AppCompatTextView vATvDec;

  public final AppCompatTextView vATvFirstTitle;

  public final AppCompatTextView vATvSecondTitle;

  /**
   * getItem returns this field as is, so it stays null until something assigns it.
   */
  public ToolFlowerDecBinder.FlowerDecItem mItem;

  public ToolFlowerDecBinder mCBinder;

  public BirthdayFlowerDecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolGuideAskView toolGuideAskView, AppCompatTextView vATvDec,
      AppCompatTextView vATvFirstTitle, AppCompatTextView vATvSecondTitle) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolGuideAskView = toolGuideAskView;
    this.vATvDec = vATvDec;
    this.vATvFirstTitle = vATvFirstTitle;
    this.vATvSecondTitle = vATvSecondTitle;
  }

  public abstract void setItem(ToolFlowerDecBinder.FlowerDecItem item);

  public ToolFlowerDecBinder.FlowerDecItem getItem() {
    return mItem;
  }

  public abstract void setCBinder(ToolFlowerDecBinder cBinder);

  public ToolFlowerDecBinder getCBinder() {
    return mCBinder;
  }

  public static BirthdayFlowerDecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BirthdayFlowerDecBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BirthdayFlowerDecBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdayFlowerDecBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BirthdayFlowerDecBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_flower_dec, root, attachToRoot, component);
  }

  @Deprecated
  public static BirthdayFlowerDecBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BirthdayFlowerDecBinding>inflateInternal(inflater, R.layout.lj_tool_binder_birthday_flower_dec, null, false, component);
  }

  @Deprecated
  public static BirthdayFlowerDecBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the layout id and returns the common ViewDataBinding type, so the
    // result is cast back to this class.
    return (BirthdayFlowerDecBinding)bind(component, view, R.layout.lj_tool_binder_birthday_flower_dec);
  }
}
