/*
 * Abstract data binding base for the lj_fragment_home_qf layout. It holds the app bar, the refresh
 * layout, the main RecyclerView and the TabLayout, along with three variables: the item adapters
 * mAdapter and rAdapter and the HomeQFRecommendVM. Their setters are abstract, so a concrete
 * subclass records each change and schedules the rebind. The static inflate and bind helpers
 * create or wrap the layout. Each overload without a component uses DataBindingUtil's default
 * component.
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
import oms.mmc.fortunetelling.corelibrary.vm.HomeQFRecommendVM;

public abstract class FragmentHomeQfBinding2 extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  /**
   * Public fields read back by the getters; assigning them directly skips the abstract setters and
   * so any rebind they trigger.
   */
  public ItemAdapter mAdapter;

  public ItemAdapter rAdapter;

  public HomeQFRecommendVM vm;

  public FragmentHomeQfBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TabLayout tabLayout) {
    // Stores the views handed in by the subclass; the second RecyclerView is not kept here.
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

  /**
   * The vm is the source of the LiveData lists a subclass may observe, so replacing it should go
   * through this setter.
   */
  public abstract void setVm(HomeQFRecommendVM vm);

  public HomeQFRecommendVM getVm() {
    return vm;
  }

  public static FragmentHomeQfBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeQfBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_fragment_home_qf, parent, attachToParent, component);
  }

  public static FragmentHomeQfBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeQfBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // Creates the fragment's root without a container, leaving the caller to attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_fragment_home_qf, null, false, component);
  }

  public static FragmentHomeQfBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeQfBinding2 bind(View view, Object component) {
    // The cast holds only for a view inflated from lj_fragment_home_qf, since the binding class is
    // chosen by layout id.
    return (FragmentHomeQfBinding2)ViewDataBinding.bind(component, view, R.layout.lj_fragment_home_qf);
  }
}
