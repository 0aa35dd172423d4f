/*
 * Declares the typed view holder for the year analysis detail layout and exposes its single
 * TextView. The short factories supply the default DataBindingComponent and hand off to deprecated
 * variants, which call ViewDataBinding and cast the result. It declares no variables to set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class ZwYearAnalyseDetailBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view that the concrete subclass passes in.
     */
    public final TextView vTvContent;

    public ZwYearAnalyseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vTvContent = vTvContent;
    }

    public static ZwYearAnalyseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ZwYearAnalyseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ZwYearAnalyseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ZwYearAnalyseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ZwYearAnalyseDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ZwYearAnalyseDetailBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated view is not attached anywhere,
        // and no parent layout params are applied to it.
        return (ZwYearAnalyseDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse_detail, null, false, component);
    }

    @Deprecated
    public static ZwYearAnalyseDetailBinding bind(View view, Object component) {
        // Throws ClassCastException if the binding for view is of another class.
        return (ZwYearAnalyseDetailBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_adapter_year_analyse_detail);
    }
}
