/*
 * Abstract data-binding base for the lj_wish_adapter_shop layout. It exposes the layout's
 * FrameLayout and a nullable AldaLorData bean. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, and uses DataBindingUtil's default
 * component when none is given. The concrete subclass implements setBean, which is the only path
 * that pushes a new bean into the views.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.AldaLorData;

/**
 * Base binding for the lj_wish_adapter_shop layout, with a single AldaLorData variable.
 */
public abstract class WishAdapterShopBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor from binding slot 1. The subclass shows or hides it
     * together with the title text.
     */
    public final android.widget.FrameLayout vFlImage;
    /**
     * Read by the subclass's executeBindings. Assign it through setBean rather than directly,
     * because only setBean marks the binding dirty and schedules a rebind.
     */
    @Nullable
    public AldaLorData bean;
    public WishAdapterShopBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout vFlImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.vFlImage = vFlImage;
    }

    @NonNull
    public static WishAdapterShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishAdapterShopBinding bind(@NonNull View view,
                                              @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from lj_wish_adapter_shop, so that the binding
        // registered for that layout id is returned.
        return (WishAdapterShopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_wish_adapter_shop);
    }

    @NonNull
    public static WishAdapterShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishAdapterShopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        // No parent and no attaching, so the returned root has no layout params taken from a
        // parent.
        return (WishAdapterShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_shop, null, false, bindingComponent);
    }

    @NonNull
    public static WishAdapterShopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishAdapterShopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WishAdapterShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_shop, root, attachToRoot, bindingComponent);
    }

    public AldaLorData getBean() {
        return bean;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind.
     */
    public abstract void setBean(AldaLorData bean);

}
