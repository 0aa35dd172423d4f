/*
 * Abstract binding for the im_item_grid_menu layout, with no view fields and a single IMMenuBean
 * variable, data. A subclass implements setData, and getData returns the public field. The static
 * factories inflate or bind the layout and supply DataBindingUtil's default component when none is
 * passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class MenuItemBinding extends ViewDataBinding {
    // variables
    @Nullable public oms.mmc.lib_im.bean.IMMenuBean data;

    /**
     * Only the root is exposed, so the constructor just forwards its three arguments.
     */
    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by the concrete binding, which handles any view update; getData reads the value
     * back from the data field.
     */
    public abstract void setData(@Nullable oms.mmc.lib_im.bean.IMMenuBean Data);
    @Nullable
    public oms.mmc.lib_im.bean.IMMenuBean getData() {
        return data;
    }
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is passed, so the inflated root is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MenuItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_item_grid_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MenuItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_item_grid_menu, null, false, bindingComponent);
    }
    /**
     * Delegates to ViewDataBinding's bind with im_item_grid_menu and casts the result to this
     * type.
     */
    @NonNull
    @Deprecated
    public static MenuItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MenuItemBinding)bind(bindingComponent, view, R.layout.im_item_grid_menu);
    }
}
