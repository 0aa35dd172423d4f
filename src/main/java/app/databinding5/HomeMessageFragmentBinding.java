/*
 * Binds lj_core_fragment_home_message: a top image, a BaseTopView, a SwipeRecyclerView and a
 * SmartRefreshLayout, plus two bindable variables, an ItemAdapter and a HomeMessageVM. Callers get
 * an instance from inflate or bind. They then hand in the adapter and the view model through
 * setMAdapter and setVm, which a subclass implements. The getters return the stored fields
 * unchanged, and the overloads without a component supply DataBindingUtil's default one.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeMessageVM;

public abstract class HomeMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final SwipeRecyclerView vRvMessage;

  @NonNull
  public final SmartRefreshLayout vSRLRefresh;

  /**
   * Read by getMAdapter; only a subclass's setMAdapter writes it, so it is null until that runs.
   */
  @Bindable
  public ItemAdapter mMAdapter;

  /**
   * Read by getVm; written only through the subclass's setVm, and null before that.
   */
  @Bindable
  public HomeMessageVM mVm;

  public HomeMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView topImgView, BaseTopView vBaseTopView, SwipeRecyclerView vRvMessage,
      SmartRefreshLayout vSRLRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImgView = topImgView;
    this.vBaseTopView = vBaseTopView;
    this.vRvMessage = vRvMessage;
    this.vSRLRefresh = vSRLRefresh;
  }

  /**
   * Abstract: the subclass stores the adapter and applies it to the layout; null is accepted.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mMAdapter;
  }

  /**
   * Abstract like setMAdapter; the two setters are independent, so either may be called first.
   */
  public abstract void setVm(@Nullable HomeMessageVM vm);

  @Nullable
  public HomeMessageVM getVm() {
    return mVm;
  }

  @NonNull
  public static HomeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with lj_core_fragment_home_message, which returns the
    // concrete binding for that layout.
    return ViewDataBinding.<HomeMessageFragmentBinding>inflateInternal(inflater, R.layout.lj_core_fragment_home_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached variant: root null and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<HomeMessageFragmentBinding>inflateInternal(inflater, R.layout.lj_core_fragment_home_message, null, false, component);
  }

  public static HomeMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from lj_core_fragment_home_message.
    return (HomeMessageFragmentBinding)bind(component, view, R.layout.lj_core_fragment_home_message);
  }
}
