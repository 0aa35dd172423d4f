/*
 * Declares the binding for one lj_bzpp_adapter_love_flowers_plug item: a content TextView and a
 * single BZLoveFlowerAdapter.Item variable. The variable's setter is left to a concrete subclass.
 * The static inflate and bind overloads create an instance for that layout or bind one to an
 * existing view. They use DataBindingUtil's default component when none is given.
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

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter;

public abstract class ItemLoveFlowerBinding extends ViewDataBinding {
  @NonNull
  public final TextView vTvContent;

  /**
   * Holds the item last stored by the subclass setter. getItem returns it unchecked, so it may be
   * null.
   */
  public BZLoveFlowerAdapter.Item mItem;

  /**
   * localFieldCount goes to ViewDataBinding, and the content view is kept as given.
   */
  public ItemLoveFlowerBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView vTvContent) {
    super(bindingComponent, root, localFieldCount);
    this.vTvContent = vTvContent;
  }

  public abstract void setItem(@Nullable BZLoveFlowerAdapter.Item item);

  @Nullable
  public BZLoveFlowerAdapter.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLoveFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoveFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoveFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with the same layout id. Parent
    // handling and attachment come from inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_love_flowers_plug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoveFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_love_flowers_plug, null, false, component);
  }

  public static ItemLoveFlowerBinding bind(@NonNull View view) {
    // Binds a view already built from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoveFlowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoveFlowerBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_adapter_love_flowers_plug);
  }
}
