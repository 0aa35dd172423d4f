/*
 * Holds the vm and mAdapter variables for the lj_bzpp_fragment_fortune_year layout, along with its
 * BaseLoadView, and offers static ways to inflate or bind that layout. The setters are abstract
 * and must be implemented by a concrete subclass, while the getters read the public fields
 * directly. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking versions. Those versions hand this layout resource to
 * ViewDataBinding and cast the result.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.FortuneYearAdapter;
import oms.mmc.liba_bzpp.model.FortuneYearModel;

public abstract class FortuneYearBinding extends ViewDataBinding {

    public FortuneYearModel vm;

    public FortuneYearAdapter mAdapter;

    public final BaseLoadView vBaseLoadView;

    /**
     * Only the load view is captured as a typed field; the other arguments are forwarded unchanged
     * to ViewDataBinding.
     */
    public FortuneYearBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseLoadView vBaseLoadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
    }

    public abstract void setMAdapter(FortuneYearAdapter mAdapter);

    public FortuneYearAdapter getMAdapter() {
        return mAdapter;
    }

    public abstract void setVm(FortuneYearModel vm);

    public FortuneYearModel getVm() {
        return vm;
    }

    public static FortuneYearBinding bind(View view) {
        return FortuneYearBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FortuneYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FortuneYearBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearBinding bind(View view, Object component) {
        return (FortuneYearBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_fortune_year);
    }

    @Deprecated
    public static FortuneYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FortuneYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_year, root, attachToRoot, component);
    }

    public static FortuneYearBinding inflate(LayoutInflater inflater) {
        return FortuneYearBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearBinding inflate(LayoutInflater inflater, Object component) {
        // Passing no parent and attachToRoot false leaves the returned root detached, so the
        // caller must attach it.
        return (FortuneYearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_fortune_year, null, false, component);
    }
}
