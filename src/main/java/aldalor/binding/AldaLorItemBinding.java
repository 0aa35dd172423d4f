/*
 * Declares the abstract binding for the lj_wish_adapter_main_tree layout. It holds the vIvTree
 * image view plus an adapter and a bean variable, and subclasses must store those variables and
 * refresh the views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishUserTreeBeanItem;
import oms.mmc.aldalor.power.main.WishMainTreeAdapter;

public abstract class AldaLorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvTree;

  /**
   * This is the last adapter handed to setAdapter; getAdapter reads it directly, so it stays null
   * until a subclass setter stores one.
   */
  public WishMainTreeAdapter mAdapter;

  /**
   * The bean as last stored by setBean. Reading it through getBean does not start a binding pass.
   */
  public WishUserTreeBeanItem mBean;

  public AldaLorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvTree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvTree = vIvTree;
  }

  public abstract void setAdapter(@Nullable WishMainTreeAdapter adapter);

  @Nullable
  public WishMainTreeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(@Nullable WishUserTreeBeanItem bean);

  @Nullable
  public WishUserTreeBeanItem getBean() {
    return mBean;
  }

  @NonNull
  public static AldaLorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AldaLorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AldaLorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the item layout with the given parent and attach flag; with attachToRoot false the
    // parent only supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<AldaLorItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_main_tree, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AldaLorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the layout parameters declared on the XML root are not applied.
    return ViewDataBinding.<AldaLorItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_main_tree, null, false, bindingComponent);
  }

  @NonNull
  public static AldaLorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AldaLorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from lj_wish_adapter_main_tree instead of inflating a new one.
    return (AldaLorItemBinding)bind(bindingComponent, view, R.layout.lj_wish_adapter_main_tree);
  }
}
