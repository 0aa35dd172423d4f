/*
 * Abstract binding for the lj_plug_binder_main_search_key layout that exposes the layout's
 * TagFlowLayout as vTagFlowLayout. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those inflate or bind that layout through
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.dramevex.plug.R;

public abstract class MainSearchKeyBinding extends ViewDataBinding {

    public final TagFlowLayout vTagFlowLayout;

    public MainSearchKeyBinding(Object obj, View view, int i, TagFlowLayout tagFlowLayout) {
        // The view and the int are handed to ViewDataBinding; the int is its count of observable
        // local fields.
        super(obj, view, i);
        this.vTagFlowLayout = tagFlowLayout;
    }

    public static MainSearchKeyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is passed on unchanged as the attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static MainSearchKeyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainSearchKeyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSearchKeyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // obj is used as the binding component, and the layout id fixes which layout is inflated.
        return (MainSearchKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_plug_binder_main_search_key, viewGroup, z, obj);
    }

    @Deprecated
    public static MainSearchKeyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent and without attaching, so the returned root is not yet part of
        // any view hierarchy.
        return (MainSearchKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_plug_binder_main_search_key, null, false, obj);
    }

    @Deprecated
    public static MainSearchKeyBinding bind(View view, Object obj) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (MainSearchKeyBinding) ViewDataBinding.bind(obj, view, R.layout.lj_plug_binder_main_search_key);
    }
}
