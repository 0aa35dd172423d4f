/*
 * Base binding for the AI analysis report screen layout. It holds the tab strip, the top bar, the
 * loading view, the report pager and the view model variable. Every static inflate and bind
 * overload ends in ViewDataBinding with the same layout resource, so each route yields a binding
 * tied to that layout. Concrete subclasses supply setVm and the binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.AiReportViewModel;

public abstract class AiReportBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BaseTopView vBaseTopView;
    @NonNull
    public final BaseLoadView vLoading;
    @NonNull
    public final ViewPager2 vpReport;
    // variables
    @Nullable
    public AiReportViewModel mVm;

    /**
     * Callers pass views already found in the inflated hierarchy. _localFieldCount tells the base
     * class how many observable values the subclass will watch.
     */
    public AiReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , BaseTopView vBaseTopView
        , BaseLoadView vLoading
        , ViewPager2 vpReport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vBaseTopView = vBaseTopView;
        this.vLoading = vLoading;
        this.vpReport = vpReport;
    }
    /**
     * getVm only returns mVm, so a view model appears there once an implementation of setVm has
     * stored it.
     */
    public abstract void setVm(@Nullable AiReportViewModel vm);
    @Nullable
    public AiReportViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static AiReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component from DataBindingUtil. It is null unless one
        // was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AiReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AiReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AiReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AiReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_ai_activity_analysis_report, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AiReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the layout's root layout_ parameters are not
        // applied. The caller must add the view itself.
        return (AiReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_ai_activity_analysis_report, null, false, component);
    }
    @NonNull
    @Deprecated
    public static AiReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from this same layout resource.
        return (AiReportBinding)ViewDataBinding.bind(component, view, R.layout.lj_ai_activity_analysis_report);
    }
}
