/*
 * Abstract data-binding class for the lj_ask_activity_ai layout. It holds final references to a
 * load view, a top bar and a RecyclerView, and two bindable variables: an ItemAdapter and an
 * AskAiVM. The getters only return the public fields mMAdapter and mVm. Nothing here assigns those
 * fields, so their values depend on a subclass's setter. The inflate and bind overloads that take
 * no component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which do the real inflating or binding.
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

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskAiVM;

public abstract class AskAiActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final RecyclerView vRv;

  /**
   * Public and not final; getMAdapter reads it, and only a subclass's setMAdapter can give it a
   * value.
   */
  public ItemAdapter mMAdapter;

  public AskAiVM mVm;

  /**
   * The three views are stored exactly as passed, in parameter order; the other arguments go
   * unchanged to ViewDataBinding.
   */
  public AskAiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, RecyclerView vRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vRv = vRv;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mMAdapter;
  }

  public abstract void setVm(@Nullable AskAiVM vm);

  @Nullable
  public AskAiVM getVm() {
    return mVm;
  }

  @NonNull
  public static AskAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskAiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lj_ask_activity_ai, attaching it to root only when attachToRoot is
    // true, and returns its binding as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_ai, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AskAiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_ai, null, false, component);
  }

  public static AskAiActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskAiActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is an AskAiActivityBinding.
    return (AskAiActivityBinding)bind(component, view, R.layout.lj_ask_activity_ai);
  }
}
