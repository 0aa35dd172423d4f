/*
 * Declares the binding for the VIP-centre upgrade card, made of two AppCompat images, a name text
 * and a renew text, fed by three bindable strings: sale price, expiry date and name. The static
 * factories bind or inflate that layout with a given or default binding component and cast the
 * result. The string setters are abstract, so the concrete subclass decides which view shows which
 * string and when.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class VipUpdateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView vAIvBg;
    @NonNull
    public final AppCompatImageView vAIvIcon;
    @NonNull
    public final AppCompatTextView vATvName;
    @NonNull
    public final AppCompatTextView vATvRenew;
    /**
     * All three variables are plain strings, so any formatting of price or date happens before
     * they are set.
     */
    @Bindable
    public String mSalePriceStr;
    @Bindable
    public String mOutDateStr;
    @Bindable
    public String mName;

    /**
     * Stores the four views handed over by the caller after passing the observable field count to
     * ViewDataBinding.
     */
    public VipUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView vAIvBg
            , AppCompatImageView vAIvIcon
            , AppCompatTextView vATvName
            , AppCompatTextView vATvRenew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvBg = vAIvBg;
        this.vAIvIcon = vAIvIcon;
        this.vATvName = vATvName;
        this.vATvRenew = vATvRenew;
    }

    @NonNull
    @Deprecated
    public static VipUpdateBinding bind(View view, Object bindingComponent) {
        // The layout id selects the concrete binding class, and the result is cast to this
        // abstract type.
        return (VipUpdateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_binder_vip_center_vip_update);
    }

    @NonNull
    @Deprecated
    public static VipUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_vip_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static VipUpdateBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (VipUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_vip_update, null, false, bindingComponent);
    }

    @NonNull
    public static VipUpdateBinding bind(View view) {
        // Uses DataBindingUtil's default component, as do both non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSalePriceStr(@Nullable String SalePriceStr);

    /**
     * Returns the stored field directly, which is null until something assigns it; the other two
     * getters behave the same way.
     */
    @Nullable
    public String getSalePriceStr() {
        return mSalePriceStr;
    }

    public abstract void setOutDateStr(@Nullable String OutDateStr);

    @Nullable
    public String getOutDateStr() {
        return mOutDateStr;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }
}
