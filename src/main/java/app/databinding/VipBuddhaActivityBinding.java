/*
 * Abstract binding for the lj_plug_qf_activity_buddha layout. It holds final references to the
 * layout's text, image, indicator, SVGA animation and ViewPager2 views, plus a BuddhaVM variable.
 * Callers get an instance through the static bind or inflate overloads, which pass the layout id
 * to ViewDataBinding and use the default binding component unless one is given. A concrete
 * subclass supplies setVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM;
import oms.mmc.dramevex.plug.R;

public abstract class VipBuddhaActivityBinding extends ViewDataBinding {
  public final AppCompatTextView vACTVBuddha;
  public final AppCompatImageView vAIVCurtain;
  public final AppCompatTextView vATVCoinNum;
  public final AppCompatTextView vATVFuNum;
  public final IndicatorView vIndicatorViewBuddha;
  public final SVGAImageView vSIVScreen;
  public final ViewPager2 vVP2Buddha;
  /**
   * Backing field for getVm; it is null until a value is assigned, for example by a setVm
   * implementation.
   */
  public BuddhaVM vm;

  public VipBuddhaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vACTVBuddha, AppCompatImageView vAIVCurtain,
      AppCompatTextView vATVCoinNum, AppCompatTextView vATVFuNum,
      IndicatorView vIndicatorViewBuddha, SVGAImageView vSIVScreen, ViewPager2 vVP2Buddha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vACTVBuddha = vACTVBuddha;
    this.vAIVCurtain = vAIVCurtain;
    this.vATVCoinNum = vATVCoinNum;
    this.vATVFuNum = vATVFuNum;
    this.vIndicatorViewBuddha = vIndicatorViewBuddha;
    this.vSIVScreen = vSIVScreen;
    this.vVP2Buddha = vVP2Buddha;
  }

  public static VipBuddhaActivityBinding bind(View view) {
    // Binds an already inflated view with the default component. The returned object is cast to
    // this type, so the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBuddhaActivityBinding bind(View view, Object component) {
    return (VipBuddhaActivityBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_qf_activity_buddha);
  }

  public static VipBuddhaActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Each short overload fills in the default component and delegates to its deprecated
    // counterpart.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBuddhaActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (VipBuddhaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha, parent,
        attachToParent, component);
  }

  public static VipBuddhaActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBuddhaActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return (VipBuddhaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha, null,
        false, component);
  }

  public abstract void setVm(BuddhaVM vm);

  public BuddhaVM getVm() {
    return vm;
  }
}
