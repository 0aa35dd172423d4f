/*
 * Declares the data-binding contract for the normal-mark card item layout. It holds no view
 * references, only a single bound variable, an adapter item. The item is stored by a concrete
 * subclass through the abstract setter and read back through the getter. Static inflate and bind
 * helpers create an instance for this fixed layout, either from a LayoutInflater or from a view
 * already inflated, using DataBindingUtil's default component unless one is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;

public abstract class DetailNormalMarkBinding extends ViewDataBinding {

    /**
     * The only bound variable; it stays null until setItem is called.
     */
    public BZNormaMarkCardAdapter.Item item;

    /**
     * Takes no view arguments, because this contract exposes no views as fields.
     */
    public DetailNormalMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(BZNormaMarkCardAdapter.Item item);

    public BZNormaMarkCardAdapter.Item getItem() {
        return item;
    }

    /**
     * Passing a parent lets its layout params apply; attachToParent decides whether the view is
     * also added to it.
     */
    public static DetailNormalMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailNormalMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_normal_mark, root, attachToParent, component);
    }

    public static DetailNormalMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailNormalMarkBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent given, the view is neither attached nor given parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_normal_mark, null, false, component);
    }

    public static DetailNormalMarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailNormalMarkBinding bind(View view, Object component) {
        return (DetailNormalMarkBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_adapter_detail_normal_mark);
    }
}
