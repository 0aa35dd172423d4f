/*
 * Declares the binding for the search fragment layout lj_plug_fragment_main_search. It holds a
 * RecyclerView and a SmartRefreshLayout plus two bindable variables, an ItemAdapter and a
 * MainSearchFragmentModel. Callers set the variables through abstract setters implemented by the
 * concrete binding. Plain getters read them back and return null until set. The inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, filling in DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.MainSearchFragmentModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvSearch;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * SearchFragmentBindingImpl's setAdapter sets bit 0x4 and requests a rebind. A direct field
   * write skips both, so the RecyclerView keeps its old adapter.
   */
  @Bindable
  public ItemAdapter mAdapter;

  /**
   * Set this through setVm, which in SearchFragmentBindingImpl leads the next pass to register the
   * model's list LiveData again.
   */
  @Bindable
  public MainSearchFragmentModel mVm;

  /**
   * The views come from the subclass's bindings array, and both are non-null.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvSearch, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvSearch = vRvSearch;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable MainSearchFragmentModel vm);

  @Nullable
  public MainSearchFragmentModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The parent only supplies layout parameters when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_main_search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_main_search, null, false, component);
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout. The cast assumes that is where it came from.
    return (SearchFragmentBinding)bind(component, view, R.layout.lj_plug_fragment_main_search);
  }
}
