/*
 * Base class for the binding of the lj_tarot_activity_tarot_mean_detail layout. It holds the
 * layout's view references and the current TarotMeanDetailViewModel, and a subclass supplies
 * setVm. Every static inflate and bind method goes through ViewDataBinding with that layout id and
 * casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.viewmodel.TarotMeanDetailViewModel;

public abstract class TarotMeanDetailBinding extends ViewDataBinding {
  public final MultipleUserView mMultipleUserView;

  public final BaseLoadView vBaseLoadView;

  public final BaseTopView vBaseTopView;

  public final ImageView vImgTarot;

  public final RecyclerView vRecyvlerView;

  public final TextView vTvTitle;

  public TarotMeanDetailViewModel mVm;

  public TarotMeanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultipleUserView mMultipleUserView, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      ImageView vImgTarot, RecyclerView vRecyvlerView, TextView vTvTitle) {
    // _localFieldCount is passed to ViewDataBinding, which sizes the observer slots a subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mMultipleUserView = mMultipleUserView;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vImgTarot = vImgTarot;
    this.vRecyvlerView = vRecyvlerView;
    this.vTvTitle = vTvTitle;
  }

  /**
   * Declared abstract, so the concrete binding decides how a new model is stored and rebound.
   * getVm returns whatever mVm holds at the time.
   */
  public abstract void setVm(TarotMeanDetailViewModel vm);

  public TarotMeanDetailViewModel getVm() {
    return mVm;
  }

  public static TarotMeanDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TarotMeanDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TarotMeanDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater, when attachToRoot is true the inflated view tree is added to root.
    return (TarotMeanDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_mean_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static TarotMeanDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return (TarotMeanDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_mean_detail, null, false, component);
  }

  public static TarotMeanDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TarotMeanDetailBinding bind(View view, Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (TarotMeanDetailBinding)ViewDataBinding.bind(component, view, R.layout.lj_tarot_activity_tarot_mean_detail);
  }
}
