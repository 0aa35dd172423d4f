/*
 * Declares the data-binding contract for the layout lj_plug_binder_vip_center_sale_card. It holds
 * four child views resolved at construction and two nullable String variables, name and
 * outDateStr. The concrete subclass implements both setters, and the getters return the stored
 * fields. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class VipSaleCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView vAIvBg;
    @NonNull
    public final AppCompatImageView vAIvIcon;
    @NonNull
    public final AppCompatTextView vATvName;
    @NonNull
    public final AppCompatTextView vATvRenew;
    /**
     * Backing field for the name variable; it stays null until a value is stored in it.
     */
    public String mName;
    public String mOutDateStr;

    /**
     * The subclass passes in views it has already resolved from the inflated tree. This
     * constructor only keeps them and forwards the other three arguments to ViewDataBinding.
     */
    public VipSaleCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView vAIvBg, AppCompatImageView vAIvIcon, AppCompatTextView vATvName, AppCompatTextView vATvRenew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvBg = vAIvBg;
        this.vAIvIcon = vAIvIcon;
        this.vATvName = vATvName;
        this.vATvRenew = vATvRenew;
    }

    /**
     * Abstract, so how a new name reaches the views is defined by the subclass.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setOutDateStr(@Nullable String outDateStr);

    @Nullable
    public String getOutDateStr() {
        return mOutDateStr;
    }

    @NonNull
    public static VipSaleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipSaleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static VipSaleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VipSaleCardBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_sale_card, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static VipSaleCardBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VipSaleCardBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_sale_card, null, false, component);
    }

    public static VipSaleCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static VipSaleCardBinding bind(@NonNull View view, Object component) {
        // Casts the generic binding returned for this layout id; the cast throws a
        // ClassCastException if that binding is not a VipSaleCardBinding.
        return (VipSaleCardBinding)bind(component, view, R.layout.lj_plug_binder_vip_center_sale_card);
    }
}
