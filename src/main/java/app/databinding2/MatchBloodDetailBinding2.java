/*
 * Abstract data binding for layout lj_tool_fragment_match_blood_detail. It exposes a load view, a
 * top bar and a multiple-user view as final fields fixed at construction, plus two variables: a
 * view model and an item adapter. Static inflate and bind overloads produce the concrete binding
 * through ViewDataBinding and cast it. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolMatchBloodDetailVM;

public abstract class MatchBloodDetailBinding2 extends ViewDataBinding {

    public final BaseLoadView vBaseLoadView;

    public final BaseTopView vBaseTopView;

    public final MultipleUserView vMultipleUserViewContent;

    /**
     * Both variables, vm and mAdapter, are read through plain getters. Their setters are abstract,
     * so the concrete subclass decides how a new value reaches the views.
     */
    public ToolMatchBloodDetailVM vm;

    public ItemAdapter mAdapter;
    public abstract void setMAdapter(ItemAdapter mAdapter);

    public abstract void setVm(ToolMatchBloodDetailVM vm);
    /**
     * The three child views come from the subclass constructor in this order: load view, top bar,
     * multiple-user view. They are never reassigned.
     */
    public MatchBloodDetailBinding2(Object bindingComponent, View view, int i, BaseLoadView baseLoadView, BaseTopView baseTopView, MultipleUserView multipleUserView) {
        super(bindingComponent, view, i);
        this.vBaseLoadView = baseLoadView;
        this.vBaseTopView = baseTopView;
        this.vMultipleUserViewContent = multipleUserView;
    }

    public ItemAdapter getMAdapter() {
        return mAdapter;
    }


    public ToolMatchBloodDetailVM getVm() {
        return vm;
    }

    @Deprecated
    public static MatchBloodDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MatchBloodDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_match_blood_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static MatchBloodDetailBinding2 bind(View view, Object component) {
        // The cast holds only when view is the root of lj_tool_fragment_match_blood_detail.
        return (MatchBloodDetailBinding2) ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_match_blood_detail);
    }

    /**
     * Delegates to the deprecated overload with the default component.
     */
    public static MatchBloodDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchBloodDetailBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MatchBloodDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchBloodDetailBinding2 inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return (MatchBloodDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_match_blood_detail, null, false, component);
    }
}
