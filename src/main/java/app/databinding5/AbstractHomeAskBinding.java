/*
 * Abstract data-binding holder for the R.layout.lj_core_fragment_home_ask layout. It keeps final
 * references to four views of that layout and declares two bindable variables, an ItemAdapter and
 * a HomeAskVM. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id, and DataBindingUtil's default component is filled
 * in when the caller gives none. The setters are abstract, and the getters read the public
 * @Bindable fields, which nothing in this class writes.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM;

public abstract class AbstractHomeAskBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView vATvAsk;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final RecyclerView vRv;

  @NonNull
  public final SmartRefreshLayout vSRLRefresh;

  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public HomeAskVM vm;

  public AbstractHomeAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvAsk, BaseLoadView vBaseLoadView, RecyclerView vRv,
      SmartRefreshLayout vSRLRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvAsk = vATvAsk;
    this.vBaseLoadView = vBaseLoadView;
    this.vRv = vRv;
    this.vSRLRefresh = vSRLRefresh;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable HomeAskVM vm);

  @Nullable
  public HomeAskVM getVm() {
    return vm;
  }

  @NonNull
  public static AbstractHomeAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractHomeAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractHomeAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view. The
    // inflater adds the view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_ask, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbstractHomeAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_ask, null, false, component);
  }

  public static AbstractHomeAskBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractHomeAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the runtime returns for this view is not
    // an AbstractHomeAskBinding.
    return (AbstractHomeAskBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_fragment_home_ask);
  }
}
