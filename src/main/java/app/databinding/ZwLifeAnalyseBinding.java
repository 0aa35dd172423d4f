/*
 * Abstract data-binding base for a layout with two MultipleUserView fields and three variables: a
 * center adapter, a top adapter and a ZWLifeAnalyseModel. Each setter is abstract and left to a
 * library-built subclass, while the getters return the protected-by-convention fields that the
 * subclass writes. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the short forms supply the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterAdapter;
import oms.mmc.zwplus.adapter.ZWLifeAnalyseTopAdapter;
import oms.mmc.zwplus.model.ZWLifeAnalyseModel;

public abstract class ZwLifeAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Written by the subclass's setMCenterAdapter and read by getMCenterAdapter; null until it is
   * set.
   */
  public ZWLifeAnalyseCenterAdapter mCenterAdapter;

  /**
   * Written by the subclass's setMTopAdapter; null until it is set.
   */
  public ZWLifeAnalyseTopAdapter mTopAdapter;

  /**
   * Written by the subclass's setVm; a getter reads it back, and it stays null until set.
   */
  public ZWLifeAnalyseModel mVm;

  public ZwLifeAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewBottom) {
    // Both user views are fixed here, before any variable is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  /**
   * Implementations must store the value in mCenterAdapter, because the getter reads only that
   * field.
   */
  public abstract void setMCenterAdapter(@Nullable ZWLifeAnalyseCenterAdapter centerAdapter);

  @Nullable
  public ZWLifeAnalyseCenterAdapter getMCenterAdapter() {
    return mCenterAdapter;
  }

  public abstract void setMTopAdapter(@Nullable ZWLifeAnalyseTopAdapter topAdapter);

  @Nullable
  public ZWLifeAnalyseTopAdapter getMTopAdapter() {
    return mTopAdapter;
  }

  public abstract void setVm(@Nullable ZWLifeAnalyseModel vm);

  @Nullable
  public ZWLifeAnalyseModel getVm() {
    return mVm;
  }

  @NonNull
  public static ZwLifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads add only the default component and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwLifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to the parent only when attachToRoot is true.
    return ViewDataBinding.<ZwLifeAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_fragment_life_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static ZwLifeAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwLifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ZwLifeAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_fragment_life_analyse, null, false, component);
  }

  public static ZwLifeAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwLifeAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the binding class is chosen
    // by layout id.
    return (ZwLifeAnalyseBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_fragment_life_analyse);
  }
}
