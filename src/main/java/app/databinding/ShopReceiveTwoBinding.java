/*
 * Gives typed access to the shop-receive form layout, which has three editable text fields plus
 * area, action and title labels, and carries a ShopReceiveVM. Instances come from the static
 * inflate or bind methods. These route through ViewDataBinding with
 * R.layout.lj_plug_fragment_shop_receive_two and cast the result. The view fields are fixed at
 * construction, and the view model sits in a public field read by getVm and written through the
 * abstract setVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;

/**
 * Abstract; the data binding runtime supplies the concrete class for this layout, which is why the
 * casts in the factory methods succeed.
 */
public abstract class ShopReceiveTwoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText vAEtAddress;
    @NonNull
    public final AppCompatEditText vAEtName;
    @NonNull
    public final AppCompatEditText vAEtPhone;
    @NonNull
    public final AppCompatTextView vATvArea;
    @NonNull
    public final AppCompatTextView vATvGet;
    @NonNull
    public final AppCompatTextView vATvTitle;
    /**
     * Public and non-final, so direct assignment skips setVm; it stays null until something sets
     * it.
     */
    public ShopReceiveVM mVm;

    public abstract void setVm(@Nullable ShopReceiveVM shopReceiveVM);

    @Deprecated
    public static ShopReceiveTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShopReceiveTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_two, root, attachToRoot, component);
    }

    @Deprecated
    public static ShopReceiveTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached and the caller must attach getRoot()
        // itself.
        return (ShopReceiveTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_two, null, false, component);
    }

    public static ShopReceiveTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopReceiveTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the view passed in must have been inflated from this same
     * layout.
     */
    public static ShopReceiveTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopReceiveTwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopReceiveTwoBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_fragment_shop_receive_two);
    }

    public ShopReceiveTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText vAEtAddress, AppCompatEditText vAEtName, AppCompatEditText vAEtPhone, AppCompatTextView vATvArea, AppCompatTextView vATvGet, AppCompatTextView vATvTitle) {
        // The view references are stored after the base constructor runs and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.vAEtAddress = vAEtAddress;
        this.vAEtName = vAEtName;
        this.vAEtPhone = vAEtPhone;
        this.vATvArea = vATvArea;
        this.vATvGet = vATvGet;
        this.vATvTitle = vATvTitle;
    }

    @Nullable
    public ShopReceiveVM getVm() {
        return this.mVm;
    }
}
