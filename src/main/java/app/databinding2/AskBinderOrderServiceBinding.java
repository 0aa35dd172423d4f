/*
 * Declares the binding type for the order-service layout. It holds three text views and a line
 * view found in that layout, plus seven plain fields for the strings and the icon flag shown
 * there. The setters for those fields are abstract, so a concrete subclass supplies them, while
 * the getters just read the fields back. Callers get an instance through inflate, which builds a
 * new view tree, or through bind, which attaches to a view already inflated from the same layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class AskBinderOrderServiceBinding extends ViewDataBinding {
  public final AppCompatTextView vATvCopy;

  public final AppCompatTextView vATvName;

  public final AppCompatTextView vATvOrderNum;

  public final View vViewLine;

  public String contentStr1;

  public String contentStr2;

  public String contentStr3;

  public String contentStr4;

  /**
   * Boxed Boolean, so besides true and false it can hold null, which is its value until something
   * assigns it.
   */
  public Boolean isShowIcon;

  public String nameStr;

  public String orderIdStr;

  public AskBinderOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vATvCopy, AppCompatTextView vATvName, AppCompatTextView vATvOrderNum,
      View vViewLine) {
    // The base constructor runs first with the component, root and local field count passed
    // through unchanged; the four view references are stored only after it returns and never
    // change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.vATvCopy = vATvCopy;
    this.vATvName = vATvName;
    this.vATvOrderNum = vATvOrderNum;
    this.vViewLine = vViewLine;
  }

  public abstract void setContentStr1(String contentStr1);

  public String getContentStr1() {
    return contentStr1;
  }

  public abstract void setContentStr2(String contentStr2);

  public String getContentStr2() {
    return contentStr2;
  }

  public abstract void setContentStr3(String contentStr3);

  public String getContentStr3() {
    return contentStr3;
  }

  public abstract void setContentStr4(String contentStr4);

  public String getContentStr4() {
    return contentStr4;
  }

  public abstract void setIsShowIcon(Boolean isShowIcon);

  public Boolean getIsShowIcon() {
    return isShowIcon;
  }

  public abstract void setNameStr(String nameStr);

  public String getNameStr() {
    return nameStr;
  }

  public abstract void setOrderIdStr(String orderIdStr);

  public String getOrderIdStr() {
    return orderIdStr;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated two-argument
   * form, so both overloads inflate the same layout.
   */
  public static AskBinderOrderServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBinderOrderServiceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the new view tree is returned unattached. The
    // cast assumes the layout resolves to this binding type.
    return (AskBinderOrderServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_order_service, null, false, bindingComponent);
  }

  public static AskBinderOrderServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBinderOrderServiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (AskBinderOrderServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_order_service, root, attachToRoot, bindingComponent);
  }

  public static AskBinderOrderServiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBinderOrderServiceBinding bind(View view,
      Object bindingComponent) {
    return (AskBinderOrderServiceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_ask_binder_order_service);
  }
}
