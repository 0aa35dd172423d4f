/*
 * Binds the im_binder_teacher_recommend_package layout: five text views (title, content, price, an
 * end text and a send button) and one AskPackage value. An instance comes from inflate, which
 * creates the views, or bind, which wraps existing ones. The AskPackage then goes in through
 * setData, and getData returns whatever sits in mData. The four inflate overloads and both bind
 * overloads all end in ViewDataBinding with this one layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.AskPackage;

public abstract class ImBinderTeacherRecommendPackageBinding extends ViewDataBinding {
  public final AppCompatTextView contentView;

  public final AppCompatTextView endTextView;

  public final AppCompatTextView priceView;

  public final AppCompatTextView sendBtn;

  public final AppCompatTextView titleView;

  /**
   * Stays null until written; getData returns it unchanged.
   */
  public AskPackage mData;

  /**
   * Keeps the five views exactly as passed.
   */
  public ImBinderTeacherRecommendPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentView, AppCompatTextView endTextView,
      AppCompatTextView priceView, AppCompatTextView sendBtn, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.endTextView = endTextView;
    this.priceView = priceView;
    this.sendBtn = sendBtn;
    this.titleView = titleView;
  }

  /**
   * Abstract, so a subclass decides how the package fills the text views and whether mData is
   * updated.
   */
  public abstract void setData(AskPackage data);

  public AskPackage getData() {
    return mData;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the new root is added to
   * root.
   */
  public static ImBinderTeacherRecommendPackageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImBinderTeacherRecommendPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderTeacherRecommendPackageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths with a component use the im_binder_teacher_recommend_package layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package, root, attachToRoot, component);
  }

  @Deprecated
  public static ImBinderTeacherRecommendPackageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package, null, false, component);
  }

  public static ImBinderTeacherRecommendPackageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderTeacherRecommendPackageBinding bind(View view,
      Object component) {
    // The view must be the root of that same layout for the cast to hold.
    return (ImBinderTeacherRecommendPackageBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_recommend_package);
  }
}
