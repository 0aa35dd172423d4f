/*
 * Declares the abstract data binding for the dice detail content item layout, holding the title
 * image view, the title text view and one item variable whose setter a subclass supplies. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the teacher_item_dice_detail_content layout. The short forms fill in DataBindingUtil's
 * default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.activity.XzShaiZiReportActivity;

public abstract class TeacherDiceDetailContentBinding extends ViewDataBinding {

  /**
   * Holds the last value stored for the item variable; getItem returns it as stored, and it is
   * null until set.
   */
  public XzShaiZiReportActivity.ReportItemAdapter.Item item;

  public final AppCompatImageView vAIvTitle;

  public final AppCompatTextView vATvTitle;

  public TeacherDiceDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvTitle, AppCompatTextView vATvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvTitle = vAIvTitle;
    this.vATvTitle = vATvTitle;
  }

  public XzShaiZiReportActivity.ReportItemAdapter.Item getItem() {
    return item;
  }

  public abstract void setItem(XzShaiZiReportActivity.ReportItemAdapter.Item item);

  public static TeacherDiceDetailContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDiceDetailContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the returned binding's
    // root is the inflated layout itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_dice_detail_content, root, attachToRoot, component);
  }

  public static TeacherDiceDetailContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDiceDetailContentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_dice_detail_content, null, false, component);
  }

  public static TeacherDiceDetailContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDiceDetailContentBinding bind(View view, Object component) {
    // Binds an already inflated view tree for this layout id and casts the result to this type, so
    // the view must come from this layout.
    return (TeacherDiceDetailContentBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_dice_detail_content);
  }
}
