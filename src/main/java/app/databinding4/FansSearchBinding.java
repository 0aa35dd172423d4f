/*
 * Abstract data binding for the teacher_activity_fans_search layout. It holds six views of a
 * search screen and two bindable variables, an ItemAdapter and a FansSearchVm. Every inflate and
 * bind overload resolves the binding component, using the default one when none is given, and
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return
 * the subclass built for that layout. The setters are abstract, so the getters only reflect
 * whatever the subclass implementation writes into mAdapter and mVm.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.FansSearchVm;

public abstract class FansSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClean;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvResponse;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  /**
   * Read back by getAdapter; it stays null until a setAdapter implementation assigns it.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public FansSearchVm mVm;

  public FansSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatImageView btnClean, AppCompatEditText etSearch,
      RecyclerView rvResponse, AppCompatTextView tvSearch, BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClean = btnClean;
    this.etSearch = etSearch;
    this.rvResponse = rvResponse;
    this.tvSearch = tvSearch;
    this.vBaseLoadView = vBaseLoadView;
  }

  /**
   * Abstract; the concrete binding decides how a new adapter reaches the views, and getAdapter
   * reads mAdapter rather than calling back into this method.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  public abstract void setVm(@Nullable FansSearchVm vm);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public FansSearchVm getVm() {
    return mVm;
  }

  @NonNull
  public static FansSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this overload reaches inflateInternal with a null root and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FansSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FansSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for this layout id; the cast relies on that
    // binding being a FansSearchBinding subclass.
    return (FansSearchBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_activity_fans_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FansSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the inflated view comes back detached from any
    // parent.
    return (FansSearchBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_activity_fans_search, null, false, component);
  }

  @NonNull
  public static FansSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FansSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, which must be the root of
    // teacher_activity_fans_search for the cast to hold.
    return (FansSearchBinding) ViewDataBinding.bind(component, view, R.layout.teacher_activity_fans_search);
  }
}
