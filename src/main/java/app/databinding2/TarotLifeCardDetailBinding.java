/*
 * Data-binding base for the tarot life-card detail screen: it keeps final references to the
 * layout's load view, top bar, header, images, user view and text views, plus a bindable
 * view-model field that a concrete subclass fills through setVm. The inflate and bind overloads
 * all funnel into the ViewDataBinding helpers with the same layout resource and, unless given one,
 * the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.viewmodel.TarotLifeCardViewModel;

public abstract class TarotLifeCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ConstraintLayout vClTop;

  @NonNull
  public final ImageView vIvPai;

  @NonNull
  public final ImageView vIvTitleTag;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final TextView vTvCardName;

  @NonNull
  public final TextView vTvPaiAnysisTile;

  @NonNull
  public final TextView vTvPaiContent;

  @NonNull
  public final TextView vTvPaiTitle;

  /**
   * Null until the subclass receives a view model; getVm returns it as is.
   */
  @Bindable
  public TarotLifeCardViewModel mVm;

  /**
   * Only stores the views the subclass has located; _localFieldCount is passed through to size the
   * base class's observer slots.
   */
  public TarotLifeCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ConstraintLayout vClTop,
      ImageView vIvPai, ImageView vIvTitleTag, MultipleUserView vMultipleUserView,
      TextView vTvCardName, TextView vTvPaiAnysisTile, TextView vTvPaiContent,
      TextView vTvPaiTitle) {
    // Must run before the fields are set, as Java requires, so the base class holds the root view
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vClTop = vClTop;
    this.vIvPai = vIvPai;
    this.vIvTitleTag = vIvTitleTag;
    this.vMultipleUserView = vMultipleUserView;
    this.vTvCardName = vTvCardName;
    this.vTvPaiAnysisTile = vTvPaiAnysisTile;
    this.vTvPaiContent = vTvPaiContent;
    this.vTvPaiTitle = vTvPaiTitle;
  }

  public abstract void setVm(@Nullable TarotLifeCardViewModel vm);

  @Nullable
  public TarotLifeCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TarotLifeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the data-binding default component, which may be null, and forwards to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TarotLifeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TarotLifeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for it; the new tree is added
    // to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<TarotLifeCardDetailBinding>inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_life_card_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TarotLifeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TarotLifeCardDetailBinding>inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_life_card_detail, null, false, component);
  }

  public static TarotLifeCardDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TarotLifeCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the returned binding is a
    // subclass of this type.
    return (TarotLifeCardDetailBinding)bind(component, view, R.layout.lj_tarot_activity_tarot_life_card_detail);
  }
}
