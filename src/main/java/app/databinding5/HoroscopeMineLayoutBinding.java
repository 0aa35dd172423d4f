/*
 * Abstract base for bindings of the horoscope item layout. It exposes the title include, a record
 * text view and a RecyclerView, and keeps an adapter and a list as bindable variables. The
 * concrete subclass fills the view fields through this constructor and implements the two setters.
 * The static inflate and bind methods all use the same layout resource and return the concrete
 * binding cast to this type.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HoroscopeMineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * Filled from an untagged view found by id, so its tag is not cleared in the subclass.
   */
  @NonNull
  public final AppCompatTextView recordView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setAdapter, which also flags bit 0x1; getAdapter returns it as
   * stored.
   */
  @Bindable
  public BaseItemAdapter mAdapter;

  /**
   * Written by setList together with bit 0x2; the raw List type means any element type is
   * accepted.
   */
  @Bindable
  public List mList;

  /**
   * The view references are set once here and never change, so the final fields stay valid for the
   * binding's lifetime.
   */
  public HoroscopeMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, AppCompatTextView recordView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.recordView = recordView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which stores the value and requests a rebind that hands it to the
   * RecyclerView.
   */
  public abstract void setAdapter(@Nullable BaseItemAdapter adapter);

  @Nullable
  public BaseItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  @NonNull
  public static HoroscopeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form: the inflated view may be attached to root; if not, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoroscopeMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HoroscopeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use the horoscope item layout, so every entry point
    // produces the same binding type.
    return (HoroscopeMineLayoutBinding)inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_zw_mine, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HoroscopeMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (HoroscopeMineLayoutBinding)inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_zw_mine, null, false, component);
  }

  @NonNull
  public static HoroscopeMineLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HoroscopeMineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the horoscope item layout, or the cast to this type fails.
    return (HoroscopeMineLayoutBinding)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_horoscope_zw_mine);
  }
}
