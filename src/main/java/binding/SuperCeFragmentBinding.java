/*
 * Abstract data binding for the super ce fragment layout. It holds the layout's load view, top bar
 * and SmartRefreshLayout, plus two bindable variables: an ItemAdapter and a SuperCeViewModel.
 * Subclasses supply setAdapter and setVm, which must store into mAdapter and mVm for the getters
 * to return them. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id, using the default component when none is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.ui.model.SuperCeViewModel;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;

public abstract class SuperCeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadViewSuperCe;

  @NonNull
  public final BaseTopView vBaseTopViewSuperCe;

  @NonNull
  public final SmartRefreshLayout vSmartRefreshSuperCe;

  /**
   * Read by getAdapter and by the subclass's binding pass; change it through setAdapter so the
   * change is scheduled for rebinding.
   */
  public ItemAdapter mAdapter;

  public SuperCeViewModel mVm;

  public SuperCeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadViewSuperCe, BaseTopView vBaseTopViewSuperCe,
      SmartRefreshLayout vSmartRefreshSuperCe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadViewSuperCe = vBaseLoadViewSuperCe;
    this.vBaseTopViewSuperCe = vBaseTopViewSuperCe;
    this.vSmartRefreshSuperCe = vSmartRefreshSuperCe;
  }

  /**
   * Implementations must record the adapter in mAdapter and mark the binding dirty; assigning the
   * field directly skips the rebind.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable SuperCeViewModel vm);

  @Nullable
  public SuperCeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SuperCeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuperCeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperCeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is whatever binding class ViewDataBinding maps this layout id to, cast
    // to this abstract type.
    return ViewDataBinding.<SuperCeFragmentBinding>inflateInternal(inflater, R.layout.lj_service_fragment_super_ce, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SuperCeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuperCeFragmentBinding>inflateInternal(inflater, R.layout.lj_service_fragment_super_ce, null, false, component);
  }

  @NonNull
  public static SuperCeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperCeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view inflated from this layout; the layout id decides which concrete
    // binding is created.
    return (SuperCeFragmentBinding)bind(component, view, R.layout.lj_service_fragment_super_ce);
  }
}
