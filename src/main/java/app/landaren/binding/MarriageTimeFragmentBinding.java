/*
 * Declares the binding for lj_bzpp_fragment_marriage_time: a load view, two MultipleUserView
 * instances and one MarriageTimeModel variable. A concrete subclass implements setVm, and getVm
 * returns the stored model. The inflate and bind overloads create instances for that layout. They
 * pass DataBindingUtil's default component unless a component is given.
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
import oms.mmc.liba_bzpp.model.MarriageTimeModel;

public abstract class MarriageTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Holds the model last stored through the subclass's setVm. It is null until then, and getVm
   * returns it unchecked.
   */
  public MarriageTimeModel mVm;

  /**
   * localFieldCount is passed to ViewDataBinding, and the three views are stored exactly as
   * passed.
   */
  public MarriageTimeFragmentBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull BaseLoadView vBaseLoadView,
      @NonNull MultipleUserView vMultipleUserView,
      @NonNull MultipleUserView vMultipleUserViewBottom) {
    super(bindingComponent, root, localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setVm(@Nullable MarriageTimeModel vm);

  @Nullable
  public MarriageTimeModel getVm() {
    return mVm;
  }

  @NonNull
  public static MarriageTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriageTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarriageTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal with this class's layout id. The other
    // overloads only supply the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_marriage_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarriageTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_marriage_time, null, false, component);
  }

  public static MarriageTimeFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding registered for this layout
    // id.
    return (MarriageTimeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_marriage_time);
  }
}
