/*
 * Holds the single LinearLayout from R.layout.lj_bzpp_adapter_fortune_year and three variables: a
 * Boolean selection flag, a FortuneYearPanBean and a FortuneYearAdapter. Each variable has an
 * abstract setter, which a concrete subclass must implement, and a getter that returns the public
 * field. The inflate and bind overloads all resolve that layout through ViewDataBinding; the short
 * forms add DataBindingUtil.getDefaultComponent().
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.FortuneYearAdapter;
import oms.mmc.liba_bzpp.bean.FortuneYearPanBean;

public abstract class FortuneYearItemBinding extends ViewDataBinding {

    public final LinearLayout vLlParent;

    /**
     * This is a boxed Boolean, so null can be stored and read back as a value separate from false.
     */
    public Boolean isSelect;
    /**
     * These fields are public and non-final, so assigning them directly skips any work a subclass
     * does in the matching setter.
     */
    public FortuneYearPanBean item;
    public FortuneYearAdapter itemAdapter;

    public FortuneYearItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vLlParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLlParent = vLlParent;
    }

    public abstract void setIsSelect(Boolean isSelect);

    public Boolean getIsSelect() {
        return isSelect;
    }

    public abstract void setItem(FortuneYearPanBean item);

    public FortuneYearPanBean getItem() {
        return item;
    }

    public abstract void setItemAdapter(FortuneYearAdapter itemAdapter);

    public FortuneYearAdapter getItemAdapter() {
        return itemAdapter;
    }

    /**
     * With attachToRoot true the view is added to root at once; with false, root only lends its
     * layout params.
     */
    public static FortuneYearItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_fortune_year, root, attachToRoot, component);
    }

    public static FortuneYearItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_fortune_year, null, false, component);
    }

    public static FortuneYearItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneYearItemBinding bind(View view, Object component) {
        // The cast expects a view that was inflated from lj_bzpp_adapter_fortune_year.
        return (FortuneYearItemBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_adapter_fortune_year);
    }
}
