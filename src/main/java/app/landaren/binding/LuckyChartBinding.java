/*
 * Declares the data-binding contract for the lucky-chart fragment layout. It keeps a loading view
 * and a multiple-user view from that layout, and two bound variables: a content adapter and a view
 * model. Each variable has an abstract setter that a concrete subclass implements and a getter
 * that reads the stored field. Static inflate and bind helpers create an instance for this one
 * layout resource, using DataBindingUtil's default component unless one is supplied.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.LuckyChartModel;

public abstract class LuckyChartBinding extends ViewDataBinding {

    /**
     * Final references to views in the inflated layout, assigned only in the constructor.
     */
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserViewBottom;
    /**
     * Adapter handed to the layout as a bound variable; it is null until its setter runs.
     */
    public ItemAdapter mContentAdapter;

    /**
     * View-model variable; the layout's binding expressions read from whatever value the setter
     * stores here.
     */
    public LuckyChartModel vm;

    /**
     * The parameter names differ from the field names, but each view is stored directly into its
     * matching final field.
     */
    public LuckyChartBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseLoadView baseLoadView, MultipleUserView multipleUserViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = baseLoadView;
        this.vMultipleUserViewBottom = multipleUserViewBottom;
    }

    public abstract void setMContentAdapter(ItemAdapter mContentAdapter);

    public ItemAdapter getMContentAdapter() {
        return mContentAdapter;
    }

    public abstract void setVm(LuckyChartModel vm);

    public LuckyChartModel getVm() {
        return vm;
    }

    /**
     * Passing a parent gives the root its layout params; attachToParent controls whether it is
     * added to that parent.
     */
    public static LuckyChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LuckyChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_lucky_chart, root, attachToParent, component);
    }

    public static LuckyChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LuckyChartBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the returned root is detached and gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_lucky_chart, null, false, component);
    }

    public static LuckyChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LuckyChartBinding bind(View view, Object component) {
        return (LuckyChartBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_lucky_chart);
    }
}
