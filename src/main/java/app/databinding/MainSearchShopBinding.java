/*
 * Declares the binding for the search-shop item layout: it holds the icon view and a bindable
 * item, and its static factories inflate or bind that layout and cast the result to this type.
 * Writing the item into the view is left to the concrete subclass's setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.bean.MainSearchResultShopDetail;
import oms.mmc.dramevex.plug.R;

public abstract class MainSearchShopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vIvIcon;
    @Bindable
    public MainSearchResultShopDetail mItem;

    /**
     * The subclass supplies the already-located icon view and the observable field count, which
     * are handed straight to ViewDataBinding.
     */
    public MainSearchShopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView vIvIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvIcon = vIvIcon;
    }

    @NonNull
    @Deprecated
    public static MainSearchShopBinding bind(View view, Object bindingComponent) {
        // The layout id tells the library which binding class to create for this view. The
        // deprecated overloads accept an explicit binding component.
        return (MainSearchShopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_binder_main_search_shop);
    }

    @NonNull
    @Deprecated
    public static MainSearchShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainSearchShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_main_search_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static MainSearchShopBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainSearchShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_main_search_shop, null, false, bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component; the other parameterless factories follow the same
     * pattern.
     */
    @NonNull
    public static MainSearchShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainSearchShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainSearchShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable MainSearchResultShopDetail Item);

    /**
     * Returns whatever mItem currently holds, which is null until something assigns it.
     */
    @Nullable
    public MainSearchResultShopDetail getItem() {
        return mItem;
    }
}
