/*
 * Declares the data-binding contract for the lj_bzpp_adapter_detail_normal layout, which exposes
 * no view references and a single item variable. The item's setter is left to a concrete subclass.
 * The inflate and bind overloads all resolve to that one layout id, with the shorter ones filling
 * in DataBindingUtil's default component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;

public abstract class DetailNormalBinding extends ViewDataBinding {


    public BZNormalCardAdapter.Item getItem() {
        return item;
    }

    /**
     * Abstract, so the implementing subclass stores item and pushes it to the views. Writing the
     * public field directly bypasses this.
     */
    public abstract void setItem(BZNormalCardAdapter.Item item);


    /**
     * Takes no view arguments, so callers reach the layout's views only through getRoot().
     */
    public DetailNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Null until setItem or a direct write assigns it.
     */
    public BZNormalCardAdapter.Item item;


    public static DetailNormalBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DetailNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailNormalBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_normal, root, attachToRoot, component);
    }

    @Deprecated
    public static DetailNormalBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false, so the root comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_detail_normal, null, false, component);
    }

    public static DetailNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailNormalBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from lj_bzpp_adapter_detail_normal.
        return (DetailNormalBinding)bind(component, view, R.layout.lj_bzpp_adapter_detail_normal);
    }


}
