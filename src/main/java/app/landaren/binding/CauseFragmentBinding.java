/*
 * Declares the binding surface for the layout lj_bzpp_fragment_cause. It holds three non-null view
 * references, a load view and two multiple-user views, and two bindable variables, an item adapter
 * and a CauseExplainModel. Concrete subclasses implement the setters and push the values into the
 * views. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with that one layout id, and uses the default binding component when the caller passes none.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.CauseExplainModel;

@SuppressWarnings("unchecked")
public abstract class CauseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public CauseExplainModel mVm;

  /**
   * The views arrive already resolved from the inflated layout by the concrete subclass.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  public CauseFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the concrete binding. The
   * getter below only returns the field as last written and never reads a view.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable CauseExplainModel vm);

  @Nullable
  public CauseExplainModel getVm() {
    return mVm;
  }

  @NonNull
  public static CauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward to the deprecated ones with the default component, so
    // all inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CauseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CauseFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_cause, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CauseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<CauseFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_cause, null, false, component);
  }

  public static CauseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CauseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of lj_bzpp_fragment_cause.
    return (CauseFragmentBinding)bind(component, view, R.layout.lj_bzpp_fragment_cause);
  }
}
