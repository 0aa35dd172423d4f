/*
 * Holds the views of one option in the package-recommendation list: title, price, original price,
 * discount, an ExpandableTextView, expand and send buttons, and a nested RecyclerView. Two
 * bindable values feed it, an ItemAdapter and a CustomizedPackage. Their abstract setters are
 * implemented by a concrete subclass that writes mAdapter and mData, and the getters read those
 * fields back. Instances come from inflate, which inflates the option layout, or from bind on a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.ExpandableTextView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.CustomizedPackage;

/**
 *   套餐推荐界面的选项
 */
public abstract class ImBinderTeacherRecommendPackageCustomizedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExpand;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read back by getAdapter. It stays null until the setAdapter implementation assigns it.
   */
  @Bindable
  public ItemAdapter mAdapter;

  /**
   * Read back by getData. It stays null until the setData implementation assigns it.
   */
  @Bindable
  public CustomizedPackage mData;

  /**
   * Only stores the view references handed in. localFieldCount goes to ViewDataBinding unchanged.
   */
  public ImBinderTeacherRecommendPackageCustomizedBinding(
      @Nullable Object _bindingComponent, @NonNull View root, int localFieldCount,
      AppCompatTextView btnExpand, AppCompatTextView btnSend, RecyclerView rvPackage,
      ExpandableTextView tvContent, AppCompatTextView tvDiscount,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, root, localFieldCount);
    this.btnExpand = btnExpand;
    this.btnSend = btnSend;
    this.rvPackage = rvPackage;
    this.tvContent = tvContent;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implemented by the concrete binding, which decides how the package reaches the views. getData
   * returns only what that implementation stored.
   */
  public abstract void setData(@Nullable CustomizedPackage data);

  @Nullable
  public CustomizedPackage getData() {
    return mData;
  }

  @NonNull
  public static ImBinderTeacherRecommendPackageCustomizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImBinderTeacherRecommendPackageCustomizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImBinderTeacherRecommendPackageCustomizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts the raw inflateInternal result. If the layout id were mapped to another binding class,
    // this would fail with ClassCastException.
    return (ImBinderTeacherRecommendPackageCustomizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_customized, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImBinderTeacherRecommendPackageCustomizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root is detached and has no parent
    // layout params.
    return (ImBinderTeacherRecommendPackageCustomizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_customized, null, false, component);
  }

  public static ImBinderTeacherRecommendPackageCustomizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderTeacherRecommendPackageCustomizedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the option layout id and casts it to this type.
    return (ImBinderTeacherRecommendPackageCustomizedBinding)bind(component, view, R.layout.im_binder_teacher_recommend_package_customized);
  }
}
