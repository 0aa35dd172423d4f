/*
 * Declares the abstract binding for the lj_core_binder_home_ask_dynamic layout. It holds the title
 * include, the two load-more containers, the load-more text and the RecyclerView, plus three bound
 * values whose setters a concrete subclass must supply. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding. The overloads without a component argument
 * forward DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeAskDynamicBinding extends ViewDataBinding {
  public final HomeTitleBinding homeTitleLayout;

  public final LinearLayout loadMoreLayout;

  public final TextView loadMoreView;

  public final LinearLayout loadingMoreLayout;

  public final RecyclerView recyclerView;

  /**
   * Read by getAdapter. This class never assigns it, so it reads null until a subclass setter
   * writes it; the same holds for mList and mShowLoadState.
   */
  public BaseItemAdapter mAdapter;

  public List mList;

  /**
   * Boxed, so getShowLoadState can return null when no state has been set.
   */
  public Integer mShowLoadState;

  public HomeAskDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, LinearLayout loadMoreLayout, TextView loadMoreView,
      LinearLayout loadingMoreLayout, RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observable slots to reserve for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreView = loadMoreView;
    this.loadingMoreLayout = loadingMoreLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(BaseItemAdapter adapter);

  public BaseItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setList(List list);

  public List getList() {
    return mList;
  }

  public abstract void setShowLoadState(Integer showLoadState);

  public Integer getShowLoadState() {
    return mShowLoadState;
  }

  public static HomeAskDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated view is returned unattached and
   * gets no layout params from a parent.
   */
  public static HomeAskDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAskDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_ask_dynamic, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeAskDynamicBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_ask_dynamic, null, false, component);
  }

  public static HomeAskDynamicBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAskDynamicBinding bind(View view,
      Object component) {
    // The layout id is handed to ViewDataBinding.bind along with the view, and the result is cast
    // to this type.
    return (HomeAskDynamicBinding) ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_ask_dynamic);
  }
}
