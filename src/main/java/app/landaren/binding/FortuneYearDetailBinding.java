/*
 * Typed access to the lj_bzpp_fragment_fortune_year_detail layout: it holds three views found in
 * that layout as final fields, keeps two bindable variables (an ItemAdapter and a
 * FortuneYearDetailModel) whose setters a concrete subclass supplies, and offers static factories.
 * The inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the overloads that take one, which call into ViewDataBinding to inflate or bind.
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
import oms.mmc.liba_bzpp.model.FortuneYearDetailModel;

public abstract class FortuneYearDetailBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes this field, so getMAdapter returns null until a subclass
   * implementation of setMAdapter stores a value; mVm works the same way.
   */
  @Nullable
  public ItemAdapter mMAdapter;

  @Nullable
  public FortuneYearDetailModel mVm;

  public final BaseLoadView vBaseLoadView;

  public final MultipleUserView vMultipleUserView;

  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the view arguments are stored as is
   * and are expected to come from an inflated instance of this layout.
   */
  public FortuneYearDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mMAdapter;
  }

  public abstract void setVm(@Nullable FortuneYearDetailModel vm);

  @Nullable
  public FortuneYearDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static FortuneYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortuneYearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FortuneYearDetailBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_year_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FortuneYearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the layout root comes back detached and, as
    // with LayoutInflater, its layout params are not resolved against any parent.
    return ViewDataBinding.<FortuneYearDetailBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_year_detail, null, false, bindingComponent);
  }

  public static FortuneYearDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneYearDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FortuneYearDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_fragment_fortune_year_detail);
  }
}
