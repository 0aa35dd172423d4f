/*
 * Abstract data-binding base for the gift price edit dialog. It exposes the confirm button, the
 * price input and the title view, plus the dialog's PriceEditVm variable. The static inflate and
 * bind overloads delegate to ViewDataBinding's inflateInternal or bind, which return the concrete
 * subclass implementing setVm for this layout. Overloads without a component use DataBindingUtil's
 * default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.dialog.GiftPriceEditDialog;

public abstract class TeacherDialogGiftPriceEditBinding extends ViewDataBinding {
  public final AppCompatTextView btnConfirm;

  public final AppCompatEditText etPrice;

  public final AppCompatTextView tvTitle;

  /**
   * Read by getVm and assigned by the subclass's setVm; null until a vm is set.
   */
  public GiftPriceEditDialog.PriceEditVm mVm;

  public TeacherDialogGiftPriceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnConfirm, AppCompatEditText etPrice,
      AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observables the concrete subclass tracks through
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPrice = etPrice;
    this.tvTitle = tvTitle;
  }

  public static TeacherDialogGiftPriceEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherDialogGiftPriceEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public GiftPriceEditDialog.PriceEditVm getVm() {
    return mVm;
  }

  public abstract void setVm(GiftPriceEditDialog.PriceEditVm vm);

  @Deprecated
  public static TeacherDialogGiftPriceEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflating through the binding framework rather than LayoutInflater alone attaches a binding
    // to the new root, which is what makes the generic cast possible.
    return ViewDataBinding.<TeacherDialogGiftPriceEditBinding>inflateInternal(inflater, R.layout.teacher_dialog_gift_price_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static TeacherDialogGiftPriceEditBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TeacherDialogGiftPriceEditBinding>inflateInternal(inflater, R.layout.teacher_dialog_gift_price_edit, null, false, component);
  }

  public static TeacherDialogGiftPriceEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDialogGiftPriceEditBinding bind(View view,
      Object component) {
    // The view must be the root of teacher_dialog_gift_price_edit, otherwise the framework cannot
    // produce a binding of this type.
    return (TeacherDialogGiftPriceEditBinding)bind(component, view, R.layout.teacher_dialog_gift_price_edit);
  }
}
