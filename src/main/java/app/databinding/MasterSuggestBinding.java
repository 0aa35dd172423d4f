/*
 * Declares the abstract binding for the lj_plug_zw_fragment_master_suggest layout. It exposes the
 * layout's banner image, two MultipleUserView views, and the adapter and model variables. Callers
 * get an instance from inflate, which builds the view tree from that layout, or from bind, which
 * wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default one. The concrete subclass implements the two setters, and the getters
 * here only return the @Bindable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter;
import oms.mmc.zwplus.model.ZWMasterSuggestModel;

public abstract class MasterSuggestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @Bindable
  public ZWMasterSuggestAdapter mAdapter;

  @Bindable
  public ZWMasterSuggestModel mVm;

  /**
   * Receives the three views after the subclass has located them in the inflated layout;
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  public MasterSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  /**
   * Implemented by the subclass; getMAdapter only reads the field, so it returns null until a
   * value is stored there.
   */
  public abstract void setMAdapter(@Nullable ZWMasterSuggestAdapter mAdapter);

  @Nullable
  public ZWMasterSuggestAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ZWMasterSuggestModel vm);

  @Nullable
  public ZWMasterSuggestModel getVm() {
    return mVm;
  }

  @NonNull
  public static MasterSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component has been registered, and that
    // null is passed on as-is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MasterSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<MasterSuggestBinding>inflateInternal(inflater, R.layout.lj_plug_zw_fragment_master_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static MasterSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MasterSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<MasterSuggestBinding>inflateInternal(inflater, R.layout.lj_plug_zw_fragment_master_suggest, null, false, component);
  }

  public static MasterSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MasterSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this same layout resource.
    return (MasterSuggestBinding)bind(component, view, R.layout.lj_plug_zw_fragment_master_suggest);
  }
}
