/*
 * Holds the views from R.layout.lj_bzpp_fragment_major_chart (one BaseLoadView and two
 * MultipleUserView instances) and a MajorChartModel variable. The variable has an abstract setter,
 * which a concrete subclass must implement, and a getter that returns the public field. The
 * inflate and bind overloads resolve that layout through ViewDataBinding; the shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.MajorChartModel;

public abstract class MajorChartFragmentBinding extends ViewDataBinding {

    public final BaseLoadView vBaseLoadView;
    /**
     * These two fields have the same type, so swapping them still compiles; only the constructor's
     * argument order decides which view is which.
     */
    public final MultipleUserView vMultipleUserView;
    public final MultipleUserView vMultipleUserViewBottom;

    /**
     * This field is public and mutable, so a direct assignment skips any work a subclass does in
     * setVm.
     */
    public MajorChartModel vm;

    /**
     * The superclass gets the component, root and local field count; the three views are then
     * stored once and stay final.
     */
    public MajorChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }

    public abstract void setVm(MajorChartModel vm);

    public MajorChartModel getVm() {
        return vm;
    }

    public static MajorChartFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MajorChartFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the view joins root at once; with false, root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_major_chart, root, attachToRoot, component);
    }

    public static MajorChartFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MajorChartFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given here, so no container layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_major_chart, null, false, component);
    }

    public static MajorChartFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MajorChartFragmentBinding bind(View view, Object component) {
        // The cast expects a view that was inflated from lj_bzpp_fragment_major_chart.
        return (MajorChartFragmentBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_major_chart);
    }
}
