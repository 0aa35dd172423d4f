/*
 * Abstract data-binding base for the layout im_binder_teacher_recommend_package_connect. It
 * exposes final references to expand and send buttons, an ExpandableTextView, and price, discount,
 * expiry and title text views. It has one bindable variable, a ConnectPackage, whose setter is
 * abstract and left to the subclass that ViewDataBinding returns. The static inflate and bind
 * factories route the layout id through ViewDataBinding.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ExpandableTextView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectPackage;

public abstract class RecommendPackageConnectBinding extends ViewDataBinding {
  public final AppCompatTextView btnExpand;

  public final AppCompatTextView btnSend;

  public final ExpandableTextView tvContent;

  public final AppCompatTextView tvDiscount;

  public final AppCompatTextView tvExpirationDate;

  public final AppCompatTextView tvOriginalPrice;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvTitle;

  /**
   * Read back by getData; it is null until something assigns it, for example a subclass's setData.
   */
  public ConnectPackage mData;

  /**
   * Receives views already located in the inflated layout, so the argument order must match the
   * parameter order. _localFieldCount is the number of observable fields the subclass registers.
   */
  public RecommendPackageConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnExpand, AppCompatTextView btnSend,
      ExpandableTextView tvContent, AppCompatTextView tvDiscount,
      AppCompatTextView tvExpirationDate, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.btnSend = btnSend;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvExpirationDate = tvExpirationDate;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(ConnectPackage data);

  public ConnectPackage getData() {
    return mData;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only provides layout parameters.
   */
  public static RecommendPackageConnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned view is detached.
   */
  public static RecommendPackageConnectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendPackageConnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_connect, root, attachToRoot, component);
  }

  @Deprecated
  public static RecommendPackageConnectBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_connect, null, false, component);
  }

  /**
   * Binds an existing view. The cast in the component overload assumes the view was inflated from
   * this layout.
   */
  public static RecommendPackageConnectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendPackageConnectBinding bind(View view, Object component) {
    return (RecommendPackageConnectBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_recommend_package_connect);
  }
}
