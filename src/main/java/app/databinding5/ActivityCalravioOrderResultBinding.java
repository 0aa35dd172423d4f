/*
 * Provides typed access to the views of the order-result screen layout and to two bound variables,
 * a list adapter and a view model. Callers get an instance from one of the inflate or bind
 * factories, each of which hands this class's layout resource to the Data Binding library and
 * casts the result. The concrete subclass that the library returns fills the view fields through
 * the constructor and implements the two abstract setters. The getters only read the fields those
 * setters keep, so a value shows up there after its setter runs.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm;

/**
 * Abstract because the setters for adapter and vm are left to the concrete binding that the
 * library creates for this layout.
 */
public abstract class ActivityCalravioOrderResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnService;
    @NonNull
    public final BaseLoadView loadingView;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final SmartRefreshLayout smartRefreshView;
    @NonNull
    public final TextView tvOrderProblem;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final TextView tvYearTip;
    @NonNull
    public final BaseTopView vBaseTopView;
    /**
     * Public and mutable; it stays null until setAdapter or the concrete binding assigns it.
     */
    public ItemAdapter adapter;
    public CalraVioOrderPhoneVm vm;

    /**
     * Each view argument is stored once and never reassigned; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ActivityCalravioOrderResultBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , TextView btnService, BaseLoadView loadingView, RecyclerView rvOrder
            , SmartRefreshLayout smartRefreshView, TextView tvOrderProblem, TextView tvPhone
            , TextView tvYear, TextView tvYearTip, BaseTopView vBaseTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnService = btnService;
        this.loadingView = loadingView;
        this.rvOrder = rvOrder;
        this.smartRefreshView = smartRefreshView;
        this.tvOrderProblem = tvOrderProblem;
        this.tvPhone = tvPhone;
        this.tvYear = tvYear;
        this.tvYearTip = tvYearTip;
        this.vBaseTopView = vBaseTopView;
    }

    @NonNull
    public static ActivityCalravioOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which may be null when none was set, and inflates
        // with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalravioOrderResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the inflated view is added to root at once; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCalravioOrderResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Cast assumes dramevex_activity_calravio_order_result inflates to a subclass of this type.
        return (ActivityCalravioOrderResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dramevex_activity_calravio_order_result, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCalravioOrderResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Fixes root to null and attach to false, so the returned view tree carries no parent
        // layout parameters.
        return (ActivityCalravioOrderResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dramevex_activity_calravio_order_result, null, false, component);
    }

    public static ActivityCalravioOrderResultBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one; the view must come from
        // this layout, since the layout id below tells the library which binding to build.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalravioOrderResultBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return (ActivityCalravioOrderResultBinding) ViewDataBinding.bind(component, view, R.layout.dramevex_activity_calravio_order_result);
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and when the views rebind.
     */
    public abstract void setAdapter(@Nullable ItemAdapter adapter);

    @Nullable
    public ItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setVm(@Nullable CalraVioOrderPhoneVm vm);

    @Nullable
    public CalraVioOrderPhoneVm getVm() {
        return vm;
    }
}
