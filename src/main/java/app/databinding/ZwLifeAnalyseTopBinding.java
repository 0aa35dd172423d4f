/*
 * Abstract binding for the lj_plug_zw_adapter_life_analyse_top layout. It exposes only the
 * ZWPanGongView reference and has no binding variables. Its static bind and inflate overloads pass
 * the layout id to ViewDataBinding and cast the result to this type. They use the default binding
 * component unless the deprecated forms receive one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.widget.ZWPanGongView;

public abstract class ZwLifeAnalyseTopBinding extends ViewDataBinding {
  public final ZWPanGongView vZWPanView;

  public ZwLifeAnalyseTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZWPanGongView vZWPanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vZWPanView = vZWPanView;
  }

  public static ZwLifeAnalyseTopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwLifeAnalyseTopBinding bind(View view, Object component) {
    return (ZwLifeAnalyseTopBinding) ViewDataBinding.bind(component, view,
        R.layout.lj_plug_zw_adapter_life_analyse_top);
  }

  public static ZwLifeAnalyseTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; with attachToParent false, parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwLifeAnalyseTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ZwLifeAnalyseTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_life_analyse_top,
        parent, attachToParent, component);
  }

  public static ZwLifeAnalyseTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwLifeAnalyseTopBinding inflate(LayoutInflater inflater,
      Object component) {
    // Parentless form: the root is returned detached, for the caller to attach.
    return (ZwLifeAnalyseTopBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.lj_plug_zw_adapter_life_analyse_top, null, false, component);
  }
}
