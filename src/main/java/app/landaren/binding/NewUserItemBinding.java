/*
 * Exposes the right-side image and the title text of the lj_bzpp_adapter_new_user2 layout, along
 * with one bound NewUserItem. The subclass passes both views to the constructor and implements
 * setItem. getItem reads back the field, which stays null until that setter stores a value. The
 * inflate and bind factories use the default binding component and all target the same layout.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BzNewUserAdapter2.NewUserItem;

public abstract class NewUserItemBinding extends ViewDataBinding {
  public final ImageView vIvRight;

  public final TextView vTvTitle1;

  public NewUserItem item;

  public NewUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvRight, TextView vTvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvRight = vIvRight;
    this.vTvTitle1 = vTvTitle1;
  }

  public abstract void setItem(NewUserItem item);

  public NewUserItem getItem() {
    return this.item;
  }

  /**
   * Passing the parent lets the inflated view take its layout parameters. attachToRoot decides
   * whether it is also added to that parent.
   */
  public static NewUserItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout, without inflating a new one.
   */
  public static NewUserItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUserItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<NewUserItemBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_new_user2, root, attachToRoot, component);
  }

  @Deprecated
  public static NewUserItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NewUserItemBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_new_user2, null, false, component);
  }

  @Deprecated
  public static NewUserItemBinding bind(View view, Object component) {
    return (NewUserItemBinding)bind(component, view, R.layout.lj_bzpp_adapter_new_user2);
  }
}
