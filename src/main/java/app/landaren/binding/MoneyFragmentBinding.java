/*
 * Gives typed access to the layout lj_bzpp_fragment_money through ViewDataBinding. That access
 * covers three views plus two variables: an ItemAdapter and a MoneyExplainModel. The setters for
 * both variables are abstract, so a subclass created through inflateInternal or
 * ViewDataBinding.bind decides how a new value reaches the views. The getters only return the
 * stored fields. Every inflate and bind overload funnels into one of two ViewDataBinding calls
 * with the same layout id. The overloads that take no component use DataBindingUtil's default.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.MoneyExplainModel;

public abstract class MoneyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Returned as is by getMAdapter, so it is null until a value is stored here.
   */
  public ItemAdapter mAdapter;

  /**
   * Returned as is by getVm, so it is null until a model is stored.
   */
  public MoneyExplainModel mVm;

  public MoneyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    // The local field count is handed to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable MoneyExplainModel vm);

  @Nullable
  public MoneyExplainModel getVm() {
    return mVm;
  }

  @NonNull
  public static MoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates lj_bzpp_fragment_money relative to root and returns its binding; when attachToRoot
    // is false the caller adds the view.
    return ViewDataBinding.<MoneyFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_money, root, attachToRoot, component);
  }

  @NonNull
  public static MoneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MoneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<MoneyFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_money, null, false, component);
  }

  public static MoneyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MoneyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of lj_bzpp_fragment_money.
    return (MoneyFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_money);
  }
}
