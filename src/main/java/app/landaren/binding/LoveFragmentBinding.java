/*
 * Declares the binding type for the lj_bzpp_fragment_love layout. It holds the load view and two
 * MultipleUserView widgets from that layout, plus two bindable variables: a BzLoveModel and an
 * ItemAdapter. Callers get an instance through inflate or bind and hand in the model and adapter
 * through the abstract setters, which a concrete subclass implements. The getters return the mVm
 * and mMAdapter fields.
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
import oms.mmc.liba_bzpp.model.BzLoveModel;

public abstract class LoveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Read by getVm. Nothing in this class assigns it, so it is null until a subclass's setVm sets
   * it.
   */
  public BzLoveModel mVm;

  public ItemAdapter mMAdapter;

  /**
   * The views arrive already looked up, so these final fields are set once and the constructor
   * does no lookup of its own.
   */
  public LoveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setVm(@Nullable BzLoveModel vm);

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public BzLoveModel getVm() {
    return mVm;
  }

  @Nullable
  public ItemAdapter getMAdapter() {
    return mMAdapter;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot behave as in
   * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout params.
   */
  @NonNull
  public static LoveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params from
   * a container.
   */
  @NonNull
  public static LoveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from lj_bzpp_fragment_love, using the default component.
   */
  @NonNull
  public static LoveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates the layout id fixed to
    // lj_bzpp_fragment_love and returns the binding typed as LoveFragmentBinding.
    return ViewDataBinding.<LoveFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_love, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_love, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (LoveFragmentBinding)bind(component, view, R.layout.lj_bzpp_fragment_love);
  }
}
