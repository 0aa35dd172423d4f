/*
 * Declares the data-binding contract for the lj_core_fragment_home_new_recommend layout. It holds
 * the app bar, RecyclerView, SmartRefreshLayout and TabLayout views handed in by a subclass, plus
 * three bindable variables: two ItemAdapter instances and a HomeNewRecommendVM. Subclasses
 * implement the abstract setters and store values in mAdapter, rAdapter and vm, which the getters
 * return unchanged. Every inflate and bind overload resolves to this layout id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeNewRecommendVM;

public abstract class FragmentHomeNewRecommendBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public ItemAdapter mAdapter;

  public ItemAdapter rAdapter;

  public HomeNewRecommendVM vm;

  /**
   * The four views are final and fixed at construction. The local field count tells the base class
   * how many observable slots the subclass will register.
   */
  public FragmentHomeNewRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  public abstract void setMAdapter(ItemAdapter mAdapter);

  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setRAdapter(ItemAdapter rAdapter);

  public ItemAdapter getRAdapter() {
    return rAdapter;
  }

  public abstract void setVm(HomeNewRecommendVM vm);

  public HomeNewRecommendVM getVm() {
    return vm;
  }

  public static FragmentHomeNewRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewRecommendBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so no parent layout params are applied and the root is left unattached for
    // the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_new_recommend, null, false, component);
  }

  public static FragmentHomeNewRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, LayoutInflater adds the layout to root during inflation, so root
    // must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_new_recommend, root, attachToRoot, component);
  }

  public static FragmentHomeNewRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewRecommendBinding bind(View view, Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is made with
    // this layout id.
    return (FragmentHomeNewRecommendBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_fragment_home_new_recommend);
  }
}
