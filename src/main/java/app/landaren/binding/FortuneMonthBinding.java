/*
 * Declares the binding contract for the lj_bzpp_fragment_fortune_month layout. It exposes five
 * view references fixed at construction and three bindable variables: a month adapter, a center
 * card adapter and a FortuneMonthModel. Their setters are abstract, so a concrete subclass decides
 * how each value reaches the views. The static inflate and bind overloads pass in the default
 * binding component when the caller gives none. They then hand off to ViewDataBinding with this
 * layout's id.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;
import oms.mmc.liba_bzpp.model.FortuneMonthModel;

/**
 * Callers hold this abstract type and use the static factories below to get a concrete binding for
 * the layout.
 */
public abstract class FortuneMonthBinding extends ViewDataBinding {
  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @NonNull
  public final RadioButton vRbNextYear;

  @NonNull
  public final RadioButton vRbNowYear;

  @NonNull
  public final RadioGroup vRgYear;

  @NonNull
  public final RecyclerView vRvMonth;

  /**
   * No code in this class assigns the three variable fields. Each stays null until a subclass
   * setter stores a value, and the matching getter returns the field as it was last stored.
   */
  public MonthChooseAdapter mAdapter;

  public BZDetailCardAdapter mCenterAdapter;

  public FortuneMonthModel vm;

  /**
   * The subclass supplies the already-located views; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  public FortuneMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleUserView vMultipleUserViewBottom, RadioButton vRbNextYear, RadioButton vRbNowYear,
      RadioGroup vRgYear, RecyclerView vRvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vRbNextYear = vRbNextYear;
    this.vRbNowYear = vRbNowYear;
    this.vRgYear = vRgYear;
    this.vRvMonth = vRvMonth;
  }

  /**
   * Abstract so the implementing binding can record the change and schedule a rebind, not just
   * store the field.
   */
  public abstract void setMAdapter(MonthChooseAdapter mAdapter);

  public MonthChooseAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setMCenterAdapter(BZDetailCardAdapter mCenterAdapter);

  public BZDetailCardAdapter getMCenterAdapter() {
    return mCenterAdapter;
  }

  public abstract void setVm(FortuneMonthModel vm);

  public FortuneMonthModel getVm() {
    return vm;
  }

  @NonNull
  public static FortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortuneMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. When attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<FortuneMonthBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_month, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FortuneMonthBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_month, null, false, component);
  }

  public static FortuneMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast assumes the view was
    // inflated from this same layout.
    return (FortuneMonthBinding)bind(component, view, R.layout.lj_bzpp_fragment_fortune_month);
  }
}
