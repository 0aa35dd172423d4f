/*
 * Exposes the load view and the two multiple-user views of the lj_bzpp_fragment_image_chart
 * layout, together with a single bound vm of type ImageChartModel. A concrete subclass supplies
 * the views through the constructor and implements setVm, while getVm only returns the stored
 * field. Each static factory ends in inflateInternal or bind with the same layout id, and uses the
 * default binding component when none is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.ImageChartModel;

public abstract class ImageChartBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final MultipleUserView vMultipleUserView;

  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Nothing in this class assigns vm, so getVm returns null until the subclass's setter stores
   * one.
   */
  public ImageChartModel vm;

  public ImageChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setVm(ImageChartModel vm);

  public ImageChartModel getVm() {
    return this.vm;
  }

  public static ImageChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attachment, the caller must add the returned root view to a hierarchy
   * itself.
   */
  public static ImageChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from this layout.
   */
  public static ImageChartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ImageChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_image_chart, root, attachToRoot, component);
  }

  @Deprecated
  public static ImageChartBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ImageChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_image_chart, null, false, component);
  }

  @Deprecated
  public static ImageChartBinding bind(View view, Object component) {
    return (ImageChartBinding)bind(component, view, R.layout.lj_bzpp_fragment_image_chart);
  }
}
