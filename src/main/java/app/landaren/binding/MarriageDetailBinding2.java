/*
 * Abstract data-binding base for the layout lj_bzpp_fragment_marriage_detail. It holds the
 * layout's scroll container, load view, multi-user view and three bottom text views, plus two
 * variables: a BZMarriageDetailModel and an ItemAdapter. The concrete binding's abstract setters
 * write those variables, and the getters return them. The inflate and bind overloads all end in
 * ViewDataBinding calls with this layout id, using the default component where none is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.BZMarriageDetailModel;

public abstract class MarriageDetailBinding2 extends ViewDataBinding {

  /**
   * These final view references are set once by the constructor from the views the concrete
   * binding finds.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final TextView vTvBottomAsk;

  @NonNull
  public final TextView vTvBottomPay;

  @NonNull
  public final TextView vTvBottomRecord;

  /**
   * Stays null until setVm runs in the concrete binding; getVm returns the last value set.
   */
  public BZMarriageDetailModel vm;

  /**
   * Stays null until setRAdapter runs in the concrete binding.
   */
  public ItemAdapter rAdapter;

  /**
   * The views arrive in the order the concrete binding's constructor passes them, and the local
   * field count goes to ViewDataBinding unchanged.
   */
  public MarriageDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollLayout, BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      TextView vTvBottomAsk, TextView vTvBottomPay, TextView vTvBottomRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollLayout = scrollLayout;
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vTvBottomAsk = vTvBottomAsk;
    this.vTvBottomPay = vTvBottomPay;
    this.vTvBottomRecord = vTvBottomRecord;
  }

  /**
   * Setting a variable here stores it and leaves any view updates to the concrete binding.
   */
  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return rAdapter;
  }

  public abstract void setVm(@Nullable BZMarriageDetailModel vm);

  @Nullable
  public BZMarriageDetailModel getVm() {
    return vm;
  }

  @NonNull
  public static MarriageDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriageDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarriageDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning this type for this layout id.
    return (MarriageDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_marriage_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MarriageDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MarriageDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_marriage_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MarriageDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for a view already inflated from this layout.
    return (MarriageDetailBinding2)bind(component, view, R.layout.lj_bzpp_fragment_marriage_detail);
  }

  @NonNull
  public static MarriageDetailBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
