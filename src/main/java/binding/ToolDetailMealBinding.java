/*
 * Declares a binding for the service_binder_tool_detail_meal layout: a buy button, avatar, label
 * list, price and text views, plus three variables for an AnchorMeal, a first-meal flag and an
 * ItemAdapter for the labels. The abstract setters are where a subclass stores each value and
 * marks it for rebinding, while the getters only return the stored fields. The static bind and
 * inflate methods pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads have ViewDataBinding create the concrete subclass for this layout resource and cast it
 * to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.R;

public abstract class ToolDetailMealBinding extends ViewDataBinding {
  /**
   * Keeps each view found in the inflated layout in a final field, in the order the subclass
   * passes them.
   */
  public ToolDetailMealBinding(Object _bindingComponent, View _root, int _localFieldCount,AppCompatTextView btnBuy,
      AppCompatImageView ivAvatar,RecyclerView rvLabel,AppCompatTextView tvAmount,
      AppCompatTextView tvAnchorName,AppCompatTextView tvDesc,AppCompatTextView tvLabel,
      AppCompatTextView tvOriginAmount,AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivAvatar = ivAvatar;
    this.rvLabel = rvLabel;
    this.tvAmount = tvAmount;
    this.tvAnchorName = tvAnchorName;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvOriginAmount = tvOriginAmount;
    this.tvTitle = tvTitle;
  }

  public final AppCompatTextView btnBuy;

  public final AppCompatImageView ivAvatar;

  public final RecyclerView rvLabel;

  public final AppCompatTextView tvAmount;

  public final AppCompatTextView tvAnchorName;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvLabel;

  public final AppCompatTextView tvOriginAmount;

  public final AppCompatTextView tvTitle;

  /**
   * The meal shown by this view; it stays null until setData is called.
   */
  public oms.mmc.centerservice.bean.AnchorMeal data;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value until
   * setIsFirstMeal is called.
   */
  public Boolean isFirstMeal;

  /**
   * Adapter for the label RecyclerView; null until setLabelAdapter is called.
   */
  public ItemAdapter labelAdapter;

  /**
   * An implementation must store the meal and mark the views dirty so the next rebind shows it.
   */
  public abstract void setData(oms.mmc.centerservice.bean.AnchorMeal data);

  /**
   * Stored the same way as data and picked up on the next rebind.
   */
  public abstract void setIsFirstMeal(Boolean isFirstMeal);

  /**
   * Stored and applied to the views on the next rebind, like the other setters.
   */
  public abstract void setLabelAdapter(ItemAdapter labelAdapter);

  public oms.mmc.centerservice.bean.AnchorMeal getData() {
    return this.data;
  }

  public Boolean getIsFirstMeal() {
    return this.isFirstMeal;
  }

  public ItemAdapter getLabelAdapter() {
    return this.labelAdapter;
  }

  /**
   * Uses the default component; the view must come from service_binder_tool_detail_meal for the
   * cast to hold.
   */
  public static ToolDetailMealBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolDetailMealBinding bind(View view, Object component) {
    return (ToolDetailMealBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_tool_detail_meal);
  }

  public static ToolDetailMealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolDetailMealBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolDetailMealBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container itself.
    return (ToolDetailMealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_detail_meal, null, false, component);
  }

  @Deprecated
  public static ToolDetailMealBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards the parent and attach choice to ViewDataBinding; the result is cast to this
    // binding's type.
    return (ToolDetailMealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_detail_meal, root, attachToRoot, component);
  }
}
