/*
 * Abstract data-binding class for the lj_xzpp_adapter_love layout. It holds one RecyclerView and
 * two bindable variables: an XzPPLoveDetailAdapter and an XzPPLoveChapter. The getters return the
 * public fields mAdapter and mBean, which only the abstract setters of a subclass assign. The
 * inflate and bind overloads without a component supply DataBindingUtil's default one and delegate
 * to the deprecated overloads that call inflateInternal or ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveDetailAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter;

public abstract class LoveDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRv;

  /**
   * Public and not final; getAdapter reads it, and only a subclass's setAdapter can give it a
   * value.
   */
  public XzPPLoveDetailAdapter mAdapter;

  /**
   * Likewise written only through a subclass's setBean; getBean returns it as is, possibly null.
   */
  public XzPPLoveChapter mBean;

  public LoveDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRv = vRv;
  }

  public abstract void setAdapter(@Nullable XzPPLoveDetailAdapter adapter);

  @Nullable
  public XzPPLoveDetailAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(@Nullable XzPPLoveChapter bean);

  @Nullable
  public XzPPLoveChapter getBean() {
    return mBean;
  }

  @NonNull
  public static LoveDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lj_xzpp_adapter_love, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_love, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoveDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_love, null, false, component);
  }

  public static LoveDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is a LoveDetailItemBinding.
    return (LoveDetailItemBinding)bind(component, view, R.layout.lj_xzpp_adapter_love);
  }
}
