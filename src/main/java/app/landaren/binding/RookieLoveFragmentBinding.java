/*
 * Declares the binding for the bzpp_fragment_rookie_love layout: a loading view and a top title
 * view fixed at construction, plus two ItemAdapter variables and a view model, each with an
 * abstract setter and a plain getter. Static inflate and bind build the concrete binding through
 * ViewDataBinding with that layout id. The overloads without a component use DataBindingUtil's
 * default.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookieLoveVM;

public abstract class RookieLoveFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BaseLoadView loadView;
    @NonNull
    public final BaseTopView topTitleView;
    // variables
    public ItemAdapter mContentAdapter;
    /**
     * The guide adapter is held separately from the content adapter, so either one can be replaced
     * without touching the other.
     */
    public ItemAdapter mGuideAdapter;
    public RookieLoveVM mVm;

    /**
     * Stores the two views passed in; the field count goes unchanged to ViewDataBinding.
     */
    public RookieLoveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseLoadView loadView, BaseTopView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
        this.topTitleView = topTitleView;
    }


    public abstract void setContentAdapter(@Nullable ItemAdapter ContentAdapter);

    @Nullable
    public ItemAdapter getContentAdapter() {
        return mContentAdapter;
    }

    public abstract void setGuideAdapter(@Nullable ItemAdapter GuideAdapter);

    @Nullable
    public ItemAdapter getGuideAdapter() {
        return mGuideAdapter;
    }

    /**
     * Abstract, so a concrete binding decides how the view model is used.
     */
    public abstract void setVm(@Nullable RookieLoveVM Vm);

    @Nullable
    public RookieLoveVM getVm() {
        // Null until a view model is assigned.
        return mVm;
    }

    @NonNull
    public static RookieLoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RookieLoveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RookieLoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_love, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RookieLoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false mean the view is not attached here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_love, null, false, component);
    }

    public static RookieLoveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RookieLoveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for this layout to this type.
        return (RookieLoveFragmentBinding)bind(component, view, R.layout.bzpp_fragment_rookie_love);
    }
}
