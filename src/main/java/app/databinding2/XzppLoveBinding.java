/*
 * Abstract binding for layout lj_xzpp_adapter_love_xz. It exposes a top LinearLayout and a divider
 * view as final fields and holds an XzPPLoveDec bean and a Boolean flag as layout variables.
 * Subclasses implement the setters; the getters return the stored values. Every inflate and bind
 * overload passes that layout id to ViewDataBinding, and the short forms supply DataBindingUtil's
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.xzpp.bean.XzPPLoveDec;

/**
 * @Description love
 */
public abstract class XzppLoveBinding extends ViewDataBinding {
  public final LinearLayout vLlTop;

  public final View vViewLine;

  public XzPPLoveDec bean;

  /**
   * A boxed Boolean, so it can be null as well as true or false until setIsHideLine stores a
   * value.
   */
  public Boolean isHideLine;

  public XzppLoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vLlTop, View vViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLlTop = vLlTop;
    this.vViewLine = vViewLine;
  }

  public abstract void setBean(XzPPLoveDec bean);

  public abstract void setIsHideLine(Boolean isHideLine);

  public XzPPLoveDec getBean() {
    return bean;
  }

  public Boolean getIsHideLine() {
    return isHideLine;
  }

  public static XzppLoveBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static XzppLoveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzppLoveBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach flag give a root view that is not attached to any
    // container.
    return ViewDataBinding.<XzppLoveBinding>inflateInternal(inflater, oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love_xz, null, false, component);
  }

  @Deprecated
  public static XzppLoveBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<XzppLoveBinding>inflateInternal(inflater, oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love_xz, root, attachToRoot, component);
  }

  public static XzppLoveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzppLoveBinding bind(View view, Object component) {
    return (XzppLoveBinding)bind(component, view, oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love_xz);
  }
}
