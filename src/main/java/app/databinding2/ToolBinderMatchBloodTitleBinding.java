/*
 * Abstract data binding for the lj_tool_binder_match_blood_title layout, holding three text views
 * and one bindable variable of type MatchBloodTitleBinder.MatchBloodItem. setBean is left to the
 * concrete binding, while getBean only returns mBean. The static inflate and bind overloads create
 * the concrete binding, or attach it to an existing view, through the data binding runtime; when
 * no component is given they use the default one.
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
import oms.mmc.liba_power.tool.adapter.MatchBloodTitleBinder;

public abstract class ToolBinderMatchBloodTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vATvMan;

  @NonNull
  public final AppCompatTextView vATvScore;

  @NonNull
  public final AppCompatTextView vATvWoman;

  /**
   * Backing field read by getBean; it is null until a value is stored.
   */
  public MatchBloodTitleBinder.MatchBloodItem mBean;

  /**
   * _localFieldCount goes to ViewDataBinding; the three text views are stored unchanged.
   */
  public ToolBinderMatchBloodTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView vATvMan, AppCompatTextView vATvScore,
      AppCompatTextView vATvWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvMan = vATvMan;
    this.vATvScore = vATvScore;
    this.vATvWoman = vATvWoman;
  }

  /**
   * Abstract; the concrete binding decides how the item reaches the three text views.
   */
  public abstract void setBean(@Nullable MatchBloodTitleBinder.MatchBloodItem bean);

  @Nullable
  public MatchBloodTitleBinder.MatchBloodItem getBean() {
    return mBean;
  }

  @NonNull
  public static ToolBinderMatchBloodTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderMatchBloodTitleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root has no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_match_blood_title, null, false, component);
  }

  @NonNull
  public static ToolBinderMatchBloodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderMatchBloodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_match_blood_title, parent, attachToParent, component);
  }

  public static ToolBinderMatchBloodTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBinderMatchBloodTitleBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from lj_tool_binder_match_blood_title.
    return (ToolBinderMatchBloodTitleBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_match_blood_title);
  }
}
