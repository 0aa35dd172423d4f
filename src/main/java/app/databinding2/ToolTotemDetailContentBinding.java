/*
 * Abstract data-binding base for a detail content layout. It exposes seven views and one bindable
 * item property. The constructor stores each view reference handed in by the concrete binding.
 * setItem is abstract, so how a new item is applied to the views lives in that subclass, while
 * getItem only returns the last stored item. Static inflate and bind overloads all resolve to the
 * same layout resource, differing only in parent handling and the component passed.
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
import oms.mmc.liba_power.tool.adapter.ToolTotemDetailContentBinder.TotemDetailItem;

public abstract class ToolTotemDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final ToolGuideAskView toolGuideAskView;

  @NonNull
  public final AppCompatImageView vAIvContent;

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

  @Bindable
  public TotemDetailItem mItem;

  /**
   * The view arguments arrive in the order the concrete binding extracts them. Each is stored in
   * the matching final field with no checks.
   */
  public ToolTotemDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolGuideAskView toolGuideAskView, AppCompatImageView vAIvContent,
      AppCompatTextView vATvTitle, AppCompatTextView vATvWord, ConstraintLayout vClContent,
      LinearLayout vLlPay, RecyclerView vRvDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolGuideAskView = toolGuideAskView;
    this.vAIvContent = vAIvContent;
    this.vATvTitle = vATvTitle;
    this.vATvWord = vATvWord;
    this.vClContent = vClContent;
    this.vLlPay = vLlPay;
    this.vRvDec = vRvDec;
  }

  /**
   * Abstract, so the concrete binding decides which dirty bits and rebind a new item triggers.
   */
  public abstract void setItem(@Nullable TotemDetailItem item);

  @Nullable
  public TotemDetailItem getItem() {
    // Returns the stored field directly; no binding pass is triggered.
    return mItem;
  }

  @NonNull
  public static ToolTotemDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts one from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolTotemDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for this layout and adds the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ToolTotemDetailContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static ToolTotemDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolTotemDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root must be added by the caller.
    return ViewDataBinding.<ToolTotemDetailContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_content, null, false, component);
  }

  public static ToolTotemDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolTotemDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, with the layout id selecting which binding class is created.
    return (ToolTotemDetailContentBinding)bind(component, view, R.layout.lj_tool_binder_totem_detail_content);
  }
}
