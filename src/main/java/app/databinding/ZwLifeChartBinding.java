/*
 * Declares the typed view holder for the life chart layout. It keeps the MingPanView found in that
 * layout and a ZWMingPanAnalyseModel, and offers static factories that inflate or bind the layout.
 * The short factories pass the default DataBindingComponent to the deprecated ones, which call
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ZWMingPanAnalyseModel;

public abstract class ZwLifeChartBinding extends ViewDataBinding {

    public final MingPanView vMingPanView;
    /**
     * Returned as is by getVm and null until assigned; setVm is left to the concrete subclass.
     */
    public ZWMingPanAnalyseModel mVm;

    public ZwLifeChartBinding(Object _bindingComponent, View _root, int _localFieldCount, MingPanView vMingPanView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMingPanView = vMingPanView;
    }

    public abstract void setVm(ZWMingPanAnalyseModel vm);

    public ZWMingPanAnalyseModel getVm() {
        return mVm;
    }

    public static ZwLifeChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ZwLifeChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ZwLifeChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ZwLifeChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding created for this layout is not a
        // ZwLifeChartBinding.
        return (ZwLifeChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_activity_life_chart, root, attachToRoot, component);
    }

    @Deprecated
    public static ZwLifeChartBinding inflate(LayoutInflater inflater, Object component) {
        return (ZwLifeChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_activity_life_chart, null, false, component);
    }

    @Deprecated
    public static ZwLifeChartBinding bind(View view, Object component) {
        // view must be the root of lj_plug_zw_activity_life_chart for the cast to succeed.
        return (ZwLifeChartBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_activity_life_chart);
    }
}
