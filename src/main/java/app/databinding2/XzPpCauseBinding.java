/*
 * Base binding for the lj_xzpp_activity_cause layout. It holds a BaseLoadView, two
 * MultipleUserView instances and the view model variable. Every static inflate and bind overload
 * goes through ViewDataBinding with that layout resource, using the default binding component
 * unless one is passed. Concrete subclasses implement setVm and the binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPCauseModel;

public abstract class XzPpCauseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BaseLoadView vBaseLoadView;
    @NonNull
    public final MultipleUserView vMultipleUserView;
    @NonNull
    public final MultipleUserView vMultipleUserViewContent;
    // variables
    @Nullable
    public XzPPCauseModel mVm;

    /**
     * Callers pass views already found in the inflated hierarchy. _localFieldCount sets how many
     * observable values the subclass will watch.
     */
    public XzPpCauseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseLoadView vBaseLoadView
        , MultipleUserView vMultipleUserView
        , MultipleUserView vMultipleUserViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewContent = vMultipleUserViewContent;
    }
    /**
     * getVm only returns mVm, so a view model appears there once an implementation of setVm has
     * stored it.
     */
    public abstract void setVm(@Nullable XzPPCauseModel vm);
    @Nullable
    public XzPPCauseModel getVm() {
        return mVm;
    }
    @NonNull
    public static XzPpCauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XzPpCauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XzPpCauseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static XzPpCauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (XzPpCauseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_cause, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static XzPpCauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout_ parameters are not applied
        // and the caller must add the view.
        return (XzPpCauseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_cause, null, false, component);
    }
    @NonNull
    @Deprecated
    public static XzPpCauseBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from this same layout resource.
        return (XzPpCauseBinding)ViewDataBinding.bind(component, view, R.layout.lj_xzpp_activity_cause);
    }
}
