/*
 * Declares the binding for the month-analysis item layout lj_plug_zw_adapter_month_analyse. It
 * holds thirteen views as final fields plus four bindable variables: an item, a bottom-text bean
 * and two adapters. Values come in through abstract setters that a concrete subclass implements.
 * The getters just return the last stored field, which is null until set. The static inflate and
 * bind overloads go to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single
 * layout id, using DataBindingUtil's default component when the caller passes none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomTextXXXX;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLGoogView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseDetailAdapter;

public abstract class MonthAnalyseItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vClGong;

  @NonNull
  public final LinearLayout vLLTopOne;

  @NonNull
  public final LinearLayout vLlLB;

  @NonNull
  public final LinearLayout vLlLB2;

  @NonNull
  public final LinearLayout vLlLB3;

  @NonNull
  public final LinearLayout vLlTopFive;

  @NonNull
  public final LinearLayout vLlTopFour;

  @NonNull
  public final LinearLayout vLlTopSix;

  @NonNull
  public final LinearLayout vLlTopThree;

  @NonNull
  public final LinearLayout vLlTopTwo;

  @NonNull
  public final RecyclerView vRvContent;

  @NonNull
  public final TextView vTvEndOne;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Written through the abstract setItem. Assigning the field directly bypasses that setter and
   * any rebinding it performs.
   */
  @Bindable
  public ZwPPALLGoogView mItem;

  /**
   * Read back unchanged by getItemAdapter, and null until assigned.
   */
  @Bindable
  public ZWMonthAnalyseAdapter mItemAdapter;

  /**
   * Bottom-text variable, returned as stored by getItemBottom.
   */
  @Bindable
  public ZwPPALLBottomTextXXXX mItemBottom;

  /**
   * Second adapter variable, returned as stored by getItemRightAdapter.
   */
  @Bindable
  public ZWMonthAnalyseDetailAdapter mItemRightAdapter;

  /**
   * Eight of the parameters are LinearLayout, so a swapped argument still compiles. Callers must
   * pass views in exactly this declared order, matching how each field is assigned below.
   */
  public MonthAnalyseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClGong, LinearLayout vLLTopOne, LinearLayout vLlLB, LinearLayout vLlLB2,
      LinearLayout vLlLB3, LinearLayout vLlTopFive, LinearLayout vLlTopFour,
      LinearLayout vLlTopSix, LinearLayout vLlTopThree, LinearLayout vLlTopTwo,
      RecyclerView vRvContent, TextView vTvEndOne, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClGong = vClGong;
    this.vLLTopOne = vLLTopOne;
    this.vLlLB = vLlLB;
    this.vLlLB2 = vLlLB2;
    this.vLlLB3 = vLlLB3;
    this.vLlTopFive = vLlTopFive;
    this.vLlTopFour = vLlTopFour;
    this.vLlTopSix = vLlTopSix;
    this.vLlTopThree = vLlTopThree;
    this.vLlTopTwo = vLlTopTwo;
    this.vRvContent = vRvContent;
    this.vTvEndOne = vTvEndOne;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new item marks bindings dirty. Accepts null.
   */
  public abstract void setItem(@Nullable ZwPPALLGoogView item);

  @Nullable
  public ZwPPALLGoogView getItem() {
    return mItem;
  }

  public abstract void setItemAdapter(@Nullable ZWMonthAnalyseAdapter itemAdapter);

  @Nullable
  public ZWMonthAnalyseAdapter getItemAdapter() {
    return mItemAdapter;
  }

  public abstract void setItemBottom(@Nullable ZwPPALLBottomTextXXXX itemBottom);

  @Nullable
  public ZwPPALLBottomTextXXXX getItemBottom() {
    return mItemBottom;
  }

  public abstract void setItemRightAdapter(@Nullable ZWMonthAnalyseDetailAdapter itemRightAdapter);

  @Nullable
  public ZWMonthAnalyseDetailAdapter getItemRightAdapter() {
    return mItemRightAdapter;
  }

  @NonNull
  public static MonthAnalyseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the parent only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthAnalyseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonthAnalyseItemBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_month_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static MonthAnalyseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthAnalyseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and its root layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<MonthAnalyseItemBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_month_analyse, null, false, component);
  }

  public static MonthAnalyseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthAnalyseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast relies on the view coming from this layout.
    return (MonthAnalyseItemBinding)bind(component, view, R.layout.lj_plug_zw_adapter_month_analyse);
  }
}
