/*
 * Abstract data-binding base for lj_wish_adapter_shop_type with two variables, a nullable Boolean
 * isCheck and a title string, and no views exposed as fields. Every bind and inflate overload ends
 * in ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * given. The subclass implements the setters that restyle and retitle the text view.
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

public abstract class WishShopTypeBinding extends ViewDataBinding {
    /**
     * Boxed Boolean, so it can be null; the subclass treats null as unchecked.
     */
    @Nullable
    public Boolean isCheck;
    @Nullable
    public String title;
    /**
     * Takes no view arguments because the base exposes none.
     */
    public WishShopTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static WishShopTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopTypeBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        return (WishShopTypeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_wish_adapter_shop_type);
    }

    @NonNull
    public static WishShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopTypeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // No parent and no attaching, so the root has no parent layout params.
        return (WishShopTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_shop_type, null, false, bindingComponent);
    }

    @NonNull
    public static WishShopTypeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WishShopTypeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WishShopTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_shop_type, root, attachToRoot, bindingComponent);
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Implementations mark the check state dirty and schedule a rebind that changes colour and
     * background only.
     */
    public abstract void setIsCheck(Boolean isCheck);

    /**
     * Implementations mark the title dirty and schedule a rebind that changes only the text.
     */
    public abstract void setTitle(String title);

}
