/*
 * Abstract binding for a home resource layout with two RecyclerViews, an image title and an
 * included title binding. It carries four variables: a HomeResImgAdapter with its list, and an
 * ItemAdapter with its list. The setters are abstract, so the concrete binding decides how each
 * adapter and list reach the views. The getters only read the public fields. All inflate and bind
 * overloads use the lj_core_binder_home_qf_res layout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.HomeTitleBinding;
import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResImgAdapter;

public abstract class HomeResImgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView askRecyclerView;

  @NonNull
  public final AppCompatImageView askTitleView;

  /**
   * A nested binding for the included title layout, not a plain view.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final RecyclerView imgRecyclerView;

  public HomeResImgAdapter adapter;

  /**
   * A raw List: the compiler checks no element type, so the items stored here are unchecked.
   */
  public List list;

  public ItemAdapter rAdapter;

  /**
   * Also a raw List, separate from list, with its own setter and getter.
   */
  public List rList;

  /**
   * Stores the four located views. No variables are set here, so all four stay null until their
   * setters or direct writes assign them.
   */
  public HomeResImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView askRecyclerView, AppCompatImageView askTitleView,
      HomeTitleBinding homeTitleLayout, RecyclerView imgRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askRecyclerView = askRecyclerView;
    this.askTitleView = askTitleView;
    this.homeTitleLayout = homeTitleLayout;
    this.imgRecyclerView = imgRecyclerView;
  }

  public abstract void setAdapter(@Nullable HomeResImgAdapter adapter);

  @Nullable
  public HomeResImgAdapter getAdapter() {
    return adapter;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return list;
  }

  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return rAdapter;
  }

  /**
   * Abstract, like the other three setters; this class never requests a rebind itself.
   */
  public abstract void setRList(@Nullable List rList);

  @Nullable
  public List getRList() {
    return rList;
  }

  @NonNull
  public static HomeResImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeResImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeResImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeResImgBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_qf_res, parent, attachToParent, component);
  }

  @Deprecated
  public static HomeResImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached, without container layout params.
    return ViewDataBinding.<HomeResImgBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_qf_res, null, false, component);
  }

  public static HomeResImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeResImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from this layout for the cast
    // to hold.
    return (HomeResImgBinding)bind(component, view, R.layout.lj_core_binder_home_qf_res);
  }
}
