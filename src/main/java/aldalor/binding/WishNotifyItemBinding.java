/*
 * Declares the abstract binding for the lj_wish_adapter_main_notify layout: an icon, a title and a
 * go-button text view. It also carries three variables (canClick, bean and btnText), whose setters
 * subclasses must implement to refresh those views. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishNotifyBeanItem;

public abstract class WishNotifyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final TextView vTvGo;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Boxed Boolean, so null is a possible value alongside true and false.
   */
  public Boolean mCanClick;

  public WishNotifyBeanItem mBean;

  /**
   * Label for the vTvGo button as last passed to setBtnText; it is null until then.
   */
  public String mBtnText;

  /**
   * Argument order matters here. vTvGo and vTvTitle are both TextViews, so swapping them still
   * compiles but binds the wrong views.
   */
  public WishNotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, TextView vTvGo, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vTvGo = vTvGo;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setCanClick(@Nullable Boolean canClick);

  @Nullable
  public Boolean getCanClick() {
    return mCanClick;
  }

  public abstract void setBean(@Nullable WishNotifyBeanItem bean);

  @Nullable
  public WishNotifyBeanItem getBean() {
    return mBean;
  }

  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static WishNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // row is added to it.
    return ViewDataBinding.<WishNotifyItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_main_notify, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WishNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the layout parameters declared on the XML root are not applied.
    return ViewDataBinding.<WishNotifyItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_main_notify, null, false, bindingComponent);
  }

  @NonNull
  public static WishNotifyItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from lj_wish_adapter_main_notify rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishNotifyItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WishNotifyItemBinding)bind(bindingComponent, view, R.layout.lj_wish_adapter_main_notify);
  }
}
