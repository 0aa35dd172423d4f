/*
 * Declares the fields and factories for the yearly chart layout
 * R.layout.lj_plug_zw_activity_year_chart. setVm is abstract, so how ElrevanLiunianViewModel
 * values reach the chart and labels is decided by a subclass. Overloads of inflate and bind that
 * lack a component add DataBindingUtil's default one and delegate to the deprecated versions.
 * Those either inflate the layout or attach to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ElrevanLiunianViewModel;

/**
 * Binding for the yearly chart screen: a chart view, a centre frame and three bottom labels, fed
 * from a ElrevanLiunianViewModel.
 */
public abstract class ZwYearChartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout vClParent;
    @NonNull
    public final FrameLayout vFlCenter;
    @NonNull
    public final MingPanView vMingPanView;
    @NonNull
    public final TextView vTvBottomCenter;
    @NonNull
    public final TextView vTvBottomLeft;
    @NonNull
    public final TextView vTvBottomRight;

    /**
     * getVm returns this field as held; assigning it directly schedules no update.
     */
    public ElrevanLiunianViewModel mVm;

    /**
     * Views are stored in argument order. The three bottom labels share the TextView type, so
     * swapped arguments would compile yet put the left, centre and right labels in the wrong
     * fields.
     */
    public ZwYearChartBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout vClParent, FrameLayout vFlCenter, MingPanView vMingPanView, TextView vTvBottomCenter, TextView vTvBottomLeft, TextView vTvBottomRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vClParent = vClParent;
        this.vFlCenter = vFlCenter;
        this.vMingPanView = vMingPanView;
        this.vTvBottomCenter = vTvBottomCenter;
        this.vTvBottomLeft = vTvBottomLeft;
        this.vTvBottomRight = vTvBottomRight;
    }

    /**
     * Abstract; the subclass determines when and how a new model updates the views.
     */
    public abstract void setVm(@Nullable ElrevanLiunianViewModel vm);

    @Nullable
    public ElrevanLiunianViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ZwYearChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument version, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZwYearChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZwYearChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZwYearChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight to layout inflation; with attachToRoot false, root
        // only supplies layout params.
        return ViewDataBinding.<ZwYearChartBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_year_chart, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ZwYearChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view.
        return ViewDataBinding.<ZwYearChartBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_year_chart, null, false, component);
    }
    @Deprecated
    public static ZwYearChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
        return (ZwYearChartBinding)bind(component, view, R.layout.lj_plug_zw_activity_year_chart);
    }
}
