/*
 * Abstract binding for the lj_plug_mine_adapter_order_good_detail layout. It exposes the goods
 * image and count text, plus a GoodOrderGood bean and an Integer placeholder as variables. inflate
 * builds the views from that layout and bind wraps a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default. The subclass implements both setters, and the
 * getters return the @Bindable fields, which stay null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.bean.GoodOrderGood;

public abstract class OrderGoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvGood;

  @NonNull
  public final TextView vTvNum;

  @Bindable
  public GoodOrderGood mBean;

  /**
   * Boxed Integer, so the variable can hold null, and getImgPlaceHolder returns null until a value
   * is stored.
   */
  @Bindable
  public Integer mImgPlaceHolder;

  /**
   * Receives the image and count views after the subclass has located them; _localFieldCount is
   * the number of observable slots reserved in the base class.
   */
  public OrderGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvGood, TextView vTvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvGood = vIvGood;
    this.vTvNum = vTvNum;
  }

  public abstract void setBean(@Nullable GoodOrderGood bean);

  @Nullable
  public GoodOrderGood getBean() {
    return mBean;
  }

  public abstract void setImgPlaceHolder(@Nullable Integer imgPlaceHolder);

  @Nullable
  public Integer getImgPlaceHolder() {
    return mImgPlaceHolder;
  }

  @NonNull
  public static OrderGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<OrderGoodDetailBinding>inflateInternal(inflater, R.layout.lj_plug_mine_adapter_order_good_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view gets no container layout parameters and is not attached.
    return ViewDataBinding.<OrderGoodDetailBinding>inflateInternal(inflater, R.layout.lj_plug_mine_adapter_order_good_detail, null, false, component);
  }

  public static OrderGoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout resource.
    return (OrderGoodDetailBinding)bind(component, view, R.layout.lj_plug_mine_adapter_order_good_detail);
  }
}
