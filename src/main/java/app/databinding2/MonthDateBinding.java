/*
 * Declares the data-binding contract for one month-date item layout with two variables, a
 * selection flag and an item, whose setters a concrete subclass implements. The static inflate
 * overloads create views from this layout, and the bind overloads attach to an existing view. The
 * overloads without a component use DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter;

public abstract class MonthDateBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it has three states: null before any value is set, then true or false.
     */
    public Boolean mIsSelect;

    /**
     * Backs getItem; it is null until a value is stored.
     */
    public XzPPMonthDateAdapter.Item mItem;

    public MonthDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount tells the framework how many observable slots the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: the subclass decides how the flag is applied to the views.
     */
    public abstract void setIsSelect(@Nullable Boolean isSelect);

    @Nullable
    public Boolean getIsSelect() {
        return mIsSelect;
    }

    public abstract void setItem(@Nullable XzPPMonthDateAdapter.Item item);

    @Nullable
    public XzPPMonthDateAdapter.Item getItem() {
        return mItem;
    }

    @NonNull
    public static MonthDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonthDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<MonthDateBinding>inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_date, root, attachToRoot, component);
    }

    @NonNull
    public static MonthDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonthDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the view comes back detached.
        return ViewDataBinding.<MonthDateBinding>inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_date, null, false, component);
    }

    public static MonthDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the general result to this type.
        return (MonthDateBinding)bind(component, view, R.layout.lj_xzpp_adapter_month_date);
    }
}
