/*
 * Declares the binding type for a reading screen. It exposes the layout's views as final fields
 * and keeps the view model and seven adapters as mutable variables. Subclasses supply the views
 * through the constructor and implement the abstract setters; the getters here only return the
 * stored fields. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * using the default binding component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.xzpp.adapter.ElementAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter;
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter;

import oms.mmc.centerservice.widget.AnnulusView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.QuadrantBgView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPReadModel;

public abstract class XzPPActivityReadBinding extends ViewDataBinding {

  /**
   * The variable fields are not final. The subclass setters write them, and the matching getters
   * return them unchanged.
   */
  public XzPPReadModel mVm;

  public ElementAdapter mElmentAdapter;

  public PowerAdapter mPowerAdapter;

  public PlanetAdapter mPlanetAdapter1;

  public PlanetAdapter mPlanetAdapter2;

  public PlanetAdapter mPlanetAdapter3;

  public PlanetAdapter mPlanetAdapter4;

  public final TextView tvDescribeContent;

  public final TextView tvDescribeTittle;

  public final AnnulusView vAnnulusViewMode;

  public final BaseLoadView vBaseLoadView;

  public final ImageView vIvXzBg;

  public final LinearLayout vLlModelYou;

  public final LinearLayout vLlPowerYou;

  public final LinearLayout vLlQuadrantYou;

  public final MultipleUserView vMultipleUserView;

  public final QuadrantBgView vQuadrantBgView;

  public final RelativeLayout vRlQuadrant;

  public final RecyclerView vRvPower;

  public final RecyclerView vRvQuadrant1;

  public final RecyclerView vRvQuadrant2;

  public final RecyclerView vRvQuadrant3;

  public final RecyclerView vRvQuadrant4;

  public final TextView vTvModeTitle;

  public final TextView vTvPowerTitle;

  public final TextView vTvQuadrantTitle;

  /**
   * The local field count and every view come from the subclass constructor; this class only
   * stores them.
   */
  public XzPPActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescribeContent, TextView tvDescribeTittle, AnnulusView vAnnulusViewMode,
      BaseLoadView vBaseLoadView, ImageView vIvXzBg, LinearLayout vLlModelYou,
      LinearLayout vLlPowerYou, LinearLayout vLlQuadrantYou, MultipleUserView vMultipleUserView,
      QuadrantBgView vQuadrantBgView, RelativeLayout vRlQuadrant, RecyclerView vRvPower,
      RecyclerView vRvQuadrant1, RecyclerView vRvQuadrant2, RecyclerView vRvQuadrant3,
      RecyclerView vRvQuadrant4, TextView vTvModeTitle, TextView vTvPowerTitle,
      TextView vTvQuadrantTitle) {
    // The superclass receives the root and the field count first, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTittle = tvDescribeTittle;
    this.vAnnulusViewMode = vAnnulusViewMode;
    this.vBaseLoadView = vBaseLoadView;
    this.vIvXzBg = vIvXzBg;
    this.vLlModelYou = vLlModelYou;
    this.vLlPowerYou = vLlPowerYou;
    this.vLlQuadrantYou = vLlQuadrantYou;
    this.vMultipleUserView = vMultipleUserView;
    this.vQuadrantBgView = vQuadrantBgView;
    this.vRlQuadrant = vRlQuadrant;
    this.vRvPower = vRvPower;
    this.vRvQuadrant1 = vRvQuadrant1;
    this.vRvQuadrant2 = vRvQuadrant2;
    this.vRvQuadrant3 = vRvQuadrant3;
    this.vRvQuadrant4 = vRvQuadrant4;
    this.vTvModeTitle = vTvModeTitle;
    this.vTvPowerTitle = vTvPowerTitle;
    this.vTvQuadrantTitle = vTvQuadrantTitle;
  }

  /**
   * Each abstract setter is implemented by a subclass, which stores the value in the matching
   * field and decides what rebind follows.
   */
  public abstract void setElmentAdapter(ElementAdapter elmentAdapter);

  public ElementAdapter getElmentAdapter() {
    return mElmentAdapter;
  }

  public abstract void setPlanetAdapter1(PlanetAdapter planetAdapter1);

  public PlanetAdapter getPlanetAdapter1() {
    return mPlanetAdapter1;
  }

  public abstract void setPlanetAdapter2(PlanetAdapter planetAdapter2);

  public PlanetAdapter getPlanetAdapter2() {
    return mPlanetAdapter2;
  }

  public abstract void setPlanetAdapter3(PlanetAdapter planetAdapter3);

  public PlanetAdapter getPlanetAdapter3() {
    return mPlanetAdapter3;
  }

  public abstract void setPlanetAdapter4(PlanetAdapter planetAdapter4);

  public PlanetAdapter getPlanetAdapter4() {
    return mPlanetAdapter4;
  }

  public abstract void setPowerAdapter(PowerAdapter powerAdapter);

  public PowerAdapter getPowerAdapter() {
    return mPowerAdapter;
  }

  /**
   * setVm is the only way through this type to change mVm; getVm returns whatever was last stored.
   */
  public abstract void setVm(XzPPReadModel vm);

  public XzPPReadModel getVm() {
    return mVm;
  }

  public static XzPPActivityReadBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static XzPPActivityReadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzPPActivityReadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // matching binding, typed by the explicit type argument.
    return ViewDataBinding.<XzPPActivityReadBinding>inflateInternal(inflater, R.layout.lj_xzpp_activity_read, root, attachToRoot, component);
  }

  @Deprecated
  public static XzPPActivityReadBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, using the supplied component.
    return ViewDataBinding.<XzPPActivityReadBinding>inflateInternal(inflater, R.layout.lj_xzpp_activity_read, null, false, component);
  }

  public static XzPPActivityReadBinding bind(View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzPPActivityReadBinding bind(View view, Object component) {
    // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
    return (XzPPActivityReadBinding)ViewDataBinding.bind(component, view, R.layout.lj_xzpp_activity_read);
  }
}
