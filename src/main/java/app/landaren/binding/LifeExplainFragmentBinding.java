/*
 * Declares the binding for the lj_bzpp_fragment_life_explain layout: a loading view and two
 * MultipleUserView references fixed at construction, plus one view-model variable with an abstract
 * setter and a plain getter. The static inflate and bind methods produce the concrete binding
 * through ViewDataBinding with that layout id. The overloads without a component use
 * DataBindingUtil's default one.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.LifeExplainModel;

public abstract class LifeExplainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BaseLoadView vBaseLoadView;
    @NonNull
    public final MultipleUserView vMultipleUserView;
    @NonNull
    public final MultipleUserView vMultipleUserViewBottom;
    // variables
    public LifeExplainModel mVm;

    public LifeExplainFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
        MultipleUserView vMultipleUserViewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }


    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setVm(@Nullable LifeExplainModel Vm);

    @Nullable
    public LifeExplainModel getVm() {
        // Null until a view model is assigned.
        return mVm;
    }

    @NonNull
    public static LifeExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static LifeExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LifeExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_life_explain, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LifeExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root the inflated view is not attached to any parent here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_life_explain, null, false, component);
    }

    public static LifeExplainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LifeExplainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout to this type.
        return (LifeExplainFragmentBinding)bind(component, view, R.layout.lj_bzpp_fragment_life_explain);
    }
}
