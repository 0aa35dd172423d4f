/*
 * Abstract data-binding base for the lj_plug_zw_adapter_life_analyse_center layout. It holds an
 * item and a child adapter that concrete subclasses set through the two abstract setters. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When the caller gives no component, the default binding component is
 * supplied. The runtime's layout mapping decides which concrete subclass is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterChildAdapter;

public abstract class LifeAnalyseBaseBinding extends ViewDataBinding {
    /**
     * getItem returns whatever the subclass setter stored here, and stays null until then.
     */
    public ZwPPALLMingPanFenXi item;

    public ZWLifeAnalyseCenterChildAdapter mChildAdapter;

    public LifeAnalyseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ZwPPALLMingPanFenXi item);

    public ZwPPALLMingPanFenXi getItem() {
        return item;
    }

    public abstract void setMChildAdapter(ZWLifeAnalyseCenterChildAdapter mChildAdapter);

    public ZWLifeAnalyseCenterChildAdapter getMChildAdapter() {
        return mChildAdapter;
    }

    public static LifeAnalyseBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeAnalyseBaseBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. The generic return of
        // inflateInternal is inferred as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_life_analyse_center, root, attachToRoot, component);
    }

    public static LifeAnalyseBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeAnalyseBaseBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_life_analyse_center, null, false, component);
    }

    public static LifeAnalyseBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeAnalyseBaseBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout. The cast fails if the runtime maps the
        // layout to a binding outside this class hierarchy.
        return (LifeAnalyseBaseBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_adapter_life_analyse_center);
    }
}
