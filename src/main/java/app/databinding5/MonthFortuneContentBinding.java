/*
 * Declares the views of a content layout, among them a RecyclerView and a horizontal progress
 * view, plus three variables (a data item, a Boolean flag and a list adapter) that a concrete
 * subclass sets and binds. Each variable has an abstract setter and a getter that returns the
 * stored field. inflate and bind give the layout id to ViewDataBinding, which builds the subclass
 * and passes the mapped views to this constructor.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

/*
 *  This file is auto-generated from "lj_core_binder_home_xz_fortune_month_content.xml".
 */
@SuppressWarnings("ALL")
public abstract class MonthFortuneContentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final oms.mmc.centerservice.widget.ToolGuideUserVipView toolGuideUserVipView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvDate;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvSecondTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvStartScore;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vATvTitle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vClContent;
  @NonNull
  public final oms.mmc.centerservice.widget.ProgressHorizontalRunView vProgressHorizontalRunView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vRecyclerView;
  // variables
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder.MonthFortuneItem mData;
  public java.lang.Boolean mIsShowBottom;
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter mAdapter;

  /**
   * The views are stored once and never reassigned; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  public MonthFortuneContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , oms.mmc.centerservice.widget.ToolGuideUserVipView toolGuideUserVipView
      , androidx.appcompat.widget.AppCompatTextView vATvDate
      , androidx.appcompat.widget.AppCompatTextView vATvSecondTitle
      , androidx.appcompat.widget.AppCompatTextView vATvStartScore
      , androidx.appcompat.widget.AppCompatTextView vATvTitle
      , androidx.constraintlayout.widget.ConstraintLayout vClContent
      , oms.mmc.centerservice.widget.ProgressHorizontalRunView vProgressHorizontalRunView
      , androidx.recyclerview.widget.RecyclerView vRecyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolGuideUserVipView = toolGuideUserVipView;
    this.vATvDate = vATvDate;
    this.vATvSecondTitle = vATvSecondTitle;
    this.vATvStartScore = vATvStartScore;
    this.vATvTitle = vATvTitle;
    this.vClContent = vClContent;
    this.vProgressHorizontalRunView = vProgressHorizontalRunView;
    this.vRecyclerView = vRecyclerView;
  }

  //getters and setters
  public abstract void setData(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder.MonthFortuneItem data);
  /**
   * Null until the subclass's setData has run.
   */
  @Nullable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder.MonthFortuneItem getData() {
    return mData;
  }
  /**
   * Takes a boxed Boolean, so null can be passed as well as true and false.
   */
  public abstract void setIsShowBottom(@Nullable Boolean isShowBottom);
  @Nullable
  public Boolean getIsShowBottom() {
    return mIsShowBottom;
  }
  /**
   * The subclass stores the value in mAdapter; getMAdapter reads it back, or null if it was never
   * set.
   */
  public abstract void setMAdapter(@Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter mAdapter);
  @Nullable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter getMAdapter() {
    return mAdapter;
  }
  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the view is added to
   * it.
   */
  @NonNull
  public static MonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent is given, so the view comes back detached.
   */
  @NonNull
  public static MonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Looks up the binding for an already inflated view, using the default component.
   */
  @NonNull
  public static MonthFortuneContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads do the work; each passes
   * lj_core_binder_home_xz_fortune_month_content so ViewDataBinding knows which binding to build.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MonthFortuneContentBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_month_content, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false, the same as the one-argument inflate.
    return (MonthFortuneContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_month_content, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MonthFortuneContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (MonthFortuneContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_core_binder_home_xz_fortune_month_content);
  }
}
