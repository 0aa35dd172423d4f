/*
 * Abstract binding for a month-fortune content row. It exposes the row's icon, title row and two
 * content text views, plus two bindable variables: a show-line flag and a MonthFortuneItem. The
 * setters are abstract, so storing the values and scheduling a rebind are up to the concrete
 * binding; the getters just read the public fields. Instances come from the inflate and bind
 * overloads, which all use the lj_adapter_home_xz_month_fortune_content layout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter;

public abstract class HomeMonthFortuneContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvContent1;

  @NonNull
  public final AppCompatTextView vATvContent2;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final LinearLayoutCompat vLlTitle;

  /**
   * A boxed Boolean, so null is a possible value distinct from false. Nothing in this class
   * assigns it.
   */
  public Boolean isShowLine;

  /**
   * Backs getItem. Like isShowLine, it is written outside this class.
   */
  public HomeXzMonthFortuneContentAdapter.MonthFortuneItem item;

  public HomeMonthFortuneContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView vAIvIcon, AppCompatTextView vATvContent1,
      AppCompatTextView vATvContent2, AppCompatTextView vATvTitle,
      LinearLayoutCompat vLlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvIcon = vAIvIcon;
    this.vATvContent1 = vATvContent1;
    this.vATvContent2 = vATvContent2;
    this.vATvTitle = vATvTitle;
    this.vLlTitle = vLlTitle;
  }

  /**
   * Abstract: this class neither stores the value nor requests a rebind, so the row changes only
   * if the concrete binding does both.
   */
  public abstract void setIsShowLine(@Nullable Boolean isShowLine);

  @Nullable
  public Boolean getIsShowLine() {
    return isShowLine;
  }

  public abstract void setItem(@Nullable HomeXzMonthFortuneContentAdapter.MonthFortuneItem item);

  @Nullable
  public HomeXzMonthFortuneContentAdapter.MonthFortuneItem getItem() {
    return item;
  }

  @NonNull
  public static HomeMonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeMonthFortuneContentBinding>inflateInternal(inflater, R.layout.lj_adapter_home_xz_month_fortune_content, parent, attachToParent, component);
  }

  @Deprecated
  public static HomeMonthFortuneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root comes back detached, without container layout
    // params.
    return ViewDataBinding.<HomeMonthFortuneContentBinding>inflateInternal(inflater, R.layout.lj_adapter_home_xz_month_fortune_content, null, false, component);
  }

  public static HomeMonthFortuneContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMonthFortuneContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from this layout, since the layout id selects the
    // binding class.
    return (HomeMonthFortuneContentBinding)bind(component, view, R.layout.lj_adapter_home_xz_month_fortune_content);
  }
}
