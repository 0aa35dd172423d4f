/*
 * Binds the layout lj_bzpp_binder_love_luck with the data-binding library. The fields expose a
 * graph view and a text view. The four layout variables are two flags, a LoveLuckBinder holder and
 * a LovePlugBean. Callers inflate or bind through the static factories, then push values through
 * the abstract setters; each getter returns the last value stored in its public field.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.holder.LoveLuckBinder;

public abstract class LoveLuckBinding extends ViewDataBinding {
  @NonNull
  public final RLinearGraphView vRLinearGraphViewYear;

  @NonNull
  public final TextView vTvContent;

  /**
   * This and isTypeNoPay are boxed Booleans, so null is possible and stays distinct from false at
   * this level.
   */
  public Boolean isMan;

  public Boolean isTypeNoPay;

  public LoveLuckBinder cHolder;

  public LovePlugBean bean;

  /**
   * Both views are stored as given, with no null check, and the local field count goes straight to
   * the base class.
   */
  public LoveLuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearGraphView vRLinearGraphViewYear, TextView vTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRLinearGraphViewYear = vRLinearGraphViewYear;
    this.vTvContent = vTvContent;
  }

  /**
   * Abstract setter; getIsMan below only reads the public field, so it also sees direct writes to
   * isMan.
   */
  public abstract void setIsMan(@Nullable Boolean isMan);

  @Nullable
  public Boolean getIsMan() {
    return isMan;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return isTypeNoPay;
  }

  public abstract void setCHolder(@Nullable LoveLuckBinder cHolder);

  @Nullable
  public LoveLuckBinder getCHolder() {
    return cHolder;
  }

  public abstract void setBean(@Nullable LovePlugBean bean);

  @Nullable
  public LovePlugBean getBean() {
    return bean;
  }

  /**
   * When root is given it lends layout parameters, and with attachToRoot true it receives the new
   * view; this overload uses the default component.
   */
  @NonNull
  public static LoveLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveLuckBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_luck, root, attachToRoot, component);
  }

  /**
   * Inflates detached with an explicit component; the single-argument inflate above routes here.
   */
  @NonNull
  @Deprecated
  public static LoveLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveLuckBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_luck, null, false, component);
  }

  public static LoveLuckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library's binding for this view belongs to lj_bzpp_binder_love_luck;
   * anything else throws ClassCastException.
   */
  @Deprecated
  public static LoveLuckBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoveLuckBinding)bind(component, view, R.layout.lj_bzpp_binder_love_luck);
  }
}
