/*
 * Holds the views and bindable variables for the lj_core_fragment_home_xz_fortune_month layout.
 * The views are a TabLayout, a BaseLoadView, a bottom MultipleUserView and the vRvXzMonth
 * RecyclerView. The two variables are an ItemAdapter and a HomeXzFortuneMonthVM. Subclasses
 * implement setMAdapter and setVm, while getMAdapter and getVm just return the mAdapter and mVm
 * fields. Every inflate and bind overload reaches the same layout id and substitutes
 * DataBindingUtil's default component where none is passed.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneMonthVM;

public abstract class HomeXzFortuneMonthBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @NonNull
  public final RecyclerView vRvXzMonth;

  /**
   * Read back by getMAdapter; nothing in this class assigns it, so it is null until a subclass
   * setter does.
   */
  public ItemAdapter mAdapter;

  /**
   * Read back by getVm; like mAdapter, it is only written by a subclass's setVm.
   */
  public HomeXzFortuneMonthVM mVm;

  /**
   * Stores the located views. _localFieldCount tells the superclass how many observable fields the
   * subclass tracks.
   */
  public HomeXzFortuneMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, BaseLoadView vBaseLoadView,
      MultipleUserView vMultipleUserViewBottom, RecyclerView vRvXzMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vRvXzMonth = vRvXzMonth;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable HomeXzFortuneMonthVM vm);

  @Nullable
  public HomeXzFortuneMonthVM getVm() {
    return mVm;
  }

  @NonNull
  public static HomeXzFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeXzFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (HomeXzFortuneMonthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_xz_fortune_month, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static HomeXzFortuneMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeXzFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return (HomeXzFortuneMonthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_fragment_home_xz_fortune_month, null, false, _bindingComponent);
  }

  public static HomeXzFortuneMonthBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeXzFortuneMonthBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated; the cast assumes it came from this same layout.
    return (HomeXzFortuneMonthBinding)bind(_bindingComponent, view, R.layout.lj_core_fragment_home_xz_fortune_month);
  }
}
