/*
 * Exposes the bindings for layout R.layout.lj_bzpp_fragment_love_suggest: a BaseLoadView and two
 * MultipleUserView references fixed at construction, plus a LoveFlowersAdapter and a
 * LoveSuggestModel held as variables. Getters return the fields. Setters are abstract, so a
 * subclass handles storing and rebinding. All static factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the short forms
 * supply the default component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.LoveFlowersAdapter;
import oms.mmc.liba_bzpp.model.LoveSuggestModel;

public abstract class LoveSuggestFragmentBinding extends ViewDataBinding {
  /**
   * Final view fields are assigned once in the constructor and cannot be replaced afterwards.
   */
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  public LoveFlowersAdapter mAdapter;

  /**
   * The accessors are getVm and setVm, but the field is mVm; writing the public field directly
   * skips the abstract setter.
   */
  public LoveSuggestModel mVm;

  public LoveSuggestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setMAdapter(@Nullable LoveFlowersAdapter adapter);

  @Nullable
  public LoveFlowersAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable LoveSuggestModel vm);

  @Nullable
  public LoveSuggestModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoveSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveSuggestFragmentBinding bind(@NonNull View view) {
    // Expects the root view of this layout, since the binding is looked up by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveSuggestFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_suggest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveSuggestFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_love_suggest, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoveSuggestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoveSuggestFragmentBinding)bind(component, view, R.layout.lj_bzpp_fragment_love_suggest);
  }
}
