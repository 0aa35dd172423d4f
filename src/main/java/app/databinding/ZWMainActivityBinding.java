/*
 * Abstract binding base for a main screen with thirteen views: a load view, a top bar, a sex icon,
 * two linear layouts, a multiple-user view, two progress bars, a recycler view and four text
 * views. It holds an adapter and a model as bindable values. Static factories inflate
 * lj_plug_zw_activity_main or bind to an existing view of it, with the short overloads passing the
 * default component. Setters are left to a subclass, and getters return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMainAdapter;
import oms.mmc.zwplus.model.ZWMainModel;

public abstract class ZWMainActivityBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final BaseTopView vBaseTopView;

  public final ImageView vIvSex;

  public final LinearLayout vLlPPContent;

  public final LinearLayout vLlTopOne;

  public final MultipleUserView vMultipleUserViewBottom;

  public final ProgressBar vPb1;

  public final ProgressBar vPb3;

  public final RecyclerView vRv;

  public final TextView vTvBirthday;

  public final TextView vTvName;

  public final TextView vTvTitle2;

  public final TextView vTvTitle3;

  public ZWMainAdapter mAdapter;

  public ZWMainModel mVm;

  public ZWMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ImageView vIvSex,
      LinearLayout vLlPPContent, LinearLayout vLlTopOne,
      MultipleUserView vMultipleUserViewBottom, ProgressBar vPb1, ProgressBar vPb3, RecyclerView vRv,
      TextView vTvBirthday, TextView vTvName, TextView vTvTitle2, TextView vTvTitle3) {
    // The local field count is passed to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name, so a subclass must pass the thirteen
    // views in the constructor's declared order.
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vIvSex = vIvSex;
    this.vLlPPContent = vLlPPContent;
    this.vLlTopOne = vLlTopOne;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vPb1 = vPb1;
    this.vPb3 = vPb3;
    this.vRv = vRv;
    this.vTvBirthday = vTvBirthday;
    this.vTvName = vTvName;
    this.vTvTitle2 = vTvTitle2;
    this.vTvTitle3 = vTvTitle3;
  }

  public static ZWMainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZWMainActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Detached inflation: no parent is given and attachToRoot is false.
    return ViewDataBinding.<ZWMainActivityBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_main, null, false, component);
  }

  public static ZWMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZWMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Uses the caller's parent for layout parameters and adds the view only if attachToRoot is
    // true.
    return ViewDataBinding.<ZWMainActivityBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_main, root, attachToRoot, component);
  }

  public static ZWMainActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZWMainActivityBinding bind(View view, Object component) {
    // The cast needs a view inflated from the main-screen layout.
    return (ZWMainActivityBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_activity_main);
  }

  /**
   * The M prefix in setMAdapter and getMAdapter is kept as is, while the field is mAdapter.
   */
  public abstract void setMAdapter(ZWMainAdapter MAdapter);

  public abstract void setVm(ZWMainModel Vm);

  /**
   * Reads the field directly, without triggering a rebind.
   */
  public ZWMainAdapter getMAdapter() {
    return mAdapter;
  }

  public ZWMainModel getVm() {
    return mVm;
  }
}
