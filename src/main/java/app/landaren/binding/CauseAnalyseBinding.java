/*
 * Holds typed references to the views of the rookie_binder_cause_analyse layout and the variables
 * bound into it: one item, four adapters, three lists and five icon-URL and text pairs. The views
 * are fixed in the constructor. Each variable is written only through an abstract setter that a
 * concrete subclass implements, and the matching getter here just reads the field back. The plain
 * static inflate and bind overloads fill in the default binding component and pass on to the
 * component-taking versions, which all name the same layout resource.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2;
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder2.CauseAnalyseItem;

public abstract class CauseAnalyseBinding extends ViewDataBinding {
  /**
   * These are the layout's id-bearing views, handed in by the subclass: two progress bars, an arc
   * view, a histogram view, two recycler views and five text views. Being final, each reference
   * stays fixed for the life of the binding.
   */
  public final ProgressBar vProgressBar1;

  public final ProgressBar vProgressBar2;

  public final RArcView vRArcView;

  public final RHistogramView vRHistogramView;

  public final RecyclerView vRvBad;

  public final RecyclerView vRvGood;

  public final TextView vTvHuo;

  public final TextView vTvJin;

  public final TextView vTvMu;

  public final TextView vTvShui;

  public final TextView vTvTu;

  /**
   * Nothing in this class assigns the variable fields below, so each getter returns null until the
   * subclass's setter has stored a value.
   */
  public CauseAnalyseItem bean;

  public BZNormaMarkCardAdapter markAdapter;

  public ShiShenAdapter shiShenAdapter;

  public BZNormaMarkCardAdapter2 goodAdapter;

  public BZNormaMarkCardAdapter2 badAdapter;

  /**
   * The three lists are raw List types, so no element type is checked when they are set or read.
   */
  public List shiShenList;

  public List goodList;

  public List badList;

  /**
   * The icon-URL and text pairs are numbered 1 to 5, and each one has its own setter and getter.
   */
  public String wuXingIconUrl1;

  public String wuXingStr1;

  public String wuXingIconUrl2;

  public String wuXingStr2;

  public String wuXingIconUrl3;

  public String wuXingStr3;

  public String wuXingIconUrl4;

  public String wuXingStr4;

  public String wuXingIconUrl5;

  public String wuXingStr5;

  public CauseAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar vProgressBar1, ProgressBar vProgressBar2, RArcView vRArcView,
      RHistogramView vRHistogramView, RecyclerView vRvBad, RecyclerView vRvGood, TextView vTvHuo,
      TextView vTvJin, TextView vTvMu, TextView vTvShui, TextView vTvTu) {
    // The super call records the component, the root view and the number of locally observed
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.vProgressBar1 = vProgressBar1;
    this.vProgressBar2 = vProgressBar2;
    this.vRArcView = vRArcView;
    this.vRHistogramView = vRHistogramView;
    this.vRvBad = vRvBad;
    this.vRvGood = vRvGood;
    this.vTvHuo = vTvHuo;
    this.vTvJin = vTvJin;
    this.vTvMu = vTvMu;
    this.vTvShui = vTvShui;
    this.vTvTu = vTvTu;
  }

  /**
   * The setters are abstract, so storing the value and any refresh of the views is left to the
   * implementing subclass.
   */
  public abstract void setBean(CauseAnalyseItem bean);

  public CauseAnalyseItem getBean() {
    return this.bean;
  }

  public abstract void setMarkAdapter(BZNormaMarkCardAdapter markAdapter);

  public BZNormaMarkCardAdapter getMarkAdapter() {
    return this.markAdapter;
  }

  public abstract void setShiShenAdapter(ShiShenAdapter shiShenAdapter);

  public ShiShenAdapter getShiShenAdapter() {
    return this.shiShenAdapter;
  }

  public abstract void setGoodAdapter(BZNormaMarkCardAdapter2 goodAdapter);

  public BZNormaMarkCardAdapter2 getGoodAdapter() {
    return this.goodAdapter;
  }

  public abstract void setBadAdapter(BZNormaMarkCardAdapter2 badAdapter);

  public BZNormaMarkCardAdapter2 getBadAdapter() {
    return this.badAdapter;
  }

  public abstract void setShiShenList(List shiShenList);

  public List getShiShenList() {
    return this.shiShenList;
  }

  public abstract void setGoodList(List goodList);

  public List getGoodList() {
    return this.goodList;
  }

  public abstract void setBadList(List badList);

  public List getBadList() {
    return this.badList;
  }

  public abstract void setWuXingIconUrl1(String wuXingIconUrl1);

  public String getWuXingIconUrl1() {
    return this.wuXingIconUrl1;
  }

  public abstract void setWuXingStr1(String wuXingStr1);

  public String getWuXingStr1() {
    return this.wuXingStr1;
  }

  public abstract void setWuXingIconUrl2(String wuXingIconUrl2);

  public String getWuXingIconUrl2() {
    return this.wuXingIconUrl2;
  }

  public abstract void setWuXingStr2(String wuXingStr2);

  public String getWuXingStr2() {
    return this.wuXingStr2;
  }

  public abstract void setWuXingIconUrl3(String wuXingIconUrl3);

  public String getWuXingIconUrl3() {
    return this.wuXingIconUrl3;
  }

  public abstract void setWuXingStr3(String wuXingStr3);

  public String getWuXingStr3() {
    return this.wuXingStr3;
  }

  public abstract void setWuXingIconUrl4(String wuXingIconUrl4);

  public String getWuXingIconUrl4() {
    return this.wuXingIconUrl4;
  }

  public abstract void setWuXingStr4(String wuXingStr4);

  public String getWuXingStr4() {
    return this.wuXingStr4;
  }

  public abstract void setWuXingIconUrl5(String wuXingIconUrl5);

  public String getWuXingIconUrl5() {
    return this.wuXingIconUrl5;
  }

  public abstract void setWuXingStr5(String wuXingStr5);

  public String getWuXingStr5() {
    return this.wuXingStr5;
  }

  /**
   * Uses the process-wide default binding component. The root supplies layout parameters, and
   * attachToRoot decides whether the inflated view is added to it.
   */
  public static CauseAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent-derived
   * layout parameters.
   */
  public static CauseAnalyseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from rookie_binder_cause_analyse instead of inflating a new
   * one.
   */
  public static CauseAnalyseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are marked deprecated. The plain overloads above reach them by
   * passing the default component.
   */
  @Deprecated
  public static CauseAnalyseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CauseAnalyseBinding>inflateInternal(inflater, R.layout.rookie_binder_cause_analyse, root, attachToRoot, component);
  }

  @Deprecated
  public static CauseAnalyseBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CauseAnalyseBinding>inflateInternal(inflater, R.layout.rookie_binder_cause_analyse, null, false, component);
  }

  @Deprecated
  public static CauseAnalyseBinding bind(View view, Object component) {
    return (CauseAnalyseBinding)bind(component, view, R.layout.rookie_binder_cause_analyse);
  }
}
