/*
 * Abstract data-binding holder for R.layout.lj_adapter_home_fortune_day_dream. It exposes a nested
 * HomeTitleBinding for the included title layout, a RecyclerView, and two bindable variables: a
 * BaseItemAdapter and a raw List. The setters are left to a subclass, and the getters read the
 * public fields. Every inflate and bind overload reaches the data-binding runtime with this one
 * layout id, using DataBindingUtil's default component unless one is passed.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class DayDreamHolder extends ViewDataBinding {

  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public BaseItemAdapter adapter;

  /**
   * This is a raw List, so element types are not checked anywhere in this class.
   */
  @Bindable
  public List list;

  public DayDreamHolder(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable BaseItemAdapter adapter);

  @Nullable
  public BaseItemAdapter getAdapter() {
    return adapter;
  }

  public abstract void setList(@Nullable List list);

  public List getList() {
    return list;
  }

  @NonNull
  public static DayDreamHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayDreamHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayDreamHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_dream, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DayDreamHolder inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_dream, null, false, component);
  }

  public static DayDreamHolder bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayDreamHolder bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the runtime's binding for this view is some other
    // type.
    return (DayDreamHolder)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_fortune_day_dream);
  }
}
